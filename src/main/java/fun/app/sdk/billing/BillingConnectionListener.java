/*
 * One class serves two roles, chosen by its constructor arguments. For connection events, target
 * is a GooglePay and callback an optional Runnable that runs once setup succeeds. For the SKU
 * query, target is a SubsSkuQueryListener and callback the list from the first query, which the
 * subscription results are merged into. Each method casts the fields to the types of its own role,
 * so an instance must only be used for the role it was built for.
 */
package fun.app.sdk.billing;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Serves both as the billing connection listener and as the SKU query callback
 * that merges subscription results into an earlier list.
 */
public final class BillingConnectionListener implements BillingClientStateListener, SkuDetailsResponseListener {

    public final Object target;   // GooglePay or SubsSkuQueryListener
    public final Object callback; // Runnable or List<SkuDetails>

    public BillingConnectionListener(Object target, Object callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onBillingServiceDisconnected() {
        ((GooglePay) target)._reconnection();
    }
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
            Log.d("JSW-AAB","_connection: " + billingResult);
            // On any non-OK result isConnection stays unchanged, and neither the handler nor the
            // Runnable runs.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                GooglePay pay = (GooglePay) target;
                pay.isConnection = true;
                if (pay.connectionFinishHandler != null) {
                    pay.connectionFinishHandler.complete("");
                    // The handler is cleared after its call, so a later successful setup on the
                    // same GooglePay does not complete it again.
                    pay.connectionFinishHandler = null;
                } Runnable run = (Runnable) callback;
                // A null callback is allowed, and the Runnable runs only after the connection
                // handler has been completed.
                if (run != null) {
                    run.run();
                } } }
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // 查询成功
                SubsSkuQueryListener listener = ((SubsSkuQueryListener) target);
                List<SkuDetails> skuDetailsList = (List<SkuDetails>) callback;
                // The subscription results are appended in place to the first query's list, so the
                // JSON sent to the handler holds both sets; a non-OK response never completes the
                // handler.
                skuDetailsList.addAll(list);
                String json = JSON.toJSONString(skuDetailsList);
                listener.handler.complete(json);
                break;
            default:
                break;
        }
    }
}
