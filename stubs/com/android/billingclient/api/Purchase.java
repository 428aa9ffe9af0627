// Stand-in for Google Play Billing (com.android.billingclient, needs the Play Store): the Billing 5/6 surface this
// project calls, answering from BillingClient's in-memory store (see BillingClient).
package com.android.billingclient.api;

public final class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    final String productId;
    final String productType;
    private final String purchaseToken;
    private final int purchaseState;

    Purchase(String productId, String productType, String purchaseToken, int purchaseState) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Subscriptions renew until cancelled; one-time products never do. */
    public boolean isAutoRenewing() {
        // This is true for every subscription, whereas Play Billing reads the purchase's own flag,
        // which is false once the subscription is cancelled.
        return BillingClient.ProductType.SUBS.equals(productType);
    }
}
