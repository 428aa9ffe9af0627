// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target.nativeads.banners;

public class NativePromoBanner {
}
