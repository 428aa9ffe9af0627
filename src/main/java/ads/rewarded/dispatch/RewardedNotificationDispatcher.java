/*
 * Adapts a RewardedAdEventListenerNotifications instance to a Consumer that receives rewarded
 * EventListeners: the constructor fixes the notifications object and an event code, and accept
 * hands both to one static method of that class. Codes 0 to 6 each select their own method, and
 * any other code, for instance 7 or -3, selects the default one. The code is read on every call
 * but never changes, because both fields are final.
 */
package ads.rewarded.dispatch;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

// Passes the accepted listener to the notification call selected by the event type.
public final class RewardedNotificationDispatcher implements Consumer {
    public final RewardedAdEventListenerNotifications notifications;
    public final int eventType;

    public RewardedNotificationDispatcher(RewardedAdEventListenerNotifications notifications, int eventType) {
        this.eventType = eventType;
        this.notifications = notifications;
    }

    @Override
    public final void accept(Object listener) {
        switch (this.eventType) {
            case 0:
                RewardedAdEventListenerNotifications.l(this.notifications, (EventListener) listener);
                return;
            case 1:
                RewardedAdEventListenerNotifications.a(this.notifications, (EventListener) listener);
                return;
            case 2:
                RewardedAdEventListenerNotifications.k(this.notifications, (EventListener) listener);
                return;
            case 3:
                RewardedAdEventListenerNotifications.d(this.notifications, (EventListener) listener);
                return;
            case 4:
                RewardedAdEventListenerNotifications.i(this.notifications, (EventListener) listener);
                return;
            case 5:
                RewardedAdEventListenerNotifications.j(this.notifications, (EventListener) listener);
                return;
            case 6:
                RewardedAdEventListenerNotifications.c(this.notifications, (EventListener) listener);
                return;
            default:
                RewardedAdEventListenerNotifications.h(this.notifications, (EventListener) listener);
                return;
        }
    }
}
