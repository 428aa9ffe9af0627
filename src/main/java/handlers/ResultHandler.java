/*
 * Parses the reply text as JSON and decides between success and failure on errcode. On success it
 * stores the login data and session, and on failure it counts a retry. Either way the client's
 * pending callbacks are released through dispatchPending, with the JSON or with null. The delegate
 * is called last, with the raw response or the exception. kind is stored but never read here.
 */
package handlers;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.game.model.GameDataFacade;
import app.net.callbacks.ApiClient;
import callback.ConfigSource;

/**
 * Reply handler chosen by kind; kind 15 is the login reply (ApiClient.login). A login reply with
 * errcode 0 becomes the login data (setLoginData, then updateLoginData for user id, VIP, coins),
 * the client records the session and hands the reply to its pending callbacks; any other reply is a
 * failed login and, like a failed request, counts a retry and hands them on with null. The delegate
 * gets the reply or the failure in every case.
 */
public final class ResultHandler implements ConfigSource {
    public final int kind;
    public final ApiClient client;
    public final ConfigSource delegate;

    public ResultHandler(int kind, ApiClient client, ConfigSource delegate) {
        this.kind = kind;
        this.client = client;
        this.delegate = delegate;
    }

    @Override
    public void onResponse(Object response) {
        Log.d("HttpUtils", "login onResponse: " + response);
        // A null response counts as a failed login. Text that is not JSON makes parseObject throw;
        // when HttpTask runs this callback, that exception reaches onError, which counts it as a
        // failure.
        JSONObject json = response == null ? null : JSON.parseObject(response.toString());
        if (json != null && json.getIntValue("errcode") == 0) {
            GameDataFacade.getInstance().setLoginData(json);
            GameDataFacade.getInstance().updateLoginData(json);
            // The session is set before dispatchPending, so callbacks released there see a
            // logged-in client. The same holds for getAdSwitchConfig's later check.
            client.sessionId = json.getString("userid");
            client.sessionStart = System.currentTimeMillis();
            // A success resets the shared failure count, so getAdSwitchConfig goes back to relying
            // on sessionId.
            ApiClient.retryCount = 0;
            client.dispatchPending(json);
        } else {
            // retryCount is static and shared by all clients. Once it is above zero,
            // getAdSwitchConfig answers at once instead of queueing.
            ApiClient.retryCount++;
            client.dispatchPending(null);
        }
        if (delegate != null) {
            delegate.onResponse(response);
        }
    }

    @Override
    public void onError(Exception e) {
        Log.e("HttpUtils", "login onError: ", e);
        ApiClient.retryCount++;
        client.dispatchPending(null);
        if (delegate != null) {
            delegate.onError(e);
        }
    }
}
