/*
 * Receives purchase updates from the billing client and maps each response to the GooglePay
 * instance. On OK, purchases go to handlePurchase one by one. A user cancel completes
 * buyResultHandler with -1. Any other code is passed through as the result code with the message
 * Other error!.
 */
package fun.app.sdk.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    public final GooglePay pay;

    public PurchaseUpdateListener(GooglePay pay) {
        this.pay = pay;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int code = billingResult.getResponseCode();
        // An OK code with a null list misses this branch and ends in the last else, reported with
        // code 0, the library's OK value.
        if (code == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                // Successful purchases report nothing to buyResultHandler here; that is left to
                // handlePurchase.
                pay.handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // 取消
            if (pay.buyResultHandler != null) {
                pay.buyResultHandler.complete(pay._buildResultData(-1, "Cancel"));
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // 已订阅
            // 已经订阅过本商品
            GooglePay.fixLostOrder(pay);
            if (pay.buyResultHandler != null) {
                pay.buyResultHandler.complete(pay._buildResultData(billingResult.getResponseCode(), "Other error!"));
            }
        } else {
            // 其他错误
            if (pay.buyResultHandler != null) {
                pay.buyResultHandler.complete(pay._buildResultData(billingResult.getResponseCode(), "Other error!"));
            }
        }
   }
}
