/*
 * setUp logs a user in against a GameServerStub, saves gem_100 as a recharge item, attaches a
 * Cocos2dxActivity to CCJsApi and counts billing-flow launches through GooglePay's handler; the
 * test BillingClient supplies the products and, once setNextPurchaseForTest is called, a purchase
 * token. Each test calls Helper.init to connect billing before paying, except where an unconnected
 * client is the point, then waits for the 'pay' callback through Await. Server requests are
 * filtered by act to see whether ggpr verification happened, and a separate BillingClient plus the
 * my_preferences tokenlist show whether a purchase was left unconsumed.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;
import app.net.callbacks.ApiClient;
import app.net.callbacks.Await;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import fun.app.sdk.billing.GooglePay;
import fun.app.sdk.billing.Helper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServerStub;

/**
 * The game's pay calls (CCJsApi.pay / recharge) through PayCallbackHandler's payment role: the server's
 * order reply starts Google billing, the billing result is verified by the server (act ggpr) and the
 * game's JS callback gets the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCallbackHandlerTest {
    private GameServerStub server;
    private Activity activity;
    /**
     * Times a billing flow was launched, counted by the handler registered in setUp.
     */
    private int launches;

    @Before
    public void setUp() throws Exception {
        server = new GameServerStub().start();
        ApiClient.baseUrl = server.baseUrl();
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        // A new GooglePay instance per test, so handlers and state from another test don't carry
        // over.
        Await.clearStatic(GooglePay.class, "_instance");
        BillingClient.resetForTest();
        BillingClient.setProductsForTest(Collections.singletonList(new ProductDetails("gem_100",
                BillingClient.ProductType.INAPP, "Gems", "Gems", "100 gems",
                new ProductDetails.OneTimePurchaseOfferDetails("$0.99", 990000L, "USD"), null)));
        // The saved server price 0.99 for gem_100 matches the store price above.
        GameDataFacade.getInstance().saveRechargeData(
                JSON.parseArray("[{\"product_id\":\"gem_100\",\"price\":0.99,\"status\":1}]"));
        launches = 0;
        // Only the no-argument complete is counted; it marks a launched billing flow.
        GooglePay.getInstance().registerLaunchBillingFlowHandler(new CompletionHandler<String>() {
            public void complete(String v) {
            }

            public void complete() {
                launches++;
            }

            public void setProgressData(String v) {
            }
        });
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // Pay replies read their error texts from this activity's resources.
        CCJsApi.activityRef = new WeakReference<>(activity);

        // The server creates orders only for a user it knows: log in first.
        final Object[] login = new Object[1];
        new ApiClient().login(new callback.ConfigSource() {
            public void onResponse(Object o) {
                login[0] = o;
            }

            public void onError(Exception e) {
                login[0] = e;
            }
        });
        // login[0] is set on success or on error; the next line tells which.
        Await.until("login", () -> login[0] != null);
        assertFalse(AppPrefs.getInstance().getTempOpenId().isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The game's order params for productId (act "order" is the server stand-in's). */
    private static String order(String productId) {
        return "{\"act\":\"order\",\"product_id\":\"" + productId + "\"}";
    }

    /** The data of the last window.javaToJsCallBack('pay', data, id) the game got. */
    private static String payReply(int id) {
        List<String> answers = Await.jsAnswers("pay", id);
        // null until some answer has arrived, which the until conditions poll on; the last answer
        // wins if several came for one id.
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    private List<Map<String, Object>> requests(String act) {
        List<Map<String, Object>> found = new ArrayList<>();
        // Held while reading, so the scan does not overlap a write made under the same lock.
        synchronized (server.requests) {
            for (Map<String, Object> r : server.requests) {
                if (act.equals(r.get("act"))) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    private static List<Purchase> ownedInStore(Context context) {
        List<Purchase> owned = new ArrayList<>();
        // A separate client with a no-op purchase listener, used only to ask the store what it
        // still holds.
        BillingClient client = BillingClient.newBuilder(context).setListener((r, l) -> { }).build();
        client.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult result) {
                // Queried once the connection is up; the result list feeds owned.
                client.queryPurchasesAsync(BillingClient.ProductType.INAPP, (r, list) -> owned.addAll(list));
            }

            public void onBillingServiceDisconnected() {
            }
        });
        // Idling runs the connection and query callbacks, so owned is filled before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return owned;
    }

    @Test
    public void purchaseIsCancelledByDefaultAndNothingIsGranted() {
        // Billing connects, but no next purchase is set, so the flow ends cancelled.
        Helper.init(activity);
        // null: no base plan, as gem_100 is an in-app product.
        CCJsApi.pay(order("gem_100"), null, 5);
        Await.until("pay reply", () -> payReply(5) != null);

        assertEquals(1, launches);
        JSONObject reply = JSON.parseObject(payReply(5));
        // code 1 marks failure here, and 0 success, as in the subscription test.
        assertEquals(1, reply.getIntValue("code"));
        assertEquals(activity.getString(0x7f1201d1), reply.getString("errmsg"));
        // Nothing was bought, so no ggpr verification was asked for.
        assertTrue(requests("ggpr").isEmpty());
        // No token was kept in the tokenlist preference either.
        assertEquals("[]", activity.getSharedPreferences("my_preferences", 0).getString("tokenlist", "[]"));
    }

    @Test
    public void boughtTokenIsVerifiedByTheServerForItsOrderAndThenConsumed() {
        Helper.init(activity);
        // The next billing flow returns a purchase with token tok-1.
        BillingClient.setNextPurchaseForTest("tok-1");
        // Unlike pay, recharge's reply is plain text.
        CCJsApi.recharge(order("gem_100"), "pay", 6);
        Await.until("pay reply", () -> payReply(6) != null);

        assertEquals("pay success!", payReply(6));
        List<Map<String, Object>> verify = requests("ggpr");
        assertEquals(1, verify.size());
        assertEquals("tok-1", verify.get(0).get("token"));
        // order_id is the id the server made for this order.
        assertTrue(String.valueOf(verify.get(0).get("order_id")).startsWith("order"));
        // Verified for the logged-in user.
        assertEquals(AppPrefs.getInstance().getTempOpenId(), verify.get(0).get("userid"));
        // Consumed once bought: the store holds nothing and no lost-order token is left.
        assertTrue(ownedInStore(activity).isEmpty());
        assertEquals("[]", activity.getSharedPreferences("my_preferences", 0).getString("tokenlist", "[]"));
    }

    @Test
    public void subscriptionBuysTheChosenBasePlanAndIsVerifiedForItsOrder() {
        // One price phase shared by both base plans.
        ProductDetails.PricingPhases price = new ProductDetails.PricingPhases(Collections.singletonList(
                new ProductDetails.PricingPhase("$4.99", 4990000L, "USD")));
        // vip is a subscription with base plans weekly and monthly, whose offers are offer-w and
        // offer-m.
        BillingClient.setProductsForTest(Collections.singletonList(new ProductDetails("vip", BillingClient.ProductType.SUBS,
                "VIP", "VIP", "vip", null, java.util.Arrays.asList(
                        new ProductDetails.SubscriptionOfferDetails("weekly", "offer-w", price),
                        new ProductDetails.SubscriptionOfferDetails("monthly", "offer-m", price)))));
        Helper.init(activity);
        BillingClient.setNextPurchaseForTest("tok-sub");
        // monthly picks the base plan to buy.
        CCJsApi.pay(order("vip"), "monthly", 9);
        Await.until("pay reply", () -> payReply(9) != null);

        assertEquals(1, launches);
        // code 0 is the success reply for a pay call.
        assertEquals(0, JSON.parseObject(payReply(9)).getIntValue("code"));
        List<Map<String, Object>> verify = requests("ggpr");
        assertEquals(1, verify.size());
        assertEquals("tok-sub", verify.get(0).get("token"));
    }

    @Test
    public void failedOrderAndUnconnectedBillingAnswerTheGameWithoutABillingFlow() {
        // An empty product id makes the server's order request fail, and the reply carries that
        // string resource with code 1.
        CCJsApi.pay(order(""), null, 7);
        Await.until("order failure", () -> payReply(7) != null);
        JSONObject failed = JSON.parseObject(payReply(7));
        assertEquals(1, failed.getIntValue("code"));
        assertEquals(activity.getString(0x7f1201ca), failed.getString("errmsg"));

        // Billing not connected yet: the order exists but the purchase is refused with a readable reply.
        CCJsApi.pay(order("gem_100"), null, 8);
        Await.until("refusal", () -> payReply(8) != null);
        JSONObject refused = JSON.parseObject(payReply(8));
        assertEquals(1, refused.getIntValue("code"));
        // The refusal carries the client's connetion err text.
        assertTrue(refused.getString("errmsg").contains("connetion err"));
        // Neither failed call launched a flow or asked for verification.
        assertEquals(0, launches);
        assertTrue(requests("ggpr").isEmpty());

        // Bought, but the server does not accept the token for this user's order: the game hears the refusal.
        Helper.init(activity);
        BillingClient.setNextPurchaseForTest("tok-2");
        CCJsApi.pay(order("gem_100"), null, 10);
        // Changed after pay starts but before its order and billing finish, so the ggpr sent later
        // names another user.
        AppPrefs.getInstance().setTempOpenId("someone-else");
        Await.until("verification refused", () -> payReply(10) != null);
        JSONObject rejected = JSON.parseObject(payReply(10));
        assertEquals(1, rejected.getIntValue("code"));
        // The stub refuses a token for an order this user does not own.
        assertEquals("unknown order", rejected.getString("errmsg"));
        // The only ggpr in this test, carrying the bought token.
        assertEquals("tok-2", requests("ggpr").get(0).get("token"));
    }
}
