/*
 * Runs the billing code end to end under Robolectric, against a BillingClient that exposes test
 * hooks. Helper.init or GameActivity startup connects GooglePay, calls from the game side arrive
 * through CCJsApi, and answers sent back to the JavaScript side are read through Await.jsAnswers.
 * The tests cover the one-time connection-finished callback, product lookup limited to the
 * requested ids, and the report and consume of a purchase token saved in SharedPreferences.
 * GooglePay, the client and the bridge keep static state, so every test starts from the reset in
 * freshStore.
 */
package fun.app.sdk.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.game.GameActivity;
import app.net.callbacks.Await;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {

    /** Records what a CompletionHandler is given. */
    static final class Replies implements CompletionHandler<String> {
        final List<String> values = new ArrayList<>();

        @Override
        public void complete(String value) {
            values.add(value);
        }

        @Override
        public void complete() {
            // A reply without a value is stored as null, which keeps it distinct from the empty
            // string the finish handler receives.
            values.add(null);
        }

        @Override
        public void setProgressData(String value) {
        }
    }

    @Before
    public void freshStore() {
        // A new process: no billing singleton yet, an empty Play store, no lost-order handler.
        Await.clearStatic(GooglePay.class, "_instance");
        BillingClient.resetForTest();
        Helper.orderlostHandler = null;
        // An empty WeakReference leaves CCJsApi with no attached activity.
        CCJsApi.activityRef = new WeakReference<>(null);
        // The bridge's list of evaluated scripts is emptied, so entries from earlier tests are
        // gone.
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
    }

    /**
     * Builds a one-time product whose title and description are derived from the id. It has a USD
     * price and a micros amount, for example "$0.99" with 990000, and no subscription offers.
     */
    static ProductDetails inapp(String id, String price, long micros) {
        return new ProductDetails(id, BillingClient.ProductType.INAPP, id + " title", id, id + " desc",
                new ProductDetails.OneTimePurchaseOfferDetails(price, micros, "USD"), null);
    }

    @Test
    public void gameActivityStartConnectsBillingAndAnswersTheFinishHandlerOnce() {
        Replies finished = new Replies();
        Helper.registerConnectionFinishHandler(finished);

        Robolectric.buildActivity(GameActivity.class).setup();
        // Idling the main looper lets posted billing callbacks run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(GooglePay.getInstance().isConnection);
        // Once connected, the finish handler has received exactly one answer, an empty string.
        assertEquals(Collections.singletonList(""), finished.values);

        // A later reconnect (activity resumed, Helper.init again) does not answer it a second time.
        Helper.init(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        // There is still only one value after the second connection.
        assertEquals(1, finished.values.size());
    }

    @Test
    public void goodsInfoAnswersOnlyTheAskedProductsOnce() {
        ProductDetails.PricingPhase month = new ProductDetails.PricingPhase("$4.99", 4990000L, "USD");
        ProductDetails vip = new ProductDetails("vip_month", BillingClient.ProductType.SUBS, "VIP", "VIP", "d", null,
                Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("monthly", "offer-1",
                        new ProductDetails.PricingPhases(Collections.singletonList(month)))));
        // The store offers two one-time products and one subscription. The request below names one
        // product of each kind plus an id the store does not have.
        BillingClient.setProductsForTest(Arrays.asList(inapp("gem_100", "$0.99", 990000L),
                inapp("gem_500", "$3.99", 3990000L), vip));
        Helper.init(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();

        // The name "goods" and the 4 together identify where the answer goes, and jsAnswers reads
        // it back by the same pair.
        CCJsApi.getGoodsInfo("[\"gem_100\",\"vip_month\",\"unknown\"]", "goods", 4);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> goods = Await.jsAnswers("goods", 4);
        // There is a single answer: a JSON array holding only the two known products, with the
        // unknown id left out.
        assertEquals(1, goods.size());
        JSONArray list = JSON.parseArray(goods.get(0));
        assertEquals(2, list.size());
        JSONObject gem = list.getJSONObject(0);
        // One-time products are described by sku, type and price fields, with the micros amount
        // kept as a long.
        assertEquals("gem_100", gem.getString("sku"));
        assertEquals("inapp", gem.getString("type"));
        assertEquals(990000L, gem.getLongValue("price_amount_micros"));
        assertEquals("$0.99", gem.getString("price"));
        JSONObject sub = list.getJSONObject(1);
        // Subscriptions use different keys: productId, basePlanId, and the offer token under
        // skuDetailsToken.
        assertEquals("vip_month", sub.getString("productId"));
        assertEquals("monthly", sub.getString("basePlanId"));
        assertEquals("offer-1", sub.getString("skuDetailsToken"));
    }

    @Test
    public void lostOrderIsReportedAfterConnectAndKeptUntilItsConsumeSucceeds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        // The saved list holds one order whose token was never consumed. commit writes it
        // synchronously, so it is in place before Helper.init.
        prefs.edit().putString("tokenlist", "[{\"orderid\":\"order7\",\"token\":\"tok-lost\"}]").commit();
        // The handler is registered before init, so the report made after connecting has a
        // receiver.
        CCJsApi.registerLostOrderHandler("lostOrder", 5);

        Helper.init(activity);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> lost = Await.jsAnswers("lostOrder", 5);
        assertEquals(1, lost.size());
        JSONObject entry = JSON.parseObject(lost.get(0));
        assertEquals("order7", entry.getString("orderid"));
        assertEquals("tok-lost", entry.getString("token"));
        // Reporting does not drop it: only a successful consume does.
        assertTrue(prefs.getString("tokenlist", "").contains("tok-lost"));

        // Ending the lost-order check starts the consume. Once the looper runs, the successful
        // consume removes the token and leaves an empty JSON array.
        CCJsApi.notificationLostOrderCheckOver();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getString("tokenlist", "").contains("tok-lost"));
        assertEquals(0, JSON.parseArray(prefs.getString("tokenlist", "")).size());
    }
}
