/*
 * Builds and sends backend requests. buildBaseParams assembles the common JSON fields and callers
 * add an act field. The JSON is encoded with DownloadLogger.encode and appended after "?" to
 * baseUrl. post then runs it on an HttpTask, whose CollectInfoCallback in mode 1 decodes the reply
 * before handing it on. The static lastCallTime and elapsedSeconds are shared by every caller,
 * while pendingCallbacks belongs to one instance.
 */
package app.net.callbacks;

import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import app.stream.LogUtil;

import helpers.DownloadLogger;

import callback.Callback2;
import callback.ConfigSource;

import java.util.ArrayList;
import java.util.Random;

import state.AdStateHolder;

public final class ApiClient {
    public static long lastCallTime = 0L;
    public static int elapsedSeconds = 0;//距上次请求的时间差（秒）
    public final ArrayList<Callback2> pendingCallbacks = new ArrayList();
    public String sessionId;
    public long sessionStart;


    public static int retryCount;
    /** Backend base address; system property "api.base" overrides the default (runs, tests). */
    public static String baseUrl = System.getProperty("api.base", "https://api.backend.example");

    public static String buildResponse(int code, String msg, JSONObject o) {
        if (o == null) {
            o = new JSONObject();
        }
        o.put("code", code);
        o.put("errmsg", msg);
        return o.toJSONString();
    }

    /**
     * Each character is independently an uppercase letter, a lowercase letter or a digit, each
     * with probability one third. Math.round of random*25 + 65 yields 65..90, that is 'A'..'Z',
     * with the two end letters half as likely as the rest. A length of 0 or less returns an empty
     * string.
     */
    public static String randomString(int length) {
        String val = "";
        Random random = new Random();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < length; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    val = String.valueOf((char) Math.round(Math.random() * 25.0d + 65.0d));
                    break;
                case 1:
                    val = String.valueOf((char) Math.round(Math.random() * 25.0d + 97.0d));
                    break;
                case 2:
                    val = String.valueOf(new Random().nextInt(10));
                    break;
            }
            result.append(val);
        }
        return result.toString();
    }

    /**
     * The first call only records the time and returns the stored elapsedSeconds (0 unless set
     * elsewhere). Later calls return whole seconds since the preceding call, truncated, so 2,900
     * ms gives 2.
     */
    public static int elapsedSeconds() {
        if (lastCallTime == 0) {//第一次进入时候，获取当前时间
            lastCallTime = System.currentTimeMillis();
        } else {//非第一次进入，用当前时间减去上次时间，就是经过的时间差
            long now = System.currentTimeMillis();
            elapsedSeconds = (int) ((now - lastCallTime) / 1000);
            lastCallTime = now;
        }
        return elapsedSeconds;
    }


    public final void login(ConfigSource delegate) {
        JSONObject params = buildBaseParams();
        params.put("sdkver", Build.VERSION.SDK);
        params.put("osver", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        params.put("mac", AdStateHolder.getMacAddress());
        params.put("act", "login");
        String androidLogin = DownloadLogger.encode(params.toJSONString());
        Log.e("HttpUtils", "androidLogin: " + androidLogin);
        post("?" + androidLogin,
                new handlers.ResultHandler(15, this, delegate));
    }


    public static JSONObject buildBaseParams() {
        JSONObject params = new JSONObject();
        params.put("app_id", "YOUR_APP_ID");
        params.put("app_type", 1);
        params.put("userid", AdStateHolder.getUserId());
        params.put("version", "1.0.17");
        params.put("api_version", 3);
        params.put("a", randomString(20));
        params.put("z", randomString(20));
        return params;
    }


    /**
     * requestString must already start with "?" and carry the encoded query, as login and
     * PaymentResultCallback build it. The callback may be null, because CollectInfoCallback checks
     * it before forwarding.
     */
    public static void post(String requestString, ConfigSource callback) {
        String url = LogUtil.concat(baseUrl, requestString);
        http.HttpRequest request = new http.HttpRequest(url);
        http.HttpTask task = new http.HttpTask();
        task.request = request;
        task.execute(new CollectInfoCallback(requestString, callback, 1));
    }

    /**
     * Calls each queued callback in insertion order, then clears the list so none of them runs
     * twice.
     */
    public void dispatchPending(Object data) {
        for (Callback2 callback : pendingCallbacks) {
            callback.onResult(data);
        }
        pendingCallbacks.clear();
    }


}
