/*
 * Robolectric tests that drive the GameDataFacade singleton and check what it returns and what it
 * persists, for login data, ad config, VIP state, store goods, games, navigate lists and native ad
 * offsets. Each test starts from a new singleton with AppUtils.isOnlineVersion off, so nothing set
 * by another test's setLoginData or saveRechargeData carries over. Data goes in through a stub
 * HTTP server and ApiClient, or straight through setLoginData, updateLoginData and the save
 * methods. It is then read back through the facade's getters and through the PrefsStore that
 * store() opens. Asynchronous replies are awaited with waitFor, which keeps running the main
 * looper.
 */
package app.game.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.net.callbacks.ApiClient;
import app.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import fun.app.sdk.billing.Helper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServerStub;
import storage.PrefsStore;

/** Game data jobs of GameDataFacade over DefaultDataEntity/AppDataModel (MyApplication runs). */
@RunWith(RobolectricTestRunner.class)
public class GameDataFacadeTest {
    /**
     * Replaced in every setUp, so each test sees an empty facade.
     */
    private GameDataFacade facade;

    @Before
    public void setUp() throws Exception {
        // Clears the static "instance" field by reflection; without this, getInstance would hand
        // back the previous test's object with its login data, recharges and games still in it.
        // The first argument to set is ignored because the field is static.
        Field f = GameDataFacade.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        facade = GameDataFacade.getInstance();
        // The login test turns this static flag on, so it is reset for each test.
        AppUtils.isOnlineVersion = false;
    }

    /**
     * Opens the PrefsStore with the keys "100000" and "100000"; the tests read cached values such
     * as cacheLoginData and IsOnlineVersionCache from it directly.
     */
    private static PrefsStore store() {
        return PrefsStore.getStore(AppPrefs.getInstance().getContext(), "100000", "100000");
    }

    /**
     * Polls up to 200 times, running pending main-looper tasks and then sleeping 25 ms, so it
     * waits about 5 seconds at most. The final assert fails the test if the condition never became
     * true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loginReplyBecomesLoginDataAndCachesItsConfig() throws Exception {
        // The stub replies with a login object whose is_show is true and whose cfg sets dc_banner
        // to 5, two navigate entries, one interstitial entry with id 11, an empty recharge list
        // and a symbol.
        GameServerStub server = new GameServerStub("{\"login\":{\"is_show\":true,\"cfg\":{\"dc_banner\":5},"
                + "\"navigate_list\":[{\"id\":1},{\"id\":2}],\"inter_navigate_list\":[{\"id\":11}]},"
                + "\"recharge\":[],\"symbol\":\"$\"}").start();
        try {
            // baseUrl is static, so every later ApiClient call in this test goes to the stub.
            ApiClient.baseUrl = server.baseUrl();
            // The login runs asynchronously, so the test waits until the facade reports a login.
            new ApiClient().login(null);
            waitFor(facade::isAndroidLogin);
        } finally {
            // Stopped in finally so the stub is shut down even if the wait fails.
            server.stop();
        }
        // The stub's reply has no userid, yet the stored login data must hold a non-empty one
        // equal to AppPrefs' temp open id.
        String userId = ((JSONObject) facade.getAndroidLoginData()).getString("userid");
        assertFalse(userId.isEmpty());
        assertEquals(userId, AppPrefs.getInstance().getTempOpenId());
        // is_show true turns the flag on, and the flag is cached as "1"; the cfg object is cached
        // as JSON under cacheLoginData.
        assertTrue(AppUtils.isOnlineVersion);
        assertEquals("1", store().getString("IsOnlineVersionCache"));
        assertEquals(5, JSON.parseObject(store().getString("cacheLoginData")).getIntValue("dc_banner"));
        assertEquals(5, facade.getServerAdConfig("dc_banner"));
        // Two navigate_list entries come back, and the interstitial entry is the single
        // inter_navigate_list item.
        assertEquals(2, facade.getRandomAppNavigateList().size());
        assertEquals(11, facade.getInterstitialAdNavigateData().getId());
        assertFalse(facade.isVIP());

        // data.cfg.dynamic_cfg is what gets cached when present; is_show false turns the flag off.
        facade.setLoginData("{\"data\":{\"is_show\":false,\"cfg\":{\"dc_in\":1,\"dynamic_cfg\":{\"dc_in\":4}}}}");
        assertFalse(AppUtils.isOnlineVersion);
        assertFalse(AppPrefs.getInstance().getIsOnlineVersionCache());
        assertEquals("{\"dc_in\":4}", store().getString("cacheLoginData"));
        assertEquals("4", facade.getServerAdConfigString("dc_in"));
        // A key missing from the config gives an empty string, not null.
        assertEquals("", facade.getServerAdConfigString("dc_splash"));

        // Without is_show the flag is off and the config is still cached.
        AppUtils.isOnlineVersion = true;
        facade.setLoginData("{\"data\":{\"cfg\":{\"dc_in\":6}}}");
        assertFalse(AppUtils.isOnlineVersion);
        assertEquals("{\"dc_in\":6}", store().getString("cacheLoginData"));
    }

    @Test
    public void configArrayIsCopiedFromLoginDataOnlyWhenItIsAnArray() {
        DefaultDataEntity entity = new DefaultDataEntity();
        // Only dc_list holds an array; dc_none is null and dc_text is a string.
        entity.setLoginData("{\"cfg\":{\"dc_list\":[1,2],\"dc_none\":null,\"dc_text\":\"x\"}}");
        assertEquals(Arrays.asList(1, 2), entity.getServerAdConfigArray("dc_list"));
        // Anything else falls back to the shared config, which holds neither key.
        assertNull(entity.getServerAdConfigArray("dc_none"));
        assertNull(entity.getServerAdConfigArray("dc_text"));
    }

    @Test
    public void serverAdConfigFallsBackToCachedThenDefaultValues() {
        // With no login and nothing cached, dc_banner has the default 2. The cached dynamic config
        // then supplies 7. dc_bannertime is in neither, so its default 20 is returned.
        assertEquals(2, facade.getServerAdConfig("dc_banner"));
        AppPrefs.getInstance().cacheDynamicConfig("{\"dc_banner\":7}");
        assertEquals(7, facade.getServerAdConfig("dc_banner"));
        assertEquals(20, facade.getServerAdConfig("dc_bannertime"));

        // Login config wins over the prefs cache: 3 instead of the cached 7.
        facade.setLoginData("{\"cfg\":{\"dc_banner\":3}}");
        assertEquals(3, facade.getServerAdConfig("dc_banner"));
        // Once logged in, the prefs cache is no longer consulted.
        facade.setLoginData("{\"cfg\":{}}");
        assertEquals(2, facade.getServerAdConfig("dc_banner"));
        // Banner position comes from config only after login.
        facade.setLoginData("{\"cfg\":{\"dc_banner_pos\":1}}");
        // Position 1 is taken from the login cfg's dc_banner_pos.
        assertEquals(1, facade.getBannerPosition());
    }

    @Test
    public void customAdTypeFollowsTheTwoOpenSwitches() {
        // With neither switch set the result is -1. dc_h_open alone gives 0. dc_h2_open alone
        // gives 1, even with the value 2.
        assertEquals(-1, facade.customAdType());
        facade.setLoginData("{\"cfg\":{\"dc_h_open\":1}}");
        assertEquals(0, facade.customAdType());
        facade.setLoginData("{\"cfg\":{\"dc_h2_open\":2}}");
        assertEquals(1, facade.customAdType());
        facade.setLoginData("{\"cfg\":{\"dc_h_open\":1,\"dc_h2_open\":1}}");
        Set<Integer> seen = new HashSet<>();
        // With both switches set the choice varies between calls, so the loop draws up to 200
        // times until both 0 and 1 have been seen.
        for (int i = 0; i < 200 && seen.size() < 2; i++) {
            seen.add(facade.customAdType());
        }
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), seen);
    }

    @Test
    public void adSwitchConfigDefaultsThenFollowsLoginData() {
        // With no login the default switch array is returned.
        assertEquals("[1,1,1,0,2,1,0]", facade.getAdSwitchConfig().toJSONString());
        // A top-level is_show_types is used when there is no data object; when data has is_show
        // true, its own is_show_types wins ([1,0] over [0,1]).
        facade.setLoginData("{\"is_show_types\":[0,1]}");
        assertEquals("[0,1]", facade.getAdSwitchConfig().toJSONString());
        facade.setLoginData("{\"is_show_types\":[0,1],\"data\":{\"is_show\":true,\"is_show_types\":[1,0]}}");
        assertEquals("[1,0]", facade.getAdSwitchConfig().toJSONString());
        // updateLoginData replaces the array already in the login data.
        facade.updateLoginData(JSON.parseObject("{\"is_show_types\":[3]}"));
        assertEquals("[3]", facade.getAdSwitchConfig().toJSONString());
    }

    @Test
    public void vipAndFreeAdComeFromLoginUpdates() {
        assertFalse(facade.isClearAds());
        // A login reply without vip_endtime must not break the VIP check.
        facade.setLoginData("{\"userid\":\"u1\",\"coin\":3}");
        assertFalse(facade.isVIP());
        assertFalse(facade.isClearAds());

        // Time in seconds; a vip_endtime one hour ahead makes the user VIP and clears ads.
        long now = System.currentTimeMillis() / 1000L;
        facade.updateLoginData(JSON.parseObject("{\"coin\":9,\"vip_endtime\":" + (now + 3600) + "}"));
        assertEquals(9, facade.getCoin());
        assertTrue(facade.isVIP());
        assertTrue(facade.isClearAds());
        // After this update with vip_endtime 0, isVIP must still be true.
        facade.updateLoginData(JSON.parseObject("{\"vip_endtime\":0}"));
        assertTrue(facade.isVIP());
        // An alltheme_rooms time 5 seconds in the past makes isVIP false, and free ad stays off.
        facade.updateLoginData(JSON.parseObject("{\"unlock_sub_game\":{\"alltheme_rooms\":" + (now - 5) + "}}"));
        assertFalse(facade.isVIP());
        assertFalse(facade.isFreeAd());

        // free_ad 0 under extra_data.unlock_sub_game turns free ad on, and ads count as cleared.
        facade.updateLoginData(JSON.parseObject("{\"extra_data\":{\"unlock_sub_game\":{\"free_ad\":0}}}"));
        assertTrue(facade.isFreeAd());
        assertTrue(facade.isClearAds());
    }

    @Test
    public void storeGoodsPriceTheSavedProducts() throws Exception {
        // Helper.init needs a live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The billing test hooks load two products: coins_1, a one-time purchase priced at 1990000
        // micros (1.99) shown as US$1.99, and vip_1, a subscription whose single phase is 4500000
        // micros (4.5) in EUR.
        BillingClient.resetForTest();
        BillingClient.setProductsForTest(Arrays.asList(
                new ProductDetails("coins_1", "inapp", "C", "C", "d",
                        new ProductDetails.OneTimePurchaseOfferDetails("US$1.99", 1990000L, "USD"), null),
                new ProductDetails("vip_1", "subs", "V", "V", "d", null, Arrays.asList(
                        new ProductDetails.SubscriptionOfferDetails("month", "tok", new ProductDetails.PricingPhases(
                                Arrays.asList(new ProductDetails.PricingPhase("", 4500000L, "EUR"))))))));
        Helper.init(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // Three server goods; "gone" has no billing product, and coins_1 has status 1.
        facade.saveRechargeData(JSON.parseArray("[{\"product_id\":\"coins_1\",\"price\":2,\"status\":1},"
                + "{\"product_id\":\"vip_1\",\"price\":5},{\"product_id\":\"gone\",\"price\":9.5}]"));
        assertEquals(Arrays.asList("coins_1", "vip_1", "gone"), facade.getProductList());
        List<List<ProductInfo>> got = new ArrayList<>();
        // Prices arrive through a callback, so the test waits for the list.
        facade.generateRechargeData(got::add);
        waitFor(() -> !got.isEmpty());

        List<ProductInfo> list = got.get(0);
        assertEquals(3, list.size());
        // coins_1 takes billing's price and formatted text. vip_1 becomes 4.5 with the text "EUR"
        // plus the number. gone keeps its server price 9.5 with "$" in front, and afterwards
        // symbol holds EUR.
        assertEquals(1.99f, list.get(0).getPrice(), 0.0001f);
        assertEquals("US$1.99", list.get(0).getPriceText());
        assertEquals(4.5f, list.get(1).getPrice(), 0.0001f);
        assertEquals("EUR4.5", list.get(1).getPriceText());
        assertEquals("$9.5", list.get(2).getPriceText());
        assertEquals("EUR", facade.symbol);
        // The prices stay on the stored products.
        assertEquals("US$1.99", facade.getRechargeDataById("coins_1").getPriceText());

        got.clear();
        // A reply of "null" makes the handler pass exactly one null list to the callback.
        new RechargeDataHandler(facade, got::add).complete("null");
        assertEquals(1, got.size());
        assertNull(got.get(0));
    }

    @Test
    public void rechargeLookupsByIdIndexAndStatus() {
        facade.saveRechargeData(JSON.parseArray("[{\"product_id\":\"a\",\"status\":1},{\"product_id\":\"b\"}]"));
        // Lookups by index and by id return the same stored object, and an unknown id gives null.
        assertEquals("b", facade.getRechargeDataWithIdx(1).getProduct_id());
        assertSame(facade.getRechargeDataWithIdx(0), facade.getRechargeDataById("a"));
        assertNull(facade.getRechargeDataById("x"));
        // getOrderdType returns the product's status, or -1 when the product has no status or the
        // id is unknown.
        assertEquals(1, facade.getOrderdType("a"));
        assertEquals(-1, facade.getOrderdType("b"));
        assertEquals(-1, facade.getOrderdType("x"));
        // Clearing what getRecharges returns leaves the stored list at two entries.
        facade.getRecharges().clear();
        assertEquals(2, facade.getRecharges().size());
        // A new save replaces the list.
        facade.saveRechargeData(JSON.parseArray("[{\"product_id\":\"c\"}]"));
        assertEquals(Arrays.asList("c"), facade.getProductList());
    }

    @Test
    public void shopInfoCarriesACopyOfTheStoreGoods() {
        // Null until a shop response has been saved.
        assertNull(facade.getShopInfoNative());
        JSONObject shop = JSON.parseObject("{\"data\":{\"recharge\":[{\"product_id\":\"a\"}],\"symbol\":\"$\"}}");
        // The saved response object itself is returned.
        facade.saveShopResponse(shop);
        assertSame(shop, facade.getShopInfoNative());
        assertEquals("a", shop.getJSONObject("data").getJSONArray("recharge").getJSONObject(0).getString("product_id"));

        com.alibaba.fastjson.JSONArray goods = JSON.parseArray("[{\"sku\":\"a\",\"price\":\"$1\"}]");
        // After goods are cached, getShopInfoNative returns data whose recharge carries the goods'
        // price.
        facade.cacheGoogleGoodsInfo(goods);
        assertTrue(facade.isHasGoogleGoodsInfo());
        JSONObject out = facade.getShopInfoNative();
        assertEquals("$1", out.getJSONObject("data").getJSONArray("recharge").getJSONObject(0).getString("price"));
        // Changing the cached goods array afterwards leaves the returned price at $1.
        goods.getJSONObject(0).put("price", "$2");
        assertEquals("$1", out.getJSONObject("data").getJSONArray("recharge").getJSONObject(0).getString("price"));
    }

    @Test
    public void gamesAreUpsertedByIdAndUnknownIdsGetAPlaceholder() {
        // Games are keyed by id: the map form with id g1 replaces the name, download URL and
        // version of the first entry and adds no new one.
        facade.addGameInfo(new GameInfo("g1", "One", "i.png", "https://x/g1.zip", "1", "一"));
        Map<String, String> again = new java.util.HashMap<>();
        again.put("id", "g1");
        again.put("name", "One b");
        again.put("downUrl", "https://x/g1b.zip");
        again.put("version", "2");
        facade.addGameInfo(again);
        assertEquals(1, facade.getGameList().size());
        assertEquals("One b", facade.getGameName("g1"));
        assertEquals("2", facade.getVersion("g1"));
        // Only the current download URL maps back to g1; the replaced URL gives null.
        assertEquals("g1", facade.getAppId("https://x/g1b.zip"));
        assertNull(facade.getAppId("https://x/g1.zip"));
        // Of the two URLs, only the one that belongs to a known game is kept.
        assertEquals(Arrays.asList("https://x/g1b.zip"),
                facade.leanQuietDownloadOkList(Arrays.asList("https://x/other.zip", "https://x/g1b.zip")));

        // An unknown id gives a game with that id and aid "756", and nothing is added to the list.
        GameInfo unknown = facade.getGameInfo("zz");
        assertEquals("zz", unknown.getId());
        assertEquals("756", unknown.getAid());
        assertEquals(1, facade.getGameList().size());
    }

    @Test
    public void randomNavigateListKeepsTwoOfTheSameTypeThenOthers() {
        // Nothing stored yet: the options dialog's call must not fail.
        assertTrue(facade.getRandomNavigateList(4, null).isEmpty());

        // Seven entries: airport_yy, a, b and c of type t; d and e of type u; f with no type.
        AppPrefs.getInstance().setNavigateList("{\"datas\":["
                + "{\"id\":\"airport_yy\",\"type\":\"t\"},{\"id\":\"a\",\"type\":\"t\"},{\"id\":\"b\",\"type\":\"t\"},"
                + "{\"id\":\"c\",\"type\":\"t\"},{\"id\":\"d\",\"type\":\"u\"},{\"id\":\"e\",\"type\":\"u\"},"
                + "{\"id\":\"f\"}]}");
        // The pick is random, so the checks run over five rounds. With "" as the second argument,
        // neither airport_yy nor f is ever returned, so each draw of four is two of a, b and c
        // plus d and e.
        for (int round = 0; round < 5; round++) {
            List<Map<String, String>> got = facade.getRandomNavigateList(4, "");
            assertEquals(4, got.size());
            Set<String> ids = new HashSet<>();
            int sameType = 0;
            for (Map<String, String> m : got) {
                ids.add(m.get("id"));
                sameType += "t".equals(m.get("type")) ? 1 : 0;
            }
            assertEquals(4, ids.size());
            assertFalse(ids.contains("airport_yy"));
            assertFalse(ids.contains("f"));
            assertEquals(2, sameType);
        }
        // Entries of the stored list are registered as games.
        assertEquals("u", facade.getNavigateType("d"));
        assertEquals("d", facade.getGameInfo("d").getId());
        assertEquals(7, facade._getNavigateList().size());
        // Asking for 8 with "a" gives back only 7.
        assertEquals(7, facade.getRandomNavigateList(8, "a").size());
    }

    @Test
    public void interstitialNavigateDataGoesRoundRobin() {
        // Both return null until a login has stored navigate lists.
        assertNull(facade.getInterstitialAdNavigateData());
        assertNull(facade.getRandomAppNavigateList());
        facade.setLoginData("{\"data\":{\"is_show\":true,\"inter_navigate_list\":[{\"id\":1},{\"id\":2},{\"id\":3}]}}");
        StringBuilder order = new StringBuilder();
        // Four calls over three entries wrap around to the first one again: 1, 2, 3, 1.
        for (int i = 0; i < 4; i++) {
            order.append(facade.getInterstitialAdNavigateData().getId());
        }
        assertEquals("1231", order.toString());
    }

    @Test
    public void nativeAdOffsetsAreMergedFromTheBridge() {
        // With no saved config, the x offset for home is 39321.
        assertEquals(39321, facade.getNativeAdXOffset("home"));
        // The second reply only carries home_ad_ny, so home_ad_nx keeps the 5 from the first while
        // ny becomes 8; shop has no keys and stays at 39321.
        facade.getNativeAdConfigSaveHandler().complete("{\"home_ad_nx\":5,\"home_ad_ny\":6}");
        facade.getNativeAdConfigSaveHandler().complete("{\"home_ad_ny\":8}");
        assertEquals(5, facade.getNativeAdXOffset("home"));
        assertEquals(8, facade.getNativeAdYOffset("home"));
        assertEquals(39321, facade.getNativeAdXOffset("shop"));
    }
}
