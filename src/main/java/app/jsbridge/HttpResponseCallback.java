/*
 * Relays the result of an HTTP request to a JS callback identified by name and id. Non-null
 * responses are forwarded as their toString in every kind. The kind chosen at construction decides
 * what JS receives for a null response or a failure: nothing, an empty object, a code -1 object,
 * or an error object carrying the exception message.
 */
package app.jsbridge;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import callback.ConfigSource;

import org.cocos2dx.javascript.utils.CCJsApi;

public final class HttpResponseCallback implements ConfigSource {
    /**
     * Values 0, 1 and 2 pick their own branches below; any other value takes the default branch in
     * both methods.
     */
    public final int kind;
    public final String callbackName;
    public final int callbackId;

    public HttpResponseCallback(String callbackName, int callbackId, int kind) {
        this.kind = kind;
        this.callbackName = callbackName;
        this.callbackId = callbackId;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 0:
                // Kind 0 sends nothing for a null response, so in that case the JS callback never
                // fires.
                if (response != null) {
                    CCJsApi.callJsCallback(this.callbackName, response.toString(), this.callbackId);
                    return;
                }
                return;
            case 1:
                if (response != null) {
                    CCJsApi.callJsCallback(this.callbackName, response.toString(), this.callbackId);
                    return;
                }
                CCJsApi.callJsCallback(this.callbackName, "{}", this.callbackId);
                return;
            case 2:
                // Kind 2 also logs the raw response before forwarding it.
                Log.d("jsw", "找回账号: " + response);
                if (response != null) {
                    CCJsApi.callJsCallback(this.callbackName, response.toString(), this.callbackId);
                    return;
                }
                CCJsApi.callJsCallback(this.callbackName, "{\"code\":-1}", this.callbackId);
                return;
            default:
                if (response != null) {
                    Log.d("jsw", "commonHttpRequst onResponse: " + response.toString());
                    CCJsApi.callJsCallback(this.callbackName, response.toString(), this.callbackId);
                    return;
                }
                // This fixed body is sent as is.
                CCJsApi.callJsCallback(this.callbackName, "{\"errcode\" : -1, \"code\": -1, \"msg\":\"responese is fail\"}", this.callbackId);
                return;
        }
    }

    @Override
    public final void onError(Exception exc) {
        switch (this.kind) {
            case 0:
                CCJsApi.callJsCallback(this.callbackName, "{}", this.callbackId);
                return;
            case 1:
                // Kind 1 reports a failure as an object with errcode -1 and msg set to whatever
                // getMessage returns.
                JSONObject error = new JSONObject();
                error.put("errcode", -1);
                error.put("msg", exc.getMessage());
                CCJsApi.callJsCallback(this.callbackName, error.toJSONString(), this.callbackId);
                return;
            case 2:
                CCJsApi.callJsCallback(this.callbackName, "{}", this.callbackId);
                return;
            default:
                // Starts from the default kind's fixed failure body, written with single quotes
                // that fastjson's parser accepts. msg is then replaced by the exception message.
                JSONObject body = JSON.parseObject("{'errcode' : -1, 'code': -1, 'msg':'responese is fail'}");
                body.put("msg", exc.getMessage());
                CCJsApi.callJsCallback(this.callbackName, body.toJSONString(), this.callbackId);
                return;
        }
    }
}
