// Stand-in for AndroidX Browser (androidx.browser): type only.
package androidx.browser.customtabs;

public class CustomTabsSession {
}
