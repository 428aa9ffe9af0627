// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedRequestError;

public class RewardedAdEventListenerNotifications {
    public static void a(RewardedAdEventListenerNotifications n, EventListener listener) {}

    public static void b(RewardedAdEventListenerNotifications n, RewardedError error, String first, String second,
                         EventListener listener) {}

    public static void c(RewardedAdEventListenerNotifications n, EventListener listener) {}

    public static void d(RewardedAdEventListenerNotifications n, EventListener listener) {}

    public static void e(EventListener listener, RewardedRequestError error) {}

    public static void f(EventListener listener, RewardedAdEventListenerNotifications n, Throwable error) {}

    public static void g(RewardedAdEventListenerNotifications n, Consumer consumer) {}

    public static void h(RewardedAdEventListenerNotifications n, EventListener listener) {}

    public static void i(RewardedAdEventListenerNotifications n, EventListener listener) {}

    public static void j(RewardedAdEventListenerNotifications n, EventListener listener) {}

    public static void k(RewardedAdEventListenerNotifications n, EventListener listener) {}

    public static void l(RewardedAdEventListenerNotifications n, EventListener listener) {}

    public static void m(EventListener listener, RewardedAdEventListenerNotifications n, Throwable error) {}
}
