/*
 * Passes each purchase from a successful purchases query to GooglePay.handlePurchase. A failed
 * query or a null list is ignored. Both kind values run identical code, so kind has no effect on
 * the outcome.
 */
package fun.app.sdk.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final int         kind;
    public final GooglePay   pay;

    public PurchaseQueryListener(GooglePay pay, int kind) {
        this.kind = kind;
        this.pay  = pay;
    }
    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        switch (kind) {
            case 0: {
                // Both the OK code and a non-null list are required; otherwise nothing is handled
                // and no handler is told.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                        list != null) {
                    // Purchases are handled synchronously, one at a time, in list order.
                    for (Purchase purchase : (List<Purchase>) list) {
                        pay.handlePurchase(purchase);
                    }
                } break;
            }
            default: {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                        list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        pay.handlePurchase(purchase);
                    }
                } break;
            }
        }
    }
}
