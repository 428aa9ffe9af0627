/*
 * Receives the result of a payment checkout as a JSON string and acts on its errcode. On 0 it
 * sends an act=ggpr request with the order id and the returned token through ApiClient.post, with
 * a DownloadStore built around this object as the reply handler. On -1, logged as a cancel, or on
 * any other code, it completes the handler held in paymentContext.urls with a code 1 response.
 * That response's errmsg is a string resource for -1 and the returned msg otherwise.
 */
package app.net.callbacks;

import android.util.Log;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.game.MyApplication;
import app.payment.PayCallbackHandler;
import app.stream.LogUtil;

import helpers.DownloadLogger;

import callback.ConfigSource;

public final class PaymentResultCallback implements CompletionHandler {
    public final String orderId;
    public final PayCallbackHandler paymentContext;

    public PaymentResultCallback(PayCallbackHandler paymentContext, String orderId) {
        this.paymentContext = paymentContext;
        this.orderId = orderId;
    }

    @Override
    public void complete(Object result) {
        // result must be a String, or the cast throws ClassCastException. A missing errcode reads
        // as 0 and so takes the verification path.
        JSONObject json = JSON.parseObject((String) result);
        if (json.getIntValue("errcode") == 0) {
            String token = json.getString("token");
            JSONObject params = ApiClient.buildBaseParams();
            params.put("order_id", this.orderId);
            params.put("token", token);
            params.put("act", "ggpr");
            Log.i("jsw", "支付 收银台支付完成 验证支付结果 " + params.toJSONString());
            String requestString = LogUtil.concat("?", DownloadLogger.encode(params.toJSONString()));
            ConfigSource callback = new com.smaato.sdk.core.remoteconfig.publisher.DownloadStore(this, 9);
            ApiClient.post(requestString, callback);
        } else {
            if (json.getIntValue("errcode") == -1) {
                Log.i("jsw", "支付 取消支付: ");
                CompletionHandler handler = (CompletionHandler) paymentContext.urls;
                String string = MyApplication.appContext.getString(2131886545);
                handler.complete(ApiClient.buildResponse(1, string, null));
            } else {
                Log.i("jsw", "支付 拉起收银台失败: " + json.getString("msg"));
                CompletionHandler handler = (CompletionHandler) paymentContext.urls;
                String string = json.getString("msg");
                handler.complete(ApiClient.buildResponse(1, string, null));
            }
        }
    }

    /**
     * Progress updates and the argument-less complete are ignored; only complete(Object) acts.
     */
    @Override
    public void setProgressData(Object arg0) {
    }

    @Override
    public void complete() {
    }
}
