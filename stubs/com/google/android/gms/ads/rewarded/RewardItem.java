// Stand-in for Google Mobile Ads (com.google.android.gms.ads): only the members this
// project calls.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
