/*
 * Runnable that opens the Play purchase screen for a subscription whose details came through a
 * BillingResponseRouter. It reports only whether the launch succeeded, to the GooglePay instance's
 * handlers and analytics.
 */
package fun.app.sdk.billing;

import android.os.Bundle;

import bwdwz.fxu.kq.CompletionHandler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.google.common.collect.ImmutableList;

public final class PurchaseLauncher implements Runnable {
    public final BillingResponseRouter host;
    public final ProductDetails productDetails;

    public PurchaseLauncher(BillingResponseRouter host, ProductDetails productDetails) {
        this.host = host;
        this.productDetails = productDetails;
    }
    @Override
    public final void run() {
        {
            ProductDetails productDetails = this.productDetails;

            // Always takes the first offer. getSubscriptionOfferDetails returns null for in-app
            // products, so the details must be for a subscription with at least one offer.
            String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(productDetails)
                                    // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                    // for a list of offers that are available to the user
                                    .setOfferToken(offerToken)
                                    .build()
                    );
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();
            // The result only says whether the purchase screen opened; the purchase itself arrives
            // later through the client's purchases-updated listener.
            BillingResult billingResult = host.pay.billingClient.launchBillingFlow(host.activity, billingFlowParams);
            int code =  billingResult.getResponseCode();
            // A failed launch reports code 1 to the buy handler and logs pay_fail when analytics
            // is set; success only calls complete() on the launch handler.
            if (code != BillingClient.BillingResponseCode.OK) {
                CompletionHandler<String> buyResultHandler = host.pay.buyResultHandler;
                if (buyResultHandler !=null ){
                    buyResultHandler.complete(host.pay._buildResultData(1, "launch Billing Flow Faile!! code:" + code));
                }
                if (GooglePay.getFirebaseAnalytics(host.pay) !=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("msg","launch Billing Flow Faile!! code:" + code);
                    GooglePay.getFirebaseAnalytics(host.pay).logEvent("pay_fail", bundle);
                }
            }else{
                CompletionHandler<String> launchBillingFlowHandler = host.pay.launchBillingFlowHandler;
                if (launchBillingFlowHandler !=null ){
                    launchBillingFlowHandler.complete();
                }
            }
        }
    }


}
