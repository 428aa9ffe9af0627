// Stand-in for the IronSource / LevelPlay SDK (com.ironsource; not served by any registry): only the members this project calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
