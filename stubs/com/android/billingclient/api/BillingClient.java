// Stand-in for Google Play Billing (com.android.billingclient, needs the Play Store): the Billing 5/6 surface this
// project calls. It plays a store held in memory: the products a test sets, the purchases made and not yet
// consumed. Every flow answers unpaid (USER_CANCELED) unless a test's own call, setNextPurchaseForTest, lets
// the next purchase succeed. Answers arrive on the main looper, as the real library delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String PRODUCT_DETAILS = "fff";
    }

    // The store, shared by all clients like the one Play account of a device.
    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static String nextPurchaseToken;

    /** Test hook: the products the store offers (replaces the earlier list). */
    public static synchronized void setProductsForTest(List<ProductDetails> list) {
        products.clear();
        products.addAll(list);
    }

    /** Test hook: the next billing flow ends in a purchase with this token instead of USER_CANCELED. */
    public static synchronized void setNextPurchaseForTest(String purchaseToken) {
        nextPurchaseToken = purchaseToken;
    }

    /** Test hook: empties the store (products, owned purchases, pending purchase). */
    public static synchronized void resetForTest() {
        products.clear();
        owned.clear();
        nextPurchaseToken = null;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    /**
     * Only startConnection's answer sets this, and nothing clears it: this stub has no
     * endConnection and never calls onBillingServiceDisconnected, both of which Play Billing has.
     */
    private volatile boolean connected;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored; Play Billing's build throws IllegalArgumentException when the
        // context is null.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here, and build does not require it; Play Billing's build throws
         * IllegalArgumentException when enablePendingPurchases was never called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always answers OK; Play Billing can answer an error such as BILLING_UNAVAILABLE here.
        main.post(() -> {
            connected = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        boolean known = FeatureType.PRODUCT_DETAILS.equals(feature) || FeatureType.SUBSCRIPTIONS.equals(feature);
        return known ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Unknown feature " + feature);
    }

    private static synchronized ProductDetails find(String productId, String type) {
        for (ProductDetails p : products) {
            if (p.getProductId().equals(productId) && p.getProductType().equals(type)) {
                return p;
            }
        }
        return null;
    }

    /** Answers with the store's products matching both id and type of each product asked, and no others. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.products) {
            ProductDetails p = find(asked.productId, asked.productType);
            if (p != null) {
                found.add(p);
            }
        }
        answer(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found),
                () -> l.onProductDetailsResponse(disconnected(), new ArrayList<>()));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            ProductDetails p = find(sku, params.type);
            if (p != null) {
                found.add(new SkuDetails(p));
            }
        }
        answer(() -> l.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found),
                () -> l.onSkuDetailsResponse(disconnected(), null));
    }

    /** The purchases of that type bought and not consumed. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        queryPurchasesAsync(params.productType, l);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener l) {
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : owned) {
                if (p.productType.equals(productType)) {
                    found.add(p);
                }
            }
        }
        answer(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found),
                () -> l.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
    }

    /**
     * Starts the purchase of the product in the params. The flow's outcome reaches the listener given to
     * the builder: ITEM_ALREADY_OWNED for an unconsumed one-time product, a PURCHASED purchase if a test
     * called setNextPurchaseForTest, USER_CANCELED otherwise.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return disconnected();
        }
        ProductDetails product = params.skuDetails != null ? params.skuDetails.product()
                : params.productDetailsParamsList.isEmpty() ? null
                : params.productDetailsParamsList.get(0).productDetails;
        if (product == null || find(product.getProductId(), product.getProductType()) == null) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "Product not in the store");
        }
        String id = product.getProductId();
        String type = product.getProductType();
        BillingResult outcome;
        List<Purchase> bought = null;
        synchronized (BillingClient.class) {
            boolean alreadyOwned = false;
            for (Purchase p : owned) {
                alreadyOwned |= p.productId.equals(id);
            }
            if (alreadyOwned) {
                outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            } else if (nextPurchaseToken != null) {
                Purchase p = new Purchase(id, type, nextPurchaseToken, Purchase.PurchaseState.PURCHASED);
                nextPurchaseToken = null;
                owned.add(p);
                bought = new ArrayList<>();
                bought.add(p);
                outcome = result(BillingResponseCode.OK, "");
            } else {
                outcome = result(BillingResponseCode.USER_CANCELED, "User canceled the purchase.");
            }
        }
        List<Purchase> purchases = bought;
        main.post(() -> listener.onPurchasesUpdated(outcome, purchases));
        return result(BillingResponseCode.OK, "");
    }

    /** Removes the purchase from the owned ones (if there) and answers OK with its token. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        String token = params.purchaseToken;
        answer(() -> {
            synchronized (BillingClient.class) {
                // A token that matches no owned purchase still gets OK here; Play Billing answers
                // ITEM_NOT_OWNED for an item the user does not own.
                owned.removeIf(p -> p.getPurchaseToken().equals(token));
            }
            l.onConsumeResponse(result(BillingResponseCode.OK, ""), token);
        }, () -> l.onConsumeResponse(disconnected(), token));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    private void answer(Runnable ifConnected, Runnable otherwise) {
        boolean ok = connected;
        main.post(ok ? ifConnected : otherwise);
    }
}
