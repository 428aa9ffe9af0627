// Stand-in for the myTracker SDK (com.my.tracker, obfuscated; not served by any registry): only the members this project calls.
package com.my.tracker.obfuscated;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public class n0_2 {
    public static void g(n0_2 target, BillingResult result, List list) {
    }
}
