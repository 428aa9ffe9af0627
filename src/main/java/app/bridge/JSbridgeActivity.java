/*
 * A static helper merges the ad ids into the common request parameters, encodes the whole set as
 * JSON text and posts it as a query string.
 */
package app.bridge;

import com.alibaba.fastjson.JSONObject;

import app.net.callbacks.ApiClient;
import app.actions.IdActionCallback;
import helpers.DownloadLogger;

/**
 * Reports the device's ad ids to the game server (act "adids", the ids beside the base
 * parameters). The reply goes to the given callback, which records that the ids were sent.
 */
public final class JSbridgeActivity {

    private JSbridgeActivity() {
    }

    public static void sendAdIds(JSONObject adIds, IdActionCallback callback) {
        JSONObject params = ApiClient.buildBaseParams();
        // A null map sends only the base fields. act is put after the merge, so an "act" key among
        // the ids cannot replace it.
        if (adIds != null) {
            params.putAll(adIds);
        }
        params.put("act", "adids");
        ApiClient.post("?" + DownloadLogger.encode(params.toJSONString()), callback);
    }
}
