// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.interstitial;

public class InterstitialError {
}
