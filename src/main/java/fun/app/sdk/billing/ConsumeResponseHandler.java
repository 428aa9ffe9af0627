/*
 * Implements two Play Billing callbacks for one GooglePay instance. Each purchase from a
 * successful purchases query goes to handlePurchase, and a successful consume passes the consumed
 * purchase token to GooglePay.checkToken. Failed results of either kind are dropped without any
 * callback.
 */
package fun.app.sdk.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class ConsumeResponseHandler implements PurchasesResponseListener, ConsumeResponseListener {

    public final GooglePay pay;

    public ConsumeResponseHandler(GooglePay pay) {
        this.pay = pay;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // 消耗成功
            GooglePay.checkToken(pay, outToken);
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // A null list is handled like an empty one, and purchases are passed on one at a time in
        // list order.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                pay.handlePurchase(purchase);
            }
        }
    }

}
