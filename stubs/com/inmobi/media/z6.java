// Stand-in for the InMobi SDK (com.inmobi, obfuscated; not served by any registry): only the members this project calls.
package com.inmobi.media;

public class z6 {
}
