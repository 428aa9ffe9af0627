/*
 * Keeps the app's game, navigation and ad-config data by passing almost every call straight to
 * AppDataModel, and adds its own handling only for server ad configuration and login data.
 * setLoginData parses the login payload into the inherited mAndroidLoginData field and then runs
 * cacheDynamicConfig. The two config getters read that field's "cfg" object first. When there is
 * no login data, no cfg object or no matching value, they fall back: integers come from
 * getServerAdConfigCache, and arrays come from the static GameDataFacade.DYNAMIC_CONFIG map. Until
 * setLoginData has received non-null data, every config read uses these fallbacks.
 */
package app.game.model;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DefaultDataEntity extends AppDataModel {
    @Override // app.game.model.AppDataModel
    public List<Map<String, String>> _getNavigateList() {
        return super._getNavigateList();
    }


    /**
     * The synchronized override locks on this entity, while GameDataFacade.addGameInfo locks on
     * the facade, so a call through the facade holds both locks in that order.
     */
    @Override // app.game.model.AppDataModel
    public synchronized void addGameInfo(GameInfo info) {
        super.addGameInfo(info);
    }

    @Override // app.game.model.AppDataModel
    public Object getAndroidLoginData() {
        return super.getAndroidLoginData();
    }

    @Override // app.game.model.AppDataModel
    public String getAppId(String url) {
        return super.getAppId(url);
    }

    @Override // app.game.model.AppDataModel
    public String getErgeDownloadUrl() {
        return super.getErgeDownloadUrl();
    }

    @Override // app.game.model.AppDataModel
    public String getErgePackageName() {
        return super.getErgePackageName();
    }

    @Override // app.game.model.AppDataModel
    public String getGameDowlUrlWithNavgate(String navigateId) {
        return super.getGameDowlUrlWithNavgate(navigateId);
    }

    @Override // app.game.model.AppDataModel
    public GameInfo getGameInfo(String gameId) {
        return super.getGameInfo(gameId);
    }

    @Override // app.game.model.AppDataModel
    public List<GameInfo> getGameList() {
        return super.getGameList();
    }

    @Override // app.game.model.AppDataModel
    public String getGameName(String gameId) {
        return super.getGameName(gameId);
    }

    @Override // app.game.model.AppDataModel
    public String getGameNameWithNavgate(String navigateId) {
        return super.getGameNameWithNavgate(navigateId);
    }

    @Override // app.game.model.AppDataModel
    public String getGameUrl(String gameId) {
        return super.getGameUrl(gameId);
    }

    @Override // app.game.model.AppDataModel
    public String getGameVersionWithNavgate(String navigateId) {
        return super.getGameVersionWithNavgate(navigateId);
    }

    @Override // app.game.model.AppDataModel
    public CompletionHandler<String> getNativeAdConfigSaveHandler() {
        return super.getNativeAdConfigSaveHandler();
    }

    @Override // app.game.model.AppDataModel
    public int getNativeAdXOffset(String areaName) {
        return super.getNativeAdXOffset(areaName);
    }

    @Override // app.game.model.AppDataModel
    public int getNativeAdYOffset(String areaName) {
        return super.getNativeAdYOffset(areaName);
    }

    @Override // app.game.model.AppDataModel
    public String getNavigateType(String navigateId) {
        return super.getNavigateType(navigateId);
    }

    @Override // app.game.model.AppDataModel
    public List<GameInfo2> getRandomAppNavigateList() {
        return super.getRandomAppNavigateList();
    }

    @Override // app.game.model.AppDataModel
    public List<Map<String, String>> getRandomNavigateList(int num, String id) {
        return super.getRandomNavigateList(num, id);
    }


    /**
     * Login cfg takes priority over the cache. For example, with cfg {"dc_banner":2},
     * getServerAdConfig("dc_banner") returns 2, and a key missing from cfg goes to
     * getServerAdConfigCache. A key that is present but null yields 0 through fastjson's
     * getIntValue and does not fall back.
     */
    @Override // app.game.model.AppDataModel
    public int getServerAdConfig(String key) {
        // The field is read once into a local, so the null check and the lookup use the same
        // object even if setLoginData replaces it in between.
        JSONObject mAndroidLoginData = this.mAndroidLoginData;
        if (mAndroidLoginData != null) {
            JSONObject cfg = mAndroidLoginData.getJSONObject("cfg");
            if (cfg != null && cfg.containsKey(key)) {
                return cfg.getIntValue(key);
            }
        }
        return getServerAdConfigCache(key);
    }


    /**
     * Returns a fresh list copied from the login cfg array when the key holds an array there.
     * Otherwise it returns whatever DYNAMIC_CONFIG holds for the key, cast to ArrayList as is.
     */
    public ArrayList<Object> getServerAdConfigArray(String key) {
        JSONObject json = this.mAndroidLoginData;
        if (json == null) {
            return (ArrayList<Object>) GameDataFacade.DYNAMIC_CONFIG.get(key);
        }
        json = json.getJSONObject("cfg");
        // A cfg value that is a number, string or object fails the instanceof test and falls
        // through to DYNAMIC_CONFIG, the same as a missing cfg object or an absent key.
        if (json != null && json.get(key) instanceof JSONArray) {
            JSONArray array = json.getJSONArray(key);
            ArrayList copy = new ArrayList();
            // Copying element by element means a caller that adds to or removes from the result
            // leaves the JSONArray held in the login data unchanged.
            for (int i = 0; i < array.size(); i++) {
                copy.add(array.get(i));
            }
            return copy;
        }

        return (ArrayList) GameDataFacade.DYNAMIC_CONFIG.get(key);
    }


    @Override // app.game.model.AppDataModel
    public int getServerAdConfigCache(String key) {
        return super.getServerAdConfigCache(key);
    }


    @Override // app.game.model.AppDataModel
    public String getVersion(String gameId) {
        return super.getVersion(gameId);
    }

    @Override // app.game.model.AppDataModel
    public boolean isAndroidLogin() {
        return super.isAndroidLogin();
    }

    @Override // app.game.model.AppDataModel
    public boolean isLandscapeGame(String gameId) {
        return super.isLandscapeGame(gameId);
    }

    @Override // app.game.model.AppDataModel
    public List<String> leanQuietDownloadOkList(List<String> downUrlList) {
        return super.leanQuietDownloadOkList(downUrlList);
    }

    @Override // app.game.model.AppDataModel
    public List<GameInfo> randomJuzhenData() {
        return super.randomJuzhenData();
    }

    /**
     * Locks this entity; GameDataFacade.setGameList also locks the facade before it arrives here.
     */
    @Override // app.game.model.AppDataModel
    public synchronized void setGameList(List<GameInfo> newList) {
        super.setGameList(newList);
    }

    @Override // app.game.model.AppDataModel
    public void setLoginData(Object data) {
        // A null argument is ignored, so the previous login data and its cached config stay in
        // effect.
        if (data != null) {
            // The payload is taken through toString, so a JSON string or any object whose toString
            // gives JSON will work; text that is not valid JSON makes fastjson throw before the
            // field changes. The field is assigned before cacheDynamicConfig runs, so that call
            // sees the new data.
            mAndroidLoginData = JSON.parseObject(data.toString());
            cacheDynamicConfig();
        }
    }

    @Override // app.game.model.AppDataModel
    public void setNavigateList(List<Map<String, String>> navigateList) {
        super.setNavigateList(navigateList);
    }

    @Override // app.game.model.AppDataModel
    public void addGameInfo(Map<String, String> map) {
        super.addGameInfo(map);
    }
}
