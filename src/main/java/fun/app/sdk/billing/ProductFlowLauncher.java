/*
 * A Runnable that launches the Play purchase flow for one product without setting an offer token.
 * It reports the launch outcome to the GooglePay instance held by the router: a non-OK code
 * completes buyResultHandler with code 1 and logs pay_fail, and an OK code completes
 * launchBillingFlowHandler. BillingResponseRouter posts it to the UI thread for product details
 * when kind is not 0.
 */
package fun.app.sdk.billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.google.common.collect.ImmutableList;

public final class ProductFlowLauncher implements Runnable {
    public final BillingResponseRouter router;
    public final ProductDetails productDetails;

    public ProductFlowLauncher(BillingResponseRouter router, ProductDetails productDetails) {
        this.router = router;
        this.productDetails = productDetails;
    }

    @Override
    public final void run() {
        // Only the product details are set, with no offer token, unlike BasePlanPurchaseListener,
        // which adds the token of the matching offer.
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of( BillingFlowParams.ProductDetailsParams.newBuilder() .setProductDetails(productDetails) .build());

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder() .setProductDetailsParamsList(productDetailsParamsList) .build();
        BillingResult result = router.pay.billingClient.launchBillingFlow(router.activity, billingFlowParams);
        int code = result.getResponseCode();
        // OK here only means the flow started; the purchase result arrives later through the
        // client's purchases-updated listener.
        if (code != BillingClient.BillingResponseCode.OK) {
            // 出错
            if (router.pay.buyResultHandler != null) {
                router.pay.buyResultHandler.complete(router.pay._buildResultData(1, "launch Billing Flow Faile!! code:" + code));
            }
            if (GooglePay.getFirebaseAnalytics(router.pay) != null) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", "launch Billing Flow Faile!! code:" + code);
                GooglePay.getFirebaseAnalytics(router.pay).logEvent("pay_fail", bundle);
            }
        } else {
            // 成功
            if (router.pay.launchBillingFlowHandler != null) {
                router.pay.launchBillingFlowHandler.complete();
            }
        }
    }
}
