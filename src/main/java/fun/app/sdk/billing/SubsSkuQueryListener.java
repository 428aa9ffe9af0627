/*
 * Chains a second SKU query. When the first query succeeds, the same sku ids are queried again as
 * subscriptions. A BillingConnectionListener, built from this listener and the first result list,
 * then merges both results and completes handler with JSON.
 */
package fun.app.sdk.billing;

import bwdwz.fxu.kq.CompletionHandler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * After the first SKU query succeeds, queries the same SKUs as subscriptions
 * and lets {@link BillingConnectionListener} merge both results.
 */
public final class SubsSkuQueryListener implements SkuDetailsResponseListener {
    public final GooglePay pay;
    public final ArrayList skus;
    public final CompletionHandler handler;

    public SubsSkuQueryListener(GooglePay pay, ArrayList skus, CompletionHandler handler) {
        this.pay = pay; this.skus = skus; this.handler = handler;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List list) {
            // A failed first query stops here, so handler is never completed.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skus).setType(BillingClient.SkuType.SUBS);
                // The first result list is passed on, and later the subscription entries are
                // appended to it in place.
                pay.billingClient.querySkuDetailsAsync(params.build(), new BillingConnectionListener(this, list));
            } }
}
