// Stand-in for Google Play services App Set (com.google.android.gms.appset; not served by Maven Central): type only.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
