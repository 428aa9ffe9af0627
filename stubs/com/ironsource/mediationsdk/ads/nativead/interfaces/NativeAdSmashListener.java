// Stand-in for the IronSource / LevelPlay SDK (com.ironsource; not served by any registry): only the members this project calls.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}
