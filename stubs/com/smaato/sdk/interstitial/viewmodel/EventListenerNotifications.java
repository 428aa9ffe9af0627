// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialError;

public class EventListenerNotifications {
    public static void e(EventListenerNotifications notifications, InterstitialError error, String first,
                         String second, EventListener listener) {}
}
