/*
 * Handles a product details response for subscriptions. It finds the offer whose base plan id
 * equals the one given at construction and launches the purchase flow with that offer's token.
 * Every outcome is reported through the GooglePay instance: failures complete its buyResultHandler
 * with code 1 and may log a pay_fail event to Firebase Analytics, and a successful launch
 * completes launchBillingFlowHandler. The listener holds no state beyond its three constructor
 * arguments.
 */
package fun.app.sdk.billing;

import android.app.Activity;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BasePlanPurchaseListener implements ProductDetailsResponseListener {
    public final GooglePay pay;
    /**
     * Compared with each offer's getBasePlanId() using equals, so the match is exact and
     * case-sensitive; only an equal id starts a purchase.
     */
    public final String basePlanId;
    public final Activity activity;

    public BasePlanPurchaseListener(GooglePay pay, String basePlanId, Activity activity) {
        this.pay = pay; this.basePlanId = basePlanId; this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        // A non-OK response code falls through with no call to any handler, no log and no toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list.size() > 0) {
                List<ProductDetails> productDetailsList = (List<ProductDetails>) list;
                // Every product in the list is scanned, and each matching offer in each product
                // calls launchBillingFlow once with its own offer token.
                for (ProductDetails productDetail : productDetailsList) {
                    List<ProductDetails.SubscriptionOfferDetails> subofferDetailsList = productDetail.getSubscriptionOfferDetails();
                    if (subofferDetailsList != null) {
                        // An empty offer list ends the whole callback at once, even if a later
                        // product in the list would have had a matching offer.
                        if (subofferDetailsList.size() == 0) {
                            if (pay.buyResultHandler != null) pay.buyResultHandler.complete(pay._buildResultData(1, "launch Billing Flow Fail!!  getSubscriptionOfferDetails size == 0"));
                            return;
                        }
                    }
                    for (ProductDetails.SubscriptionOfferDetails mSubscriptionOfferDetails : subofferDetailsList) {
                        if (mSubscriptionOfferDetails.getBasePlanId().equals(basePlanId)) {
                            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                    ImmutableList.of( BillingFlowParams.ProductDetailsParams.newBuilder() .setProductDetails(productDetail) .setOfferToken(mSubscriptionOfferDetails.getOfferToken()) .build());
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder() .setProductDetailsParamsList(productDetailsParamsList) .build();
                            BillingResult result = pay.billingClient.launchBillingFlow(activity, billingFlowParams);
                            int code = result.getResponseCode();
                            // Only the synchronous launch result is checked here; the purchase
                            // outcome itself arrives later through the client's purchases-updated
                            // listener.
                            if (code != BillingClient.BillingResponseCode.OK) {
                                if (pay.buyResultHandler != null) pay.buyResultHandler.complete(pay._buildResultData(1, "launch Billing Flow Faile!! code:" + code));
                                if (GooglePay.getFirebaseAnalytics(pay) != null) {Bundle bundle = new Bundle(); bundle.putString("msg", "launch Billing Flow Fail!! code:" + code); GooglePay.getFirebaseAnalytics(pay).logEvent("pay_fail", bundle);}
                            } else {
                                if (pay.launchBillingFlowHandler != null) pay.launchBillingFlowHandler.complete(); }} } }
            } else {
                // An empty product list both reports failure with code 1 and shows a toast, unlike
                // the empty-offer branch above, which shows no toast and logs no event.
                if (pay.buyResultHandler != null) pay.buyResultHandler.complete(pay._buildResultData(1, "launch Billing Flow Fail!!  productDetailsList size == 0")); if (GooglePay.getFirebaseAnalytics(pay) != null) {Bundle bundle = new Bundle(); bundle.putString("msg", "launch Billing Flow Fail!!  productDetailsList size == 0");GooglePay.getFirebaseAnalytics(pay).logEvent("pay_fail", bundle);} pay.toast("productDetailsList list is NULL!"); } } }
}
