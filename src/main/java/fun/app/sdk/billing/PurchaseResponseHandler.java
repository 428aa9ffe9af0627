/*
 * Does the same work as ConsumeResponseHandler for one GooglePay instance. Purchases from a
 * successful query go one by one to handlePurchase, and a successful consume hands its purchase
 * token to GooglePay.checkToken. A failed query, a null list or a failed consume produces no
 * callback.
 */
package fun.app.sdk.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseResponseHandler implements PurchasesResponseListener, ConsumeResponseListener {
    public final GooglePay pay;

    public PurchaseResponseHandler(GooglePay pay) {
        this.pay = pay;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                pay.handlePurchase(purchase);
            }
        }
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        // Only an OK result reaches checkToken; every other consume result is dropped silently.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // 消耗成功
            GooglePay.checkToken(pay, outToken);
        }
    }
}
