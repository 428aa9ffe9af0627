/*
 * Receives the ad ids result as a JSON string and, unless the preferences say they were already
 * sent, passes the parsed object to JSbridgeActivity.sendAdIds with an IdActionCallback of kind
 * 11.
 */
package app.ads;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.bridge.JSbridgeActivity;
import app.game.model.AppPrefs;
import app.actions.IdActionCallback;

public final class AdIdsCallback implements CompletionHandler {
    @Override
    final public void complete(Object result) {
        // The cast sits outside the try, so a non-string result throws to the caller, while JSON
        // parse failures below are only printed.
        String resultStr = (String) result;

        try {
            AppPrefs appPrefs = AppPrefs.getInstance();
            if (!appPrefs.isSendAdIds()) {
                JSONObject jsonObject = JSON.parseObject(resultStr);
                JSbridgeActivity.sendAdIds(jsonObject, new IdActionCallback(11));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void complete() {

    }

    @Override
    public void setProgressData(Object data) {}
}
