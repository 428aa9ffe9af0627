/*
 * A callback interface with one no-argument hook, onAdLoaded, that signals a finished ad load.
 */
package app.ads2;

public interface AdLoadListener {
    void onAdLoaded();
}
