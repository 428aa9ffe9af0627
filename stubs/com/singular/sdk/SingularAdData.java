// Stand-in for the Singular SDK (com.singular.sdk; vendor repository only): only the members this project calls.
package com.singular.sdk;

public class SingularAdData {
    final String adPlatform;
    final String currency;
    final double revenue;
    String adUnitId;
    String networkName;
    String adType;

    public SingularAdData(String adPlatform, String currency, double revenue) {
        this.adPlatform = adPlatform;
        this.currency = currency;
        this.revenue = revenue;
    }

    public SingularAdData withAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public SingularAdData withNetworkName(String networkName) {
        this.networkName = networkName;
        return this;
    }

    public SingularAdData withAdType(String adType) {
        this.adType = adType;
        return this;
    }
}
