/*
 * Receives product or SKU details and, when the query succeeded with a non-empty list, posts a
 * launcher Runnable to the activity's UI thread. The launcher is built from the first entry only.
 * Empty lists complete buyResultHandler with code 1, log pay_fail to Firebase Analytics when it is
 * available, and in three of the four branches show a toast. A non-OK product query completes the
 * handler with code -2 and the response code in its message. The launchers read pay and activity
 * back through this router.
 */
package fun.app.sdk.billing;

import android.app.Activity;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Launches the purchase flow on the UI thread once product or SKU details arrive;
 * {@code kind} selects which launcher is used.
 */
public final class BillingResponseRouter implements ProductDetailsResponseListener, SkuDetailsResponseListener {
    /**
     * kind picks the launcher. For product details, 0 uses PurchaseLauncher and any
     * other value uses ProductFlowLauncher. For SKU details, 1 uses SkuFlowLauncher and any other
     * value uses SkuListFlowLauncher.
     */
    public final int       kind;
    public final GooglePay pay;
    public final Activity  activity;

    public BillingResponseRouter(GooglePay pay, Activity activity, int kind) {
        this.kind     = kind;
        this.pay      = pay;
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        // Both product branches run the same steps; kind only decides which Runnable class is
        // posted.
        switch (kind) {
            case 0: {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (list.size() > 0) {
                        // Only the first product is used; any further entries in the list are
                        // ignored.
                        ProductDetails productDetail = (ProductDetails) list.get(0);
                        // runOnUiThread runs the launcher at once when already on the UI thread
                        // and otherwise posts it, because launchBillingFlow needs the activity's
                        // UI thread.
                        activity.runOnUiThread(new PurchaseLauncher(this, productDetail));
                    } else {
                        if (pay.buyResultHandler != null)  pay.buyResultHandler.complete(pay._buildResultData(1, "launch Billing Flow Fail!!  sku size == 0"));
                        if (GooglePay.getFirebaseAnalytics(pay) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", "launch Billing Flow Fail!!  sku size == 0");
                            GooglePay.getFirebaseAnalytics(pay).logEvent("pay_fail", bundle);
                        }
                        pay.toast("sku list is NULL!");
                    }
                }else {
                    // Code -2 tells a failed details query apart from the code 1 used for an empty
                    // list or a failed launch.
                    pay.buyResultHandler.complete(pay._buildResultData(-2, "launchBillingFlow Fail!! code:" + billingResult.getResponseCode()));
                }
                break;
            }
            default: {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (list.size() > 0) {
                        ProductDetails productDetail = (ProductDetails) list.get(0);
                        activity.runOnUiThread(new ProductFlowLauncher(this, productDetail));
                    } else {
                        if (pay.buyResultHandler != null)  pay.buyResultHandler.complete(pay._buildResultData(1, "launch Billing Flow Fail!!  sku size == 0"));
                        if (GooglePay.getFirebaseAnalytics(pay) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", "launch Billing Flow Fail!!  sku size == 0");
                            GooglePay.getFirebaseAnalytics(pay).logEvent("pay_fail", bundle);
                        }
                        pay.toast("sku list is NULL!");
                    }
                }else {
                    pay.buyResultHandler.complete(pay._buildResultData(-2, "launchBillingFlow Fail!! code:" + billingResult.getResponseCode()));
                }
                break;
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        switch (kind) {
            case 1: {
                // Under kind 1 a non-OK SKU response ends with no callback at all; the default
                // branch below behaves the same way.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (list.size() > 0) {
                        // The whole list is handed on, but the launcher buys only its first
                        // SkuDetails.
                        activity.runOnUiThread(new SkuFlowLauncher(this, list));
                    } else {
                        if (pay.buyResultHandler != null) {
                            pay.buyResultHandler.complete(pay._buildResultData(1, "launch Billing Flow Fail!!  sku size == 0"));
                        }
                        if (GooglePay.getFirebaseAnalytics(pay) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", "launch Billing Flow Fail!!  sku size == 0");
                            GooglePay.getFirebaseAnalytics(pay).logEvent("pay_fail", bundle);
                        }
                        pay.toast("sku list is NULL!");
                    }
                } break;
            }
            default: {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (list.size() > 0) {
                        // The list is non-empty here, so the launcher's get(0) always finds an
                        // element.
                        activity.runOnUiThread(new SkuListFlowLauncher(this, list));
                    } else {
                        // Unlike the other empty-list branches, this one reports and logs but
                        // shows no toast.
                        if (pay.buyResultHandler != null) {
                            pay.buyResultHandler .complete(pay._buildResultData(1, "launch Billing Flow Fail!!  sku size == 0"));
                        }
                        if (GooglePay.getFirebaseAnalytics(pay) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", "launch Billing Flow Fail!!  sku size == 0");
                            GooglePay.getFirebaseAnalytics(pay).logEvent("pay_fail", bundle);
                        }
                    }
                }
                break;
            }
        }
    }
}
