/*
 * An immutable value that holds one ad's app ID, placement ID, label, URL and priority; every
 * field is public and final, and only the constructor sets it.
 */
package app.ads2;

public final class AdParams {
    public final String appId;
    public final String label;
    public final String placementId;
    public final Integer priority;
    public final String url;

    /**
     * The arguments come in the order appId, placementId, label, url, priority, which is not the
     * field declaration order; priority is a boxed Integer and is stored unchecked, so it may be
     * null.
     */
    public AdParams(String appId, String placementId, String label, String url, Integer priority) {
        this.appId = appId;
        this.placementId = placementId;
        this.label = label;
        this.url=url;
        this.priority = priority;
    }
}
