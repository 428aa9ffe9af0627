/*
 * Holds the app's in-memory game catalogue, navigation (cross-promotion) entries, native ad
 * offsets, recharge products and the parsed login response. setLoginData parses the login payload
 * and calls cacheDynamicConfig, which fills the two navigation lists and persists the server
 * config to AppPrefs. Config lookups go to the nested data.cfg.dynamic_cfg object first, then to
 * the prefs cache or built-in defaults. Navigation maps from setNavigateList or _getNavigateList
 * are also registered as GameInfo entries in gameList, which is updated by id so later lookups by
 * id or download URL find them.
 */
package app.game.model;

import android.text.TextUtils;
import android.util.Log;

import app.util.AppUtils;
import bwdwz.fxu.kq.CompletionHandler;
import app.stream.LogUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDataModel {
    protected List<GameInfo> gameList = new ArrayList();
    // 存导航数据
    protected List<Map<String,String >> navigateList = new ArrayList();
    protected List<GameInfo2> appNavigateDataList = new ArrayList();
    protected List<GameInfo2> interstitialAdNavigateDataList = new ArrayList();

    protected JSONObject mAndroidLoginData = null;

    /**
     * Round-robin cursor for getInterstitialAdNavigateData; it only grows and is reduced modulo
     * the list size at each read.
     */
    int currentNavigateIndex = 0;
    private Map<String, Integer> nativeConfig = new HashMap<>();


    /**
     * Merges the parsed JSON object into nativeConfig, so keys already stored are kept unless the
     * new data overwrites them.
     */
    private void nativeAdConfigSave(String data) {
        Map<String, Integer> tmp = (Map<String, Integer>) JSON.parse(data);
        nativeConfig.putAll(tmp);

    }

    /**
     * Builds the lookup key from areaName and the "_ad_nx" suffix, and returns 39321 when the key
     * has never been saved.
     */
    public int getNativeAdXOffset(String areaName) {
       String key = LogUtil.concat(areaName, "_ad_nx");
        if (nativeConfig.containsKey(key)) {
            return nativeConfig.get(key);
        }
        return 39321;
    }

    public int getNativeAdYOffset(String areaName) {
       String key = LogUtil.concat(areaName, "_ad_ny");
        if (nativeConfig.containsKey(key)) {
            return nativeConfig.get(key);
        }
        return 39321;
    }
    // 导航数据
    /**
     * 打乱并返回应用导航数据，没有数据时返回 null
     */
    public List<GameInfo2> getRandomAppNavigateList() {
        if (appNavigateDataList.size() == 0) {
            return null;
        }
        Collections.shuffle(appNavigateDataList);
        return appNavigateDataList;
    }


    /**
     * 轮流获取插屏广告导航数据
     */
    public GameInfo2 getInterstitialAdNavigateData() {
        if (interstitialAdNavigateDataList.size() == 0) {
            return null;
        }
        // With 3 entries, calls with the cursor at 0, 1, 2, 3 return entries 0, 1, 2 and then 0
        // again.
        GameInfo2 data = interstitialAdNavigateDataList.get(currentNavigateIndex % interstitialAdNavigateDataList.size());
        currentNavigateIndex++;
        return data;

    }

    /**
     * Static bridge that lets NativeAdConfigSaveHandler reach the private nativeAdConfigSave.
     */
    public static void forwardNativeAdConfigSave(AppDataModel appDataModel, String data) {
        appDataModel.nativeAdConfigSave(data);
    }
    /**
     * Linear search by the "id" value, returning the first matching map or null.
     */
    private Map<String, String> getNavigate(String navligeId) {
        for (Map<String, String> info : this.navigateList) {
            if (info.get("id").equals(navligeId)) {
                return info;
            }
        }
        return null;
    }


    private boolean isHasGameInfoWithUrl(String url) {
        for (GameInfo info : this.gameList) {
            if (!TextUtils.isEmpty(info.getDownUrl())
                    && info.getDownUrl().equals(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * If fewer than num entries exist, the whole list itself is returned unshuffled. Otherwise it
     * picks at most 2 random entries of the same type as id, then fills up to num from entries of
     * other types. For example, num 4 with 3 same-type and 5 other entries gives 2 same-type and 2
     * others.
     */
    public List<Map<String,String>> getRandomNavigateList(int num, String id){
        List<Map<String,String>> result = new ArrayList<>();

        // Loads the list from AppPrefs when memory is empty, so the size check below sees the
        // loaded entries.
        List<Map<String,String>> allList = _getNavigateList();
        if (this.navigateList.size() < num) {
            return this.navigateList;
        }
        // An empty id falls back to "airport_yy" for both the type lookup and the self-exclusion
        // below.
        String navigateId = TextUtils.isEmpty(id) ? "airport_yy" : id;
        String currType = getNavigateType(navigateId);
        List<Map<String,String>> typeList = new ArrayList<>();
        List<Map<String,String>> otherList = new ArrayList<>();
        for (Map<String,String> map : allList) {
            // Entries without a "type" key are left out of both pools. Entries with an empty id,
            // or with the id being excluded, are also skipped.
            if (!map.containsKey("type")) {
                continue;
            }
            if (TextUtils.isEmpty(map.get("id")) || map.get("id").equals(navigateId)) {
                continue;
            }
            if (map.containsKey("type") && !TextUtils.isEmpty(map.get("type")) && map.get("type").equals(currType)) {
                typeList.add(map);
            } else {
                otherList.add(map);
            }
        }
        while (result.size() < 2 && typeList.size() != 0) {
            result.add(typeList.remove((int) (Math.floor(Math.random() * typeList.size()))));
        }
        while (result.size() < num && otherList.size() != 0) {
            result.add(otherList.remove((int) (Math.floor(Math.random() * otherList.size()))));
        }
        return result;
    }


    public String getNavigateType(String navigateId){
        Map<String, String> info =getNavigate(navigateId);
        if(info != null) {
            return info.get("type");
        }
        return null;
    }



    public String getGameVersionWithNavgate(String navigateId){
        Map<String, String> info =getNavigate(navigateId);
        if(info != null) {
            return info.get("version");
        }
        return null;
    }

    public String getGameDowlUrlWithNavgate(String navigateId) {
        Map<String, String> info = getNavigate(navigateId);
        if (info != null) {
            return info.get("downUrl");
        }
        return null;
    }


    public String getGameNameWithNavgate(String navigateId) {
        Map<String, String> info = getNavigate(navigateId);
        if (info != null) {
            return info.get("name");
        }
        return null;

    }
    /**
     * Keeps only the URLs that match the download URL of some known GameInfo, in input order.
     */
    public List<String> leanQuietDownloadOkList(List<String> downUrlList){
        List<String> readlist = new ArrayList<String>();
        for(String url:downUrlList){
            if(isHasGameInfoWithUrl(url)){
                readlist.add(url);
            }
        }
        return readlist;
    }

    /**
     * Returns the in-memory list when it is non-empty. Otherwise it parses the "datas" array saved
     * in AppPrefs and registers each entry as a GameInfo. It caches the result only when the saved
     * JSON parses, and returns a fresh empty list when it does not.
     */
    public List<Map<String,String>> _getNavigateList(){
        if(navigateList.size()>0){
            return navigateList;
        }
        List<Map<String,String>> list = new ArrayList<Map<String,String>>();

        String navigateListStr = AppPrefs.getInstance().getNavigateList();
        JSONObject saved = (JSONObject) JSON.parse(navigateListStr);
        if (saved == null) return list;

        JSONArray datas = saved.getJSONArray("datas");
        for(int j = 0;j<datas.size(); j ++ ) {
            Map<String,String> mapObject = (Map<String,String>) JSON.parse(datas.get(j).toString());
            list.add(mapObject);
            addGameInfo(mapObject);
        }
        navigateList = list;
        return list;
    }


    /**
     * Returns the live JSONObject, not a copy.
     */
    public Object getAndroidLoginData() {
        return mAndroidLoginData;
    }

    public String getErgePackageName() {
        if (mAndroidLoginData != null && mAndroidLoginData.containsKey("erge_package_name")) {
            return mAndroidLoginData.getString("erge_package_name");
        }
        return "com.yywl.txmeg";
    }

    public String getErgeDownloadUrl() {
        if (mAndroidLoginData != null && mAndroidLoginData.containsKey("erge_download_url")) {
            return mAndroidLoginData.getString("erge_download_url");
        }
        return "";
    }

    public String getVersion(String appId){
        GameInfo info = getGameInfo(appId);
        if(info!=null){
            return info.getVersion();
        }else{
            return getGameVersionWithNavgate(appId);
        }
    }

    public String getGameName(String appId) {
        GameInfo info = getGameInfo(appId);
        if (info != null) {
            return info.getName();
        } else {
            return getGameNameWithNavgate(appId);
        }
    }



    public String getGameUrl(String appId){
        GameInfo info = getGameInfo(appId);
        if(info!=null){
            return info.getDownUrl();
        }else{
            return getGameDowlUrlWithNavgate(appId);
        }

    }



    /**
     * Clears recharges first, so the list reflects only this array. Each element goes through a
     * JSON string round trip to become a ProductInfo.
     */
    public void saveRechargeData(JSONArray objectList){
        recharges.clear();
        for(int size = 0;size<objectList.size();size++){
            ProductInfo product = JSON.parseObject(objectList.getJSONObject(size).toJSONString(),ProductInfo.class);
            recharges.add(product);
        }

    }

    /**
     * A null argument keeps the previous login data. Otherwise data.toString() is parsed and
     * cacheDynamicConfig runs straight away on the new object.
     */
    public void setLoginData(Object data) {
        if(data != null){
            mAndroidLoginData = JSON.parseObject(data.toString());
            cacheDynamicConfig();
        }
    }

    /**
     * Finds the id of the first game whose download URL equals url, or returns null.
     */
    public String getAppId(String url){
        for (GameInfo info : gameList) {
            if(info.getDownUrl()!=null && info.getDownUrl().equals(url)){
                return info.getId();
            }
        }
        return null;
    }


    public void updateVipEndTime(long time) {
        if (mAndroidLoginData != null) {
            mAndroidLoginData.put("vip_endtime", time);
        }
    }

    public Long getVipEndTime() {
        long defaultLongTime = (long) 0 * 1000;
        if (mAndroidLoginData != null) {

            // A missing "vip_endtime" key yields 0 from getLongValue.
            return mAndroidLoginData.getLongValue("vip_endtime");
        }
        return Long.valueOf(defaultLongTime);
    }

    public void updateIsShowTypes(JSONArray list) {
        if (mAndroidLoginData != null) {
            // The list is written both at the top level and inside the nested "data" object, so
            // the two copies stay the same.
            mAndroidLoginData.put("is_show_types", list);
            if (mAndroidLoginData.containsKey("data")) {
                mAndroidLoginData.getJSONObject("data").put("is_show_types", list);
            }
        }
    }

    public void updateCoin(int coin) {
        if (mAndroidLoginData != null) {
            mAndroidLoginData.put("coin", coin);
        }
    }


    public int getCoin() {
        if (mAndroidLoginData != null) {
            return mAndroidLoginData.getIntValue("coin");
        }
        return 0;
    }

    public void setExtraData(JSONObject extraData) {
        if (mAndroidLoginData != null) {
            mAndroidLoginData.put("extra_data", extraData);
        }
    }

    public boolean isAndroidLogin() {
        return mAndroidLoginData != null;
    }

    /**
     * Returns true for every id; gameId is not read.
     */
    public boolean isLandscapeGame(String gameId) {
        return true;
    }



    /**
     * Replaced as a whole by saveRechargeData.
     */
    public List<ProductInfo> recharges = new ArrayList<>();



    /**
     * Reads data.cfg.dynamic_cfg[key] from the login data. For example,
     * {"data":{"cfg":{"dynamic_cfg":{"dc_banner":3}}}} gives 3 for "dc_banner". If any level is
     * missing or a parse error is thrown, it falls back to getServerAdConfigCache.
     */
    public int getServerAdConfig(String key) {
        if (mAndroidLoginData != null && mAndroidLoginData.containsKey("data")) {
            JSONObject data = mAndroidLoginData.getJSONObject("data");
            if (data != null && data.containsKey("cfg")) {
                try {
                    JSONObject cfg = data.getJSONObject("cfg");
                    if (cfg.containsKey("dynamic_cfg")) {
                        JSONObject dynamicCfg = cfg.getJSONObject("dynamic_cfg");
                        if (dynamicCfg.containsKey(key)) {
                            return dynamicCfg.getIntValue(key);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return getServerAdConfigCache(key);
    }
    /**
     * Same path as getServerAdConfig, but it returns "" instead of consulting any cache when the
     * key is not found.
     */
    public String getServerAdConfigString(String key) {
        if (mAndroidLoginData != null && mAndroidLoginData.containsKey("data")) {
            JSONObject data = mAndroidLoginData.getJSONObject("data");
            if (data != null && data.containsKey("cfg")) {
                try {
                    JSONObject cfg = data.getJSONObject("cfg");
                    if (cfg.containsKey("dynamic_cfg")) {
                        JSONObject dynamicCfg = cfg.getJSONObject("dynamic_cfg");
                        if (dynamicCfg.containsKey(key)) {
                            return dynamicCfg.getString(key);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


    /**
     * Writes into dynamic_cfg when it exists, or else straight into cfg, which matches what
     * cacheDynamicConfig persists. Nothing happens unless the login data holds data.cfg.
     */
    public void addDynamicCfgItem(String key, int value) {
        if (mAndroidLoginData != null && mAndroidLoginData.containsKey("data")) {
            JSONObject data = mAndroidLoginData.getJSONObject("data");
            if (data != null && data.containsKey("cfg")) {
                try {
                    JSONObject cfg = data.getJSONObject("cfg");
                    JSONObject dynamicCfg = null;
                    if (cfg.containsKey("dynamic_cfg")) {
                        dynamicCfg = cfg.getJSONObject("dynamic_cfg");
                    } else {
                        dynamicCfg = cfg;
                    }
                    dynamicCfg.put(key, value);
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * The prefs cache is read only when no login data is present. Once logged in, a key absent
     * from the live config falls straight to GameDataFacade.DYNAMIC_CONFIG.
     */
    public int getServerAdConfigCache(String key) {
        if (!isAndroidLogin()) {
            Map<String, Object> dynamicConfig = AppPrefs.getInstance().getDynamicConfig();
            if (dynamicConfig != null && dynamicConfig.containsKey(key)) {
                return (int) dynamicConfig.get(key);
            }
        }
        return (int) GameDataFacade.DYNAMIC_CONFIG.get(key);
    }

    /**
     * Runs on each setLoginData. It sets the online-version flag from data.is_show (false when
     * absent), both in memory and in prefs. It then appends navigation entries and persists the
     * config for use before the next login.
     */
    public void cacheDynamicConfig() {
        if (mAndroidLoginData!= null && mAndroidLoginData.containsKey("data")) {
            JSONObject data = mAndroidLoginData.getJSONObject("data");
            if (data == null) {
                Log.e("jsw", "cacheDynamicConfig: ERR~!");
                return;
            }
            boolean is_online_version = data.getBooleanValue("is_show");
            AppUtils.isOnlineVersion = is_online_version;
            AppPrefs.getInstance().saveIsOnlineVersionCache(is_online_version);
            // navigate_list
            if (data.containsKey("navigate_list")) {
                JSONArray navigateList = data.getJSONArray("navigate_list");
                for (int j = 0; j < navigateList.size(); j++) {
                    JSONObject object = navigateList.getJSONObject(j);
                    GameInfo2 info = JSON.parseObject(object.toString(), GameInfo2.class);
                    // Entries are appended and the lists are not cleared here, so each call adds
                    // to what earlier calls loaded.
                    appNavigateDataList.add(info);
                }
            }

            if (data.containsKey("inter_navigate_list")) {
                JSONArray interNavigateList = data.getJSONArray("inter_navigate_list");
                for (int j = 0; j < interNavigateList.size(); j++) {
                    JSONObject object = interNavigateList.getJSONObject(j);
                    GameInfo2 info = JSON.parseObject(object.toString(), GameInfo2.class);
                    interstitialAdNavigateDataList.add(info);
                }
            }



            // Persists dynamic_cfg when present, or the whole cfg object otherwise. Exceptions are
            // only logged, so the navigation lists loaded above are kept.
            try {
                if (data.containsKey("cfg")) {
                    JSONObject tmp = data.getJSONObject("cfg");
                    if (tmp != null && tmp.containsKey("dynamic_cfg")) {
                        tmp = tmp.getJSONObject("dynamic_cfg");
                        AppPrefs.getInstance().cacheDynamicConfig(tmp);
                    } else {
                        AppPrefs.getInstance().cacheDynamicConfig(tmp);
                    }
                }
            } catch (Exception e) {
                Log.d("data", "cacheDynamicConfig: " + e);
            }
        }

    }

    /**
     * Replaces the list reference and registers every entry in gameList, updating games whose id
     * is already known.
     */
    public void setNavigateList(List<Map<String,String>> navigateList){
        this.navigateList = navigateList;
        for (Map<String, String> stringStringMap : navigateList) {
            addGameInfo(stringStringMap);
        }
    }
    /**
     * Copies the map's id, name, imgurl, downUrl, version and name_zh values into a new GameInfo
     * before the id-based upsert.
     */
    public void addGameInfo(Map<String, String> map) {
        addGameInfo(
            new GameInfo(
                map.get("id"),
                map.get("name"),
                map.get("imgurl"),
                map.get("downUrl"),
                map.get("version"),
                map.get("name_zh")
            )
        );
    }
    /**
     * Synchronized together with setGameList. It updates the first game with the same id in place,
     * adds the game otherwise, and ignores null.
     */
    public synchronized void addGameInfo(GameInfo info) {
        if (info != null) {
            /*
            已有同 id 的游戏时更新其信息，否则加入列表
             */
            for (GameInfo o : gameList) {
                if (o != null && o.getId() != null && o.getId().equals(info.getId())) {
                    o.setGameInfo(info);
                    return;
                }
            }

            gameList.add(info);
        }
    }

    /**
     * Never returns null. For an unknown id it builds a new GameInfo carrying that id, which is
     * not added to gameList.
     */
    public GameInfo getGameInfo(String id){
        for (GameInfo info:gameList) {
            if(info.getId()!=null && info.getId().equals(id)){
                return info;
            }
        }
        /*
                找不到时返回一个带默认 aid 的游戏信息
        */
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAid("magic_town_yy");
        gameInfo.setId(id);
        gameInfo.setAid("756");
        return gameInfo;
    }

    public CompletionHandler<String> getNativeAdConfigSaveHandler() {
        return new NativeAdConfigSaveHandler(this);
    }
    public List<GameInfo> getGameList(){
        return gameList;
    }

    /**
     * 生成矩阵数据，最多 9 个
     */
    public List<GameInfo> randomJuzhenData() {
        List<GameInfo> result = new ArrayList<>();
        for (GameInfo info:gameList) {
            result.add(info);
        }
        if (result.size() <= 9) {
            return result;
        }
        while (result.size() > 9) {
            result.remove((int) (Math.floor(Math.random() * result.size())));
        }
        return result;
    }

    /**
     * Replaces the list reference rather than copying its contents.
     */
    public synchronized void setGameList(List<GameInfo> newList) {
        gameList  = newList;
    }

}
