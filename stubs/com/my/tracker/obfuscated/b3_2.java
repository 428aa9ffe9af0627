// Stand-in for the myTracker SDK (com.my.tracker, obfuscated; not served by any registry): only the members this project calls.
package com.my.tracker.obfuscated;

public class b3_2 {
}
