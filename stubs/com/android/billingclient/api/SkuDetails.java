// Stand-in for Google Play Billing (com.android.billingclient, needs the Play Store): the Billing 5/6 surface this
// project calls, answering from BillingClient's in-memory store (see BillingClient).
package com.android.billingclient.api;

/**
 * Old-API view of a store product. The app serializes it with fastjson, so its getters give the JSON keys.
 * Subscriptions show the first pricing phase of their first offer.
 */
public final class SkuDetails {
    private final ProductDetails product;

    /**
     * This wraps a ProductDetails, whereas Play Billing's SkuDetails is built from a JSON string.
     */
    SkuDetails(ProductDetails product) {
        this.product = product;
    }

    private ProductDetails.PricingPhase price() {
        if (product.getOneTimePurchaseOfferDetails() != null) {
            return product.getOneTimePurchaseOfferDetails();
        }
        if (product.getSubscriptionOfferDetails() == null || product.getSubscriptionOfferDetails().isEmpty()) {
            return null;
        }
        java.util.List<ProductDetails.PricingPhase> phases =
                product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(0);
    }

    public String getSku() {
        return product.getProductId();
    }

    public String getType() {
        return product.getProductType();
    }

    public String getTitle() {
        return product.getTitle();
    }

    public String getDescription() {
        return product.getDescription();
    }

    public String getPrice() {
        return price() == null ? null : price().getFormattedPrice();
    }

    public long getPriceAmountMicros() {
        return price() == null ? 0L : price().getPriceAmountMicros();
    }

    public String getPriceCurrencyCode() {
        return price() == null ? null : price().getPriceCurrencyCode();
    }

    ProductDetails product() {
        return product;
    }
}
