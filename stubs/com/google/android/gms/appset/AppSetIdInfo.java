// Stand-in for Google Play services App Set (com.google.android.gms.appset): type only.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
