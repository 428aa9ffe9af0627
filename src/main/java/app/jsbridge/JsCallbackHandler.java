/*
 * Receives completion results and passes them to a JS callback, with kind selecting the behavior.
 * Kinds 0 to 2 forward the string result as is. Kind 1 also forwards progress through the second
 * callback channel, and the default kind strips newlines first. Kind 3 instead posts a request
 * carrying the user id and data version, and routes its reply through a TaggedWrapper around this
 * handler.
 */
package app.jsbridge;

import android.util.Log;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSONObject;

import app.game.model.GameDataFacade;
import app.bridge.TaggedWrapper;
import app.net.callbacks.ApiClient;
import app.net.callbacks.FakerHttpCallback;
import app.stream.LogUtil;
import state.AdStateHolder;
import helpers.DownloadLogger;

import org.cocos2dx.javascript.utils.CCJsApi;

public final class JsCallbackHandler implements CompletionHandler {
    public final int kind;
    public final String callbackName;
    public final int callbackId;

    public JsCallbackHandler(String callbackName, int callbackId, int kind) {
        this.kind = kind;
        this.callbackName = callbackName;
        this.callbackId = callbackId;
    }

    @Override
    public final void setProgressData(Object obj) {
        switch (this.kind) {
            case 1:
                CCJsApi.callJsCallback2(this.callbackName, (String) obj, this.callbackId);
                return;
            default:
                return;
        }
    }

    @Override
    public final void complete(Object obj) {
        switch (this.kind) {
            case 0:
                CCJsApi.callJsCallback(this.callbackName, (String) obj, this.callbackId);
                return;
            case 1:
                CCJsApi.callJsCallback(this.callbackName, (String) obj, this.callbackId);
                return;
            case 2:
                CCJsApi.callJsCallback(this.callbackName, (String) obj, this.callbackId);
                return;
            case 3:
                // Kind 3 uses the result only for this log line.
                Log.d("jswrapper-Java", "registerConnectionFinishHandler : " + ((String) obj));
                TaggedWrapper taggedWrapper = new TaggedWrapper(this, 8);
                int dataVersion = GameDataFacade.getInstance().mydateVerision;
                JSONObject baseCommonParams = ApiClient.buildBaseParams();
                baseCommonParams.put("userid", AdStateHolder.getUserId());
                baseCommonParams.put("mydata_version", dataVersion);
                baseCommonParams.put("act", "ergsi");
                // The params JSON is encoded once, and that same encoded string goes both into the
                // URL and to the FakerHttpCallback.
                String encode = DownloadLogger.encode(baseCommonParams.toJSONString());
                ApiClient.post(LogUtil.buildUrl("?", encode), new FakerHttpCallback(encode, taggedWrapper, 0));
                return;
            default:
                // replaceAll treats the pattern as a regex, here a plain newline; carriage returns
                // are kept, so "a\r\nb" becomes "a\rb".
                CCJsApi.callJsCallback(this.callbackName, ((String) obj).replaceAll("\n", ""), this.callbackId);
                return;
        }
    }

    @Override
    public final void complete() {
        switch (this.kind) {
        }
    }
}
