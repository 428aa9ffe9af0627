// Stand-in for Google Mobile Ads (com.google.android.gms.ads; not served by Maven Central): only the members this
// project calls.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
