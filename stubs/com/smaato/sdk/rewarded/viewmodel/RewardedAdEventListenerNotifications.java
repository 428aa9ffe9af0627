// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedRequestError;

/**
 * Every static method here has an empty body, so a call notifies no listener, runs no consumer and
 * ignores any error passed in.
 */
public class RewardedAdEventListenerNotifications {
    public static void a(RewardedAdEventListenerNotifications notifications, EventListener listener) {}

    public static void b(RewardedAdEventListenerNotifications notifications, RewardedError error, String first,
                         String second, EventListener listener) {}

    public static void c(RewardedAdEventListenerNotifications notifications, EventListener listener) {}

    public static void d(RewardedAdEventListenerNotifications notifications, EventListener listener) {}

    public static void e(EventListener listener, RewardedRequestError error) {}

    public static void f(EventListener listener, RewardedAdEventListenerNotifications notifications, Throwable error) {}

    public static void g(RewardedAdEventListenerNotifications notifications, Consumer consumer) {}

    public static void h(RewardedAdEventListenerNotifications notifications, EventListener listener) {}

    public static void i(RewardedAdEventListenerNotifications notifications, EventListener listener) {}

    public static void j(RewardedAdEventListenerNotifications notifications, EventListener listener) {}

    public static void k(RewardedAdEventListenerNotifications notifications, EventListener listener) {}

    public static void l(RewardedAdEventListenerNotifications notifications, EventListener listener) {}

    public static void m(EventListener listener, RewardedAdEventListenerNotifications notifications, Throwable error) {}
}
