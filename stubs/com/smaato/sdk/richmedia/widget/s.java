// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.richmedia.widget;

// Compiler-made name: holds the web view whose clicked flag is read.
public class s {
    public RichMediaWebView a;
}
