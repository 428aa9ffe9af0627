/*
 * Checks that when billing finishes connecting, the shop info registered under getShopInfo reaches
 * the game as one evaluated javaToJsCallBack script. A GameServerStub serves a login and a
 * recharge list of two products, while the test BillingClient knows only gem_100, so one entry
 * takes the store's price and the other keeps the server's. setUp resets the GameDataFacade and
 * GooglePay singletons by reflection and clears the evaluated scripts, so each run starts from
 * empty state.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.game.model.GameDataFacade;
import app.game.model.ProductInfo;
import app.net.callbacks.ApiClient;
import app.net.callbacks.Await;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import fun.app.sdk.billing.GooglePay;
import fun.app.sdk.billing.Helper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServerStub;

/** The game's registerConnectionFinishHandler (JsCallbackHandler kind 3): once billing is connected, the recharge info (act ergsi) goes to the game with store prices. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest {
    /**
     * Loopback backend whose requests list records each call's params in order; started in setUp,
     * stopped in tearDown.
     */
    private GameServerStub server;

    @Before
    public void setUp() throws Exception {
        Await.clearStatic(GameDataFacade.class, "instance");
        Await.clearStatic(GooglePay.class, "_instance");
        // Two recharge products: gem_100, whose intro holds a CR LF, and gem_500, which the store
        // set up below does not know.
        server = new GameServerStub("{\"login\":{},\"symbol\":\"$\",\"recharge\":["
                + "{\"product_id\":\"gem_100\",\"price\":1.5,\"status\":1,\"intro\":\"a\\r\\nb\"},"
                + "{\"product_id\":\"gem_500\",\"price\":4,\"status\":1}]}").start();
        ApiClient.baseUrl = server.baseUrl();
        CCJsApi.activityRef = new WeakReference<>(null);
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        BillingClient.resetForTest();
        // Store price for gem_100: 990000 micros in EUR, which the facade later reads back as
        // 0.99.
        BillingClient.setProductsForTest(Collections.singletonList(new ProductDetails("gem_100",
                BillingClient.ProductType.INAPP, "Gems", "Gems", "100 gems",
                new ProductDetails.OneTimePurchaseOfferDetails("\u20ac0.99", 990000L, "EUR"), null)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void connectedBillingSendsRechargeInfoWithStorePricesToTheGame() {
        // Registered before Helper.init starts billing, so the handler is in place when the
        // connection finishes; 12 is the id that ends the callback script.
        CCJsApi.registerConnectionFinishHandler("getShopInfo", 12);
        Helper.init(Robolectric.buildActivity(Activity.class).setup().get());
        String head = "window.javaToJsCallBack('getShopInfo', '";
        // Polls, draining the main looper, until a script for getShopInfo has been evaluated.
        Await.until("shop info", () -> Cocos2dxJavascriptJavaBridge.evaluated.stream().anyMatch(s -> s.startsWith(head)));

        // The shop info comes from the ergsi reply, the first request the stub saw.
        assertEquals("ergsi", server.requests.get(0).get("act"));
        // evaluated was emptied in setUp, so the first script is the shop info one.
        String script = Cocos2dxJavascriptJavaBridge.evaluated.get(0);
        assertTrue(script.endsWith("', 12)"));
        // Cuts off the call prefix and the id suffix and undoes the escaped quotes to get the JSON
        // argument.
        JSONObject shop = JSON.parseObject(script.substring(head.length(), script.length() - "', 12)".length())
                .replace("\\\"", "\""));
        JSONArray recharge = shop.getJSONObject("data").getJSONArray("recharge");
        assertEquals(2, recharge.size());
        assertEquals("\u20ac0.99", recharge.getJSONObject(0).getString("priceText"));
        // The server intro's CR and LF arrive as four spaces.
        assertEquals("a    b", recharge.getJSONObject(0).getString("intro"));
        // gem_500 has no store price, so its text is the server symbol $ plus its server price 4,
        // giving $4.0.
        assertEquals("$4.0", recharge.getJSONObject(1).getString("priceText"));

        List<ProductInfo> products = GameDataFacade.getInstance().getRecharges();
        // The store price replaces gem_100's server price of 1.5 in the saved recharge list.
        assertEquals(0.99f, products.get(0).getPrice(), 0.0001f);
        // The store's currency code replaces the server's $ symbol.
        assertEquals("EUR", GameDataFacade.getInstance().symbol);
        assertEquals(1, GameDataFacade.getInstance().getOrderdType("gem_500"));
        // Runs whatever the callback left posted on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
