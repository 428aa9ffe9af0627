/*
 * Wraps one id string as ad request parameters that compare by value. equals accepts any
 * AdRequestParams and compares its getUBUniqueId result, and hashCode and toString are built from
 * the same field.
 */
package app.ads.params;

import app.text.StringBuilderUtil;

import com.smaato.sdk.core.ad.AdRequestParams;

public final class AdRequestParamsImpl extends AdRequestParams {
    public final String uniqueId;

    public AdRequestParamsImpl(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override // com.smaato.sdk.core.ad.AdRequestParams
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AdRequestParams) {
            AdRequestParams adRequestParams = (AdRequestParams) obj;
            String otherId = adRequestParams.getUBUniqueId();
            return this.uniqueId == null ? otherId == null : this.uniqueId.equals(otherId);
        }
        return false;
    }

    @Override // com.smaato.sdk.core.ad.AdRequestParams
    public final String getUBUniqueId() {
        return this.uniqueId;
    }

    @Override // com.smaato.sdk.core.ad.AdRequestParams
    public final int hashCode() {
        int hash;
        if (this.uniqueId == null) {
            hash = 0;
        } else {
            hash = this.uniqueId.hashCode();
        }
        // A null id hashes to 0, which gives 1000003 ^ 0 = 1000003. Any other id XORs its String
        // hash into that constant, so equal ids always give equal hashes.
        return 1000003 ^ hash;
    }

    @Override // com.smaato.sdk.core.ad.AdRequestParams
    public final String toString() {
        return StringBuilderUtil.appendAll(new StringBuilder("AdRequestParams{UBUniqueId="), this.uniqueId, "}");
    }
}
