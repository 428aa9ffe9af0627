/*
 * Offers a single, lazily created instance that app code uses to reach one AppDataModel, a
 * DefaultDataEntity built in the constructor, and it forwards game, navigation, config, coin and
 * VIP calls to it. Beyond forwarding, it holds store state itself: the store goods array, the
 * saved shop response and the last currency code. generateRechargeData asks the billing Helper for
 * details of every recharge product id, and assembleRechargeData merges those details into the
 * stored ProductInfo objects. updateLoginData spreads a login payload into prefs, VIP end time,
 * extra data, show types and coin. If ads should then be cleared, it posts a runnable to the game
 * activity's UI thread. Most internal calls go through getInstance() rather than this, so they
 * reach the singleton.
 */
package app.game.model;

import android.text.TextUtils;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fun.app.sdk.billing.Helper;

import app.ads.AdCallbackHandler;
import app.game.GameActivity2;
import app.video.player.ClickRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GameDataFacade {
    /**
     * These are key names for server config values. The methods below look up some keys, such as
     * "dc_h_open", "dc_h2_open" and "dc_banner_pos", as literal strings rather than through these
     * constants.
     */
    public static final String AD_INT_TIME = "ad_int_time";
    public static final String AD_TIME_LOW_3MIN = "ad_time_low_3min";
    public static final String AD_TIME_OVER_5MIN = "ad_time_over_5min";
    public static final String DC_AD_STRATEGY = "dc_ad_strategy";

    public static final String DC_AD_TYPE = "dc_ad_type";
    public static final String DC_AGE_REPORT = "dc_age_report";
    public static final String DC_AGE_TIP = "dc_age_tip";
    public static final String DC_BANNER = "dc_banner";
    public static final String DC_BANNERMREC = "dc_bannermrec";
    public static final String DC_BANNERTIME = "dc_bannertime";
    public static final String DC_BANNER_POS = "dc_banner_pos"; // banner 位置

    public static final String DC_B_MAX_NUM = "dc_b_max_num";

    public static final String DC_B_WAIT_TIME = "dc_b_wait_time";

    public static final String DC_CENTER = "dc_center";
    public static final String DC_CYAD = "dc_cyad";
    public static final String DC_GAMECENTER = "dc_a_gamecenter";
    public static final String DC_H2_CPREC = "dc_h2_cprec";
    public static final String DC_H2_OPEN = "dc_h2_open";
    public static final String DC_H_CPREC = "dc_h_cprec";
    public static final String DC_H_OPEN = "dc_h_open";
    public static final String DC_H_URL = "dc_h_url";
    public static final String DC_IN = "dc_in";
    public static final String DC_NATIVE = "dc_native";
    public static final String DC_NEWUSER_ONLYVIDEO = "dc_newuser_onlyvideo";
    public static final String DC_OCEANENGINE = "dc_oceanengine";
    public static final String DC_OPEN_USERLOG = "dc_open_userlog";
    public static final String DC_PB = "dc_pb_store_and_juzhen";

    public static final String DC_PRIVACY = "dc_Privacy";
    public static final String DC_QZ_INT = "dc_qz_int";
    public static final String DC_SCORE_WINDOW = "dc_score_window";
    public static final String DC_SDELAY = "dc_sdelay";
    public static final String DC_SPLASH = "dc_splash";
    public static final String DC_SPLASH_DAY = "dc_splash_day";
    public static final String DC_SWITCH = "dc_switch";
    
    public static final String DC_VIVO_OPPO_ADINIT = "dc_vivo_oppo_adinit";
    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static GameDataFacade instance = null;
    /**
     * A static map shared with DefaultDataEntity.getServerAdConfigArray, which reads it whenever
     * the login cfg holds no array for a key.
     */
    public static Map<String, Object> DYNAMIC_CONFIG = new DefaultDynamicConfig();

    /**
     * Assigned once in the constructor; each delegating method in this class forwards to this
     * object.
     */
    private AppDataModel dataEntity = null;
    /**
     * With the ids listed here, customAdApp's check for "756" is true.
     */
    List<String> customAdLogicApp = Arrays.asList("674", "784", "786", "746", "759", "756");

    /**
     * Currency code written by assembleRechargeData, used as a price prefix when the store gives
     * no formatted price string.
     */
    public String symbol = "";
    public int mydateVerision = 1;

    /**
     * Store goods details saved by cacheGoogleGoodsInfo; null means none have arrived, which
     * isHasGoogleGoodsInfo and getShopInfoNative both check.
     */
    JSONArray googleGoodsArray = null;
    private JSONObject shopInfo = null;

    public GameDataFacade() {
        dataEntity = new DefaultDataEntity();
    }

    public static void initAdSdk() {
        clearAdsOnLogin();
    }

    /**
     * Pulls the first decimal number out of free text. For "US$1.99 ", it skips "US$" because
     * nothing has been collected yet, keeps "1.99", and stops at the space, giving 1.99. A dot
     * before any digit is dropped, so ".5" gives 5.0; a second dot ends the number, so "1.2.3"
     * gives 1.2. Null, empty or digit-free text gives 0.0 through the caught parse failure.
     */
    private static float getDoubleValue(String paramString) {
        if ((paramString == null) || (paramString.length() == 0)) {
            return 0.0f;
        }
        StringBuffer stringBuffer = new StringBuffer();
        char[] arrayOfChar = paramString.toCharArray();
        int k = 0;
        // collects the first number in the string, stopping at the first character that ends it
        while (k < arrayOfChar.length) {
            char c = arrayOfChar[k];
            if ((c >= '0') && (c <= '9')) {
                stringBuffer.append(c);
            } else if (c == '.') {
                if (stringBuffer.length() != 0) {
                    if (stringBuffer.indexOf(".") != -1) {
                        break;
                    }
                    stringBuffer.append(c);
                }
            } else if (stringBuffer.length() != 0) {
                break;
            }
            k++;
        }
        try {
            return Float.parseFloat(stringBuffer.toString());
        } catch (Exception localException) {
            return 0.0f;
        }
    }

    /**
     * The method lock and the inner block both use the class monitor, so at most one instance is
     * ever created, even with concurrent first calls.
     */
    public static synchronized GameDataFacade getInstance() {
        GameDataFacade localGameDataFacade;
        synchronized (GameDataFacade.class) {
            if (instance == null) {
                instance = new GameDataFacade();
            }
            localGameDataFacade = instance;
        }
        return localGameDataFacade;
    }

    /**
     * Clears ads through the AdCallbackHandler singleton; the pending-ad flag it reads has no
     * effect on that call.
     */
    private static void clearAdsOnLogin() {
        AdCallbackHandler handler = AdCallbackHandler.getInstance();
        boolean isShowing = GameActivity2.adShowPending;
        handler.clearAds();
    }

    public List<Map<String, String>> _getNavigateList() {
        return this.dataEntity._getNavigateList();
    }

    public synchronized void addGameInfo(GameInfo info) {
        this.dataEntity.addGameInfo(info);
    }

    public void addGameInfo(Map<String, String> map) {
        this.dataEntity.addGameInfo(map);
    }

    /**
     * getRecharges copies the list but not the ProductInfo objects, so every price and text set
     * here also changes the entries held by the data entity. The first pass gives each product a
     * default text of "$" plus its stored price. The second pass overwrites the price and text
     * only for products that have a matching store entry.
     */
    public List<ProductInfo> assembleRechargeData(JSONArray paramJSONArray) {
        List<ProductInfo> list = getRecharges();
        ArrayList<ProductInfo> arrayList = new ArrayList<>();
        Iterator<ProductInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            ProductInfo productInfo = iterator.next();
            productInfo.setPriceText("$" + productInfo.getPrice());
        }
        iterator = list.iterator();
        while (iterator.hasNext()) {
            ProductInfo productInfo = iterator.next();
            // Entries without "sku" or "priceCurrencyCode", or whose sku is a different product
            // id, are skipped; the first full match ends the search for this product.
            for (int b = 0; b < paramJSONArray.size(); b++) {
                JSONObject jSONObject = paramJSONArray.getJSONObject(b);
                if (!jSONObject.containsKey("sku") || !jSONObject.getString("sku").equals(productInfo.getProduct_id()) || !jSONObject
                        .containsKey("priceCurrencyCode")) {
                    continue;
                }

                String str = jSONObject.getString("priceCurrencyCode");
                getInstance().symbol = str;
                // The store price is in micro-units. For example, 1990000 micros becomes 1.99, and
                // a missing price_amount_micros reads as 0.
                float price =
                        (jSONObject.getLongValue("price_amount_micros") * 1.0F) / 1000000.0F;
                productInfo.setPrice(price);
                // The store's own formatted price string is used if it is present and not empty;
                // otherwise the text is built from symbol and the converted number, for example
                // "USD1.99".
                if (jSONObject.containsKey("price") && !TextUtils
                        .isEmpty(jSONObject.getString("price"))) {
                    productInfo.setPriceText(jSONObject.getString("price"));
                } else {
                    productInfo.setPriceText(symbol + price);
                }
                break;
            }
            arrayList.add(productInfo);
        }
        return arrayList;
    }

    public void cacheGoogleGoodsInfo(JSONArray paramJSONArray) {
        this.googleGoodsArray = paramJSONArray;
    }

    public boolean customAdApp() {
        return this.customAdLogicApp.contains("756");
    }

    /* Picks 0 or 1 weighted by dc_h_open / dc_h2_open; -1 when both are off. */
    public int customAdType() {
        // Example: with dc_h_open = 3 and dc_h2_open = 1, sum is 4 and rand falls in 0–3. Values
        // 0–2 fall under the running total 3 and return 0, while 3 falls under 4 and returns 1.
        // Because rand is always below sum, the loop returns before the last line.
        int i = getServerAdConfig("dc_h_open");
        int j = getServerAdConfig("dc_h2_open");
        if (i <= 0 || j <= 0) {
            if (i > 0) {
                return 0;
            }
            if (j > 0) {
                return 1;
            }
            return -1;
        }

        int[] weightArr = {i, j};
        int sum = 0;
        for (int k = 0; k < 2; k++) {
            sum += weightArr[k];
        }

        int rand = (int) (Math.random() * ((double) sum));
        for (int l = 0, m = 0; l < 2; l++) {
            m += weightArr[l];
            if (rand < m) {
                return l;
            }
        }

        return 1;

    }

    /**
     * The lookup is asynchronous: product ids are taken from the stored recharges in order, and
     * the results go to a RechargeDataHandler that holds this facade and the caller's listener.
     */
    public void generateRechargeData(final RechargeDataListener paramRechargeDataListener) {
        final ArrayList<String> paramList = getProductList();
        Helper.getGoodsInfo(paramList, new RechargeDataHandler(this, paramRechargeDataListener));
    }

    /**
     * The login data is parsed again from its string form. An is_show_types array under "data" is
     * preferred over one at the top level, and the fixed seven-element default is used when there
     * is no login data or when neither place has the key.
     */
    public JSONArray getAdSwitchConfig() {
        Object androidLoginData = getAndroidLoginData();
        if (androidLoginData != null) {
            JSONObject loginData = JSON.parseObject(androidLoginData.toString());
            if (loginData != null && loginData.containsKey("data")
                    && loginData.getJSONObject("data").containsKey("is_show_types")) {
                return loginData.getJSONObject("data").getJSONArray("is_show_types");
            } else if (loginData != null && loginData.containsKey("is_show_types")) {
                return loginData.getJSONArray("is_show_types");
            }
        }
        return JSON.parseArray("[1,1,1,0,2,1,0]");
    }

    public Object getAndroidLoginData() {
        return this.dataEntity.getAndroidLoginData();
    }

    public String getAppId(String url) {
        return this.dataEntity.getAppId(url);
    }

    /**
     * Returns 0 before Android login; after login, it returns the dc_banner_pos config value,
     * which follows getServerAdConfig's cfg-then-cache order.
     */
    public int getBannerPosition() {
        if (getInstance().isAndroidLogin()) {
            return getInstance().getServerAdConfig("dc_banner_pos");
        } else {
            return 0;
        }
    }

    public int getCoin() {
        return this.dataEntity.getCoin();
    }


    public AppDataModel getDataEntity() {
        return this.dataEntity;
    }


    public String getErgeDownloadUrl() {
        return this.dataEntity.getErgeDownloadUrl();
    }


    public String getErgePackageName() {
        return this.dataEntity.getErgePackageName();
    }

    public String getGameDowlUrlWithNavgate(String navigateId) {
        return this.dataEntity.getGameDowlUrlWithNavgate(navigateId);
    }

    public GameInfo getGameInfo(String gameId) {
        return this.dataEntity.getGameInfo(gameId);
    }

    public List<GameInfo> getGameList() {
        return this.dataEntity.getGameList();
    }

    public String getGameName(String gameId) {
        return this.dataEntity.getGameName(gameId);
    }

    public String getGameNameWithNavgate(String navigateId) {
        return this.dataEntity.getGameNameWithNavgate(navigateId);
    }

    public String getGameUrl(String gameId) {
        return this.dataEntity.getGameUrl(gameId);
    }

    public String getGameVersionWithNavgate(String navigateId) {
        return this.dataEntity.getGameVersionWithNavgate(navigateId);
    }

    public GameInfo2 getInterstitialAdNavigateData() {
        return this.dataEntity.getInterstitialAdNavigateData();
    }

    public CompletionHandler<String> getNativeAdConfigSaveHandler() {
        return this.dataEntity.getNativeAdConfigSaveHandler();
    }

    public int getNativeAdXOffset(String areaName) {
        return this.dataEntity.getNativeAdXOffset(areaName);
    }

    public int getNativeAdYOffset(String areaName) {
        return this.dataEntity.getNativeAdYOffset(areaName);
    }

    public String getNavigateType(String navigateId) {
        return this.dataEntity.getNavigateType(navigateId);
    }

    /**
     * Returns the status of the first product whose id matches exactly, or -1 when none does.
     */
    public int getOrderdType(String paramString) {
        Iterator<ProductInfo> iterator = getRecharges().iterator();
        while (iterator.hasNext()) {
            ProductInfo productInfo = iterator.next();
            if (productInfo.getProduct_id().equals(paramString)) {
                return productInfo.getStatus();
            }
        }
        return -1;
    }

    /**
     * Ids are listed in the same order as the stored recharges, and that order is the one sent to
     * the store lookup in generateRechargeData.
     */
    public ArrayList<String> getProductList() {
        ArrayList<String> list = new ArrayList<>();
        List<ProductInfo> list1 = dataEntity.recharges;
        for (ProductInfo object : list1) {
            list.add(object.getProduct_id());
        }
        return list;
    }

    public List<GameInfo2> getRandomAppNavigateList() {
        return this.dataEntity.getRandomAppNavigateList();
    }

    public List<Map<String, String>> getRandomNavigateList(int num, String id) {
        return this.dataEntity.getRandomNavigateList(num, id);
    }

    /**
     * Returns the shared ProductInfo for the first exact id match, or null when no product
     * matches.
     */
    public ProductInfo getRechargeDataById(String paramString) {
        Iterator<ProductInfo> iterator = getRecharges().iterator();
        while (iterator.hasNext()) {
            ProductInfo productInfo = iterator.next();
            if (productInfo.getProduct_id().equals(paramString)) {
                return productInfo;
            }
        }
        return null;
    }

    /**
     * Indexes a fresh copy of the recharge list, so an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public ProductInfo getRechargeDataWithIdx(int paramInt) {

        return getRecharges().get(paramInt);
    }

    /**
     * Returns a new list each time, so callers can add, remove or reorder entries without
     * affecting the stored list, but the ProductInfo elements are the stored objects themselves.
     */
    public List<ProductInfo> getRecharges() {
        ArrayList<ProductInfo> arrayList = new ArrayList();
        List<ProductInfo> list = this.dataEntity.recharges;
        for (ProductInfo productInfo : list) {
            arrayList.add(productInfo);
        }
        return arrayList;
    }

    public int getServerAdConfig(String key) {
        return this.dataEntity.getServerAdConfig(key);
    }

    public int getServerAdConfigCache(String key) {
        return this.dataEntity.getServerAdConfigCache(key);
    }

    public String getServerAdConfigString(String key) {
        return this.dataEntity.getServerAdConfigString(key);
    }

    /**
     * Returns the saved shop response unchanged unless goods details are cached and the response
     * has data.recharge. In that case, data.recharge is replaced with a copy of the goods array
     * made by serializing it and parsing it back. This changes the stored shopInfo itself, so
     * later edits to that copy do not reach googleGoodsArray.
     */
    public JSONObject getShopInfoNative() {
        if (googleGoodsArray == null || this.shopInfo == null || !this.shopInfo.containsKey("data") || !this.shopInfo
                .getJSONObject("data").containsKey("recharge")) {
            return this.shopInfo;
        }
        JSONArray jsonarray = JSON.parseArray(googleGoodsArray.toJSONString());
        this.shopInfo.getJSONObject("data").put("recharge", jsonarray);
        return this.shopInfo;
    }

    public String getVersion(String gameId) {
        return this.dataEntity.getVersion(gameId);
    }

    public Long getVipEndTime() {
        return this.dataEntity.getVipEndTime();
    }

    public boolean isAndroidLogin() {
        return this.dataEntity.isAndroidLogin();
    }

    /**
     * True when either a VIP period is active or the login extra data grants free_ad.
     */
    public boolean isClearAds() {
        return !isVIP() && !isFreeAd() ? false : true;
    }

    /**
     * Requires, in order, an Android login, login data that is a JSONObject, an object under
     * extra_data, and an unlock_sub_game entry. Only the presence of the free_ad key is tested,
     * not its value.
     */
    public boolean isFreeAd() {

        if (!isAndroidLogin()) {
            return false;
        }

        JSONObject jsonObject = (JSONObject) getAndroidLoginData();
        if (jsonObject == null) {
            return false;
        }
        JSONObject extraData = null;
        if (jsonObject.containsKey("extra_data") && jsonObject.get("extra_data") instanceof JSONObject) {
            extraData = jsonObject.getJSONObject("extra_data");
        } else {
            return false;
        }

        if (extraData.containsKey("unlock_sub_game")) {
            return extraData.getJSONObject("unlock_sub_game")
                    .containsKey("free_ad");
        } else {
            return false;
        }

    }


    public boolean isHasGoogleGoodsInfo() {
        return (googleGoodsArray != null);
    }

    public boolean isLandscapeGame(String gameId) {
        return this.dataEntity.isLandscapeGame(gameId);
    }

    /**
     * The end time is compared against the current time in whole seconds. For example, an end time
     * of 1000 when the clock reads 999000 ms gives 1000 - 999 = 1 > 0, so the user counts as VIP.
     */
    public boolean isVIP() {
        return ((Long) getVipEndTime())
                .longValue() - System.currentTimeMillis() / 1000L > 0L;
    }

    public List<String> leanQuietDownloadOkList(List<String> downUrlList) {
        return this.dataEntity.leanQuietDownloadOkList(downUrlList);
    }

    public List<GameInfo> randomJuzhenData() {
        return this.dataEntity.randomJuzhenData();
    }

    public void saveRechargeData(JSONArray paramJSONArray) {
        this.dataEntity.saveRechargeData(paramJSONArray);
    }

    public void saveShopResponse(JSONObject paramJSONObject) {
        this.shopInfo = paramJSONObject;
    }

    /**
     * Extra data is dropped when no Android login is active, so updateLoginData has no effect on
     * extra data before login.
     */
    public void setExtraData(JSONObject extraData) {
        if (isAndroidLogin()) {
            this.dataEntity.setExtraData(extraData);
        }
    }

    public synchronized void setGameList(List<GameInfo> newList) {
        this.dataEntity.setGameList(newList);
    }

    public void setLoginData(Object data) {
        this.dataEntity.setLoginData(data);
    }

    public void setNavigateList(List<Map<String, String>> navigateList) {
        this.dataEntity.setNavigateList(navigateList);
    }

    public void updateCoin(int coin) {
        this.dataEntity.updateCoin(coin);
    }

    public void updateIsShowTypes(JSONArray showTypes) {
        this.dataEntity.updateIsShowTypes(showTypes);
    }

    /**
     * Applies the payload in a fixed order. If extra_data is present, it is stored whole; if
     * unlock_sub_game is also present at the top level, the stored extra data is then replaced by
     * an object holding only a copy of it. Either unlock_sub_game can set the VIP end time from
     * alltheme_rooms, but a positive vip_endtime is applied last and wins. The final check runs
     * after all updates, so it sees the new VIP and free-ad state.
     */
    public void updateLoginData(JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        if (paramJSONObject.containsKey("userid")) {
            String str = paramJSONObject.getString("userid");
            AppPrefs.getInstance().setTempOpenId(str);
        }

        if (paramJSONObject.containsKey("extra_data")) {
            JSONObject extraData = paramJSONObject.getJSONObject("extra_data");
            if (extraData.containsKey("unlock_sub_game") && extraData
                    .getJSONObject("unlock_sub_game").containsKey("alltheme_rooms")) {
                long l = extraData.getJSONObject("unlock_sub_game").getLong("alltheme_rooms");
                if (l > 0L) {
                    getInstance().updateVipEndTime(l);
                }
            }
            getInstance().setExtraData(extraData);
        }
        if (paramJSONObject.containsKey("unlock_sub_game")) {
            if (paramJSONObject.getJSONObject("unlock_sub_game").containsKey("alltheme_rooms")) {
                long l = paramJSONObject.getJSONObject("unlock_sub_game").getLong("alltheme_rooms");
                if (l > 0L) {
                    getInstance().updateVipEndTime(l);
                }
            }
            JSONObject exdata = new JSONObject();
            // Serializing and parsing back makes a separate copy, so later edits to the incoming
            // payload do not reach the stored extra data.
            exdata.put("unlock_sub_game", JSON.parse(paramJSONObject.getJSONObject("unlock_sub_game").toJSONString()));
            getInstance().setExtraData(exdata);
        }
        if (paramJSONObject.containsKey("is_show_types")) {
            GameDataFacade.getInstance()
                    .updateIsShowTypes(paramJSONObject.getJSONArray("is_show_types"));
        }

        if (paramJSONObject.containsKey("coin")) {
            getInstance().updateCoin(paramJSONObject.getIntValue("coin"));
        }
        if (paramJSONObject.containsKey("vip_endtime")) {
            long l = paramJSONObject.getLong("vip_endtime");
            // A zero or negative value is ignored, which keeps the previously stored end time.
            if (l > 0L) {
                getInstance().updateVipEndTime(l);
            }
        }

        // The runnable is posted only when the game activity exists, and it runs on that
        // activity's UI thread.
        if (GameActivity2.instance != null && getInstance().isClearAds()) {
            GameActivity2.instance.runOnUiThread(new ClickRunnable(13));
        }
    }

    public void updateVipEndTime(long paramLong) {
        this.dataEntity.updateVipEndTime(paramLong);
    }
}
