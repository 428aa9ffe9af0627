// Stand-in for the Unity Ads SCAR adapter (com.unity3d; not served by Maven Central): only the members this
// project calls.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
}
