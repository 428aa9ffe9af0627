// Stand-in for Google datatransport (com.google.android.datatransport, internals named as R8 left them): only the members this project calls.
package com.google.android.datatransport.runtime;

public class EventInternal {
}
