/*
 * Holds one game's id, names, package and image URLs. Strings default to empty and the id to 0.
 * Only the banner cover URL is derived: it is built on first read from login data supplied by
 * GameDataFacade and then cached in its field.
 */
package app.game.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public final class GameInfo2 {
    int id = 0;
    String game_name = "";
    String real_name = "";
    String package_name = "";
    String pic_url = "";

    String banner_cover_url = "";

    /**
     * While banner_cover_url is null or empty, reads cdn_domain from the facade's login data and
     * appends shareImg/, the game name and /banner_cover.jpg. For example, game_name alpha yields
     * the cdn value followed by shareImg/alpha/banner_cover.jpg.
     */
    public String getBanner_cover_url() {
        if(TextUtils.isEmpty(banner_cover_url)){
            // The cast assumes the login data is a fastjson JSONObject; any other type throws a
            // ClassCastException here.
            JSONObject stream = (JSONObject) GameDataFacade.getInstance().getAndroidLoginData();
            // Without login data the field stays empty and the next call tries again. Once filled
            // it is never rebuilt, even if game_name changes later.
            if(stream != null){
                String cdn = stream.getString("cdn_domain");
                this.banner_cover_url = cdn + "shareImg/" + this.game_name + "/banner_cover.jpg";
            }
        }
        return banner_cover_url;
    }

    /**
     * Setting null or an empty string re-enables the lazy build on the next read.
     */
    public void setBanner_cover_url(String banner_cover_url) {
        this.banner_cover_url = banner_cover_url;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
