/*
 * Turns a payment server reply into a short message for a JS callback. errmsg is compared with the
 * localized success string taken from the Cocos activity. On a match, JS gets "pay success!", and
 * when ads are to be cleared a ClickRunnable(3) runs on the UI thread. Otherwise JS gets errmsg
 * itself, or an empty string when the reply is null or has no errmsg.
 */
package app.jsbridge;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.game.core.R;
import app.game.model.GameDataFacade;
import app.video.player.ClickRunnable;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxActivity;

public final class PayResultHandler implements CompletionHandler {
    public final String gameId;
    public final String callbackName;
    public final int callbackId;

    public PayResultHandler(String str, String str2, int i) {
        this.gameId = str;
        this.callbackName = str2;
        this.callbackId = i;
    }

    @Override
    public final void setProgressData(Object obj) {
        String str = (String) obj;
    }

    @Override
    public final void complete(Object obj) {
        String str;
        String str2 = (String) obj;
        String string = ((Cocos2dxActivity) CCJsApi.activityRef.get()).getString(R.string.chongzhicg);
        JSONObject parseObject = JSON.parseObject(str2);
        if (parseObject == null || !parseObject.containsKey("errmsg")) {
            str = "";
        } else {
            str = parseObject.getString("errmsg");
            if (str.equals(string)) {
                // Replies carrying an is_test key skip the recharge lookup for this game id.
                if (!parseObject.containsKey("is_test")) {
                    GameDataFacade.getInstance().getRechargeDataById(this.gameId).getPrice();
                }
                if (GameDataFacade.getInstance().isClearAds()) {
                    ((Cocos2dxActivity) CCJsApi.activityRef.get()).runOnUiThread(new ClickRunnable(3));
                }
                str = "pay success!";
            }
        }
        CCJsApi.callJsCallback(this.callbackName, str, this.callbackId);
    }

    @Override
    public final void complete() {
    }
}
