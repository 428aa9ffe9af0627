/*
 * Preloads a raw HashMap with integer defaults for the dynamic config keys, so a fresh instance
 * can answer lookups by these names before any server config exists.
 */
package app.game.model;

import java.util.HashMap;

// 动态配置的默认值
public final class DefaultDynamicConfig extends HashMap {
    /**
     * Every value is an Integer, because callers unbox lookups with an (int) cast.
     */
    public DefaultDynamicConfig() {
        put("dc_banner", 2);
        put("dc_splash", 1);
        put("dc_in", 0);
        put("dc_native", 0);
        put("dc_bannertime", 20);
        put("dc_a_gamecenter", 0);
        put("dc_pb_store_and_juzhen", 0);
        put("ad_time_over_5min", 1);
        put("ad_time_low_3min", 1);
        put("dc_oceanengine", 100);
        put("dc_open_userlog", 1);
        put("dc_switch", 0);
        put("dc_ad_strategy", 0);
        put("dc_vivo_oppo_adinit", 1);
        put("dc_Privacy", 1);
        put("dc_center", 0);
        put("dc_age_tip", 0);
        put("dc_age_report", 0);
        put("dc_newuser_onlyvideo", 0);
        put("ad_int_time", 300);
        put("dc_sdelay", 0);
        put("dc_splash_day", 0);
        put("dc_score_window", 2);

        put("dc_banner_pos", 0);
        put("dc_cyad", 1);
        put("dc_ad_type", 0);
        put("dc_b_max_num", 0);
        put("dc_b_wait_time", 300);
        put("dc_h_open", 0);
        put("dc_h_cprec", 0);
        put("dc_qz_int", 0);
        put("dc_h2_open", 0);
        put("dc_h2_cprec", 0);
        put("dc_bannermrec", 0);
    }
}
