/*
 * Runs the same steps as SkuFlowLauncher: it builds billing parameters from the first SkuDetails,
 * launches the flow on the router's activity and reports the launch result to the router's
 * GooglePay. BillingResponseRouter posts this class for SKU details whenever kind is any value
 * other than 1.
 */
package fun.app.sdk.billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuListFlowLauncher implements Runnable {
    public final BillingResponseRouter router;
    /**
     * The router creates this launcher only for a non-empty list, which the cast and get(0) below
     * rely on.
     */
    public final List skuDetailsList;

    public SkuListFlowLauncher(BillingResponseRouter router, List skuDetailsList) {
        this.router = router;
        this.skuDetailsList = skuDetailsList;
    }

    @Override
    public final void run() {
        // Although the launcher holds the whole list, only the first SkuDetails is bought.
        BillingFlowParams billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails((SkuDetails) skuDetailsList.get(0))
                .build();
        BillingResult result = router.pay.billingClient.launchBillingFlow(router.activity, billingFlowParams);
        int code = result.getResponseCode();
        // A non-OK code completes buyResultHandler with 1 and the launch code in the message; OK
        // only means the purchase screen opened.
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
