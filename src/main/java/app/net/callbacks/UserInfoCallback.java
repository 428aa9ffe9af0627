/*
 * Processes two backend replies for a delegate, chosen by kind. Kind 0 handles shop data: it
 * replaces each CRLF in the recharge entries' intro and intro_en texts with four spaces, saves the
 * edited JSON as the shop response and forwards it re-serialised. Any other kind handles a user
 * lookup. On errcode 0 it stores userid as the temporary open id and vip_endtime through
 * updateVipEndTime, then forwards the original reply. Kind 0 drops errors; other kinds log and
 * forward them.
 */
package app.net.callbacks;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;

import callback.ConfigSource;

public final class UserInfoCallback implements ConfigSource {
    public final int kind;

    public final ConfigSource delegate;

    @Override
    public void onError(Exception e) {
        switch (kind) {
            case 0:
                return;
            default:
                Log.e("jsw", "findUserBack 后端错误 : " + e.getMessage());
                // Unlike onResponse in kind 0, there is no null check, so the delegate must be set
                // for these kinds.
                this.delegate.onError(e);
                return;
        }
    }

    public UserInfoCallback(ConfigSource delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    private void ignoreError(Exception e) {}

    @Override
    public void onResponse(Object data) {
        switch (kind) {
            case 0:
                // Kind 0 has no null check, so a null reply throws at toString.
                JSONObject jsonObject = JSON.parseObject(data.toString());
                if (jsonObject.containsKey("data")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    if (dataObject != null && dataObject.containsKey("recharge")) {
                        JSONArray intros = dataObject.getJSONArray("recharge");
                        if (intros != null) {
                            for (int i = 0; i < intros.size(); i++) {
                                JSONObject intro = intros.getJSONObject(i);
                                if (intro.containsKey("intro")) {
                                    // replaceAll treats its first argument as a regex, and this
                                    // pattern matches only the CR LF pair, so a lone line feed
                                    // stays. For example "a\r\nb" becomes "a    b". Editing intro
                                    // inside the array changes jsonObject itself, which is why the
                                    // saved and forwarded JSON carry the change.
                                    intro.put("intro", intro.getString("intro").replaceAll("\r\n", "    "));
                                }
                                if (intro.containsKey("intro_en")) {
                                    intro.put("intro_en", intro.getString("intro_en").replaceAll("\r\n", "    "));
                                }
                            }
                        }
                    }
                }
                GameDataFacade.getInstance().saveShopResponse(jsonObject);
                if (this.delegate != null) {
                    this.delegate.onResponse(jsonObject.toJSONString());
                }
                return;
            default:
                // A null reply skips the parsing but still reaches the delegate, as null.
                if (data != null) {
                    JSONObject jSONObject = JSON.parseObject(data.toString());
                    if (jSONObject.getIntValue("errcode") == 0) {
                        if (jSONObject.containsKey("userid")) {
                            String string = jSONObject.getString("userid");
                            AppPrefs.getInstance().setTempOpenId(string);
                        }
                        if (jSONObject.containsKey("vip_endtime")) {
                            // getLong yields a Long that is unboxed here, so a vip_endtime of null
                            // throws NullPointerException.
                            long vipEndTime = jSONObject.getLong("vip_endtime");
                            GameDataFacade.getInstance().updateVipEndTime(vipEndTime);
                        }
                    }
                }
                this.delegate.onResponse(data);
                return;
        }
    }

}
