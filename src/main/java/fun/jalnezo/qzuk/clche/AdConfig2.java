/*
 * Mutable holder of ad configuration strings with public fields. The no-argument constructor
 * leaves every field empty. The five-argument constructor fills appId, placementId, secretKey,
 * source and signKey but leaves clientKey and appOpenUnitId empty, so those two must be assigned
 * directly.
 */
package fun.jalnezo.qzuk.clche;

/**
 * Ad unit ids for AdHelper. secretKey is the banner unit, placementId the interstitial unit,
 * appOpenUnitId the app-open unit and clientKey the native unit; signKey is the alternative
 * banner unit that changeBannerType(1) switches to. Unset values are empty strings.
 */
public class AdConfig2 {
    public String appId = "";
    public String placementId = "";
    public String secretKey = "";
    public String source = "";
    public String signKey = "";
    public String clientKey = "";
    public String appOpenUnitId = "";

    public AdConfig2() {
    }

    public AdConfig2(String appId, String placementId, String secretKey, String source, String signKey) {
        this.appId = appId;
        this.placementId = placementId;
        this.secretKey = secretKey;
        this.source = source;
        this.signKey = signKey;
    }
}
