/*
 * Every entry point wraps its arguments in a callback or task object. Backend calls merge the
 * game's JSON over ApiClient.buildBaseParams(), encode the JSON text with DownloadLogger, and post
 * it as "?" plus that text. UI work goes through dispatch, which uses the activity's UI thread
 * when one is alive and not finishing, and otherwise runs the task at once on the caller's thread.
 * Purchases post an order request whose reply handler, PayCallbackHandler, carries everything the
 * billing step needs.
 */
package org.cocos2dx.javascript.utils;

import android.app.Activity;
import android.util.Log;

import app.core.AppBridge;
import app.dispatch.DispatchTask;
import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;
import app.jsbridge.AdSwitchCallback;
import app.jsbridge.GameManager;
import app.jsbridge.HttpResponseCallback;
import app.jsbridge.JsCallbackHandler;
import app.jsbridge.JsEvalRunnable;
import app.jsbridge.JsUiTask;
import app.jsbridge.NativeActionRunnable;
import app.jsbridge.PayCompletionHandler;
import app.jsbridge.PayResultHandler;
import app.net.callbacks.ApiClient;
import app.net.callbacks.CoinUpdateCallback;
import app.net.callbacks.FakerHttpCallback;
import app.net.callbacks.UserInfoCallback;
import app.payment.PayCallbackHandler;

import bwdwz.fxu.kq.CompletionHandler;

import callback.ConfigSource;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import fun.app.sdk.billing.Helper;
import fun.jalnezo.qzuk.clche.AdHelper;

import helpers.DownloadLogger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Java side of the game's JS API: answers to JS callbacks and raw script runs, evaluated through
 * the engine's bridge on the UI thread of the current game activity (at once when there is none).
 */
public final class CCJsApi {
    /** The current game activity, weakly held; set by GameActivity2. */
    public static Reference<Activity> activityRef = new WeakReference<>(null);
    /** True while a full-screen ad covers the game. */
    public static boolean adShowing;

    private CCJsApi() {
    }

    /** Evaluates window.javaToJsCallBack('name', 'data', id). */
    public static void callJsCallback(String name, String data, int callbackId) {
        dispatch(new JsUiTask(name, data, callbackId, 1));
    }

    /** Evaluates window.javaToJsCallBack2('name', 'data', id), e.g. for progress updates. */
    public static void callJsCallback2(String name, String data, int callbackId) {
        dispatch(new JsUiTask(name, data, callbackId, 2));
    }

    public static void RunJs(final String script) {
        dispatch(new Runnable() {
            @Override
            public void run() {
                // Unlike the callback entry points, no wrapper builds the script; the text is
                // evaluated exactly as given.
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /** Lets the game register its scene-change handler (window.sceneChangeHandlerInit()). */
    public static void initCocosGameScneChangeCallBack() {
        dispatch(new NativeActionRunnable(0));
    }

    /**
     * The game's calls into the app (static methods the cocos JS calls with plain arguments). A
     * backend request is the game's JSON params on top of ApiClient.buildBaseParams(); an answer
     * goes back to the named JS callback with its id.
     */
    public static void commonHttpRequst(String params, String callbackName, int callbackId) {
        // Same path as findUser and useCoin; only the wrapping callbacks and their kind numbers
        // differ.
        post(params, new CoinUpdateCallback(new HttpResponseCallback(callbackName, callbackId, 3), 0));
    }

    public static void findUser(String params, String callbackName, int callbackId) {
        post(params, new UserInfoCallback(new HttpResponseCallback(callbackName, callbackId, 2), 1));
    }

    public static void useCoin(String params, String callbackName, int callbackId) {
        // Encoded once, so the text sent is exactly the text handed to FakerHttpCallback.
        String request = DownloadLogger.encode(request(params));
        ApiClient.post("?" + request, new FakerHttpCallback(request, new HttpResponseCallback(callbackName, callbackId, 1), 1));
    }

    /**
     * Answered at once when login has succeeded or the last login failed, else after its reply or its
     * failure. Runs on the UI thread, where the login reply hands on the waiting callbacks.
     */
    public static void getAdSwitchConfig(String callbackName, int callbackId) {
        final AdSwitchCallback callback = new AdSwitchCallback(callbackName, callbackId);
        dispatch(new Runnable() {
            @Override
            public void run() {
                // Example: before any login reply, sessionId is null and retryCount is 0, so the
                // callback is queued. After one failed login, retryCount is 1, so it is answered
                // at once with null. A queued callback later receives the login JSON or null from
                // ResultHandler.
                if (AppBridge.client.sessionId != null || ApiClient.retryCount > 0) {
                    callback.onResult(null);
                } else {
                    AppBridge.client.pendingCallbacks.add(callback);
                }
            }
        });
    }

    /**
     * Creates the order (params: act, product_id) and buys it, or subscribes to basePlanId when one
     * is given; the billing result goes to the "pay" callback.
     */
    public static void pay(String params, String basePlanId, int callbackId) {
        order(params, basePlanId, new PayCompletionHandler(callbackId));
    }

    /** Buys a shop recharge product; "pay success!" or the error text goes back. */
    public static void recharge(String params, String callbackName, int callbackId) {
        // params must be a JSON object; bad JSON throws here before any request. order parses
        // params again for its own fields.
        String productId = JSON.parseObject(params).getString("product_id");
        order(params, null, new PayResultHandler(productId, callbackName, callbackId));
    }

    /** Once billing is connected, the shop info (act ergsi) goes back. */
    public static void registerConnectionFinishHandler(String callbackName, int callbackId) {
        Helper.registerConnectionFinishHandler(new JsCallbackHandler(callbackName, callbackId, 3));
    }

    /** productIds: JSON array of store product ids; their store details go back. */
    public static void getGoodsInfo(String productIds, String callbackName, int callbackId) {
        // productIds must be a JSON array of strings, such as ["a","b"]; it is copied into an
        // ArrayList before being passed on.
        Helper.getGoodsInfo(new ArrayList<>(JSON.parseArray(productIds, String.class)), new JsCallbackHandler(callbackName, callbackId, 1));
    }

    public static void registerLostOrderHandler(String callbackName, int callbackId) {
        Helper.registerLostOrderHandler(new JsCallbackHandler(callbackName, callbackId, 2));
    }

    public static void notificationLostOrderCheckOver() {
        Helper.notificationLostOrderCheckOver();
    }

    /** Google sign-in; the user id goes back through _PF.googleLoginResult. */
    public static void googleLogin(final String clientId) {
        dispatch(new Runnable() {
            @Override
            public void run() {
                signIn(clientId);
            }
        });
    }

    private static void signIn(String clientId) {
        // The activity is read when the dispatched task runs, not when googleLogin is called.
        Activity activity = activityRef.get();
        Helper.googleInit(activity, clientId);
        Helper.googleSigin(activity, new CompletionHandler<String>() {
            public void complete(String uid) {
                // Passed through dispatch, so the JS evaluation runs on the activity's UI thread
                // whatever thread Helper calls back on.
                dispatch(new JsEvalRunnable(uid, 0));
            }

            // Only the uid result is used; the no-argument completion and progress updates are
            // ignored.
            public void complete() {
            }

            public void setProgressData(String value) {
            }
        });
    }

    /** "1" rewarded, "0" closed without reward, "-1" failed. */
    public static void showRewardVideoAd(final String scene, String callbackName, int callbackId) {
        final JsCallbackHandler handler = new JsCallbackHandler(callbackName, callbackId, 0);
        dispatch(new Runnable() {
            @Override
            public void run() {
                // activityRef is read when the task runs, so a later activity swap is taken into
                // account.
                AdHelper.showRewardVideoAd(activityRef.get(), handler, scene);
            }
        });
    }

    public static void closeGame() {
        dispatch(new NativeActionRunnable(1));
    }

    public static void showInterstitial() {
        dispatch(new NativeActionRunnable(2));
    }

    public static void showTitleLayer() {
        dispatch(new NativeActionRunnable(3));
    }

    public static void requestReview() {
        dispatch(new NativeActionRunnable(4));
    }

    public static void showToast(String text) {
        dispatch(new JsEvalRunnable(text, 1));
    }

    /** Runs the installed mini-game gameId on the UI thread; "1" goes back before it runs. */
    public static void runGame(String gameId, String callbackName, int callbackId) {
        // Runs directly on the calling thread rather than through dispatch.
        new JsUiTask(callbackName, callbackId, gameId).run();
    }

    /** The floating navigation banner over the current game activity. */
    public static void showNavigateBanner() {
        Activity activity = activityRef.get();
        // Posted straight to this activity's UI thread, without dispatch's fallback, with the
        // activity's content root passed to the task.
        activity.runOnUiThread(new DispatchTask(6, activity.findViewById(android.R.id.content), activity));
    }

    /**
     * list: {"datas": [{id, type, name, imgurl, ...}]}, saved for later starts; the options
     * dialog's tiles come from its datas.
     */
    public static void setNavigateList(String list) {
        AppPrefs.getInstance().setNavigateList(list);
        // The full text is saved for later starts, while the live model receives only the raw
        // "datas" array as a List.
        GameDataFacade.getInstance().setNavigateList((List) JSON.parseObject(list).getJSONArray("datas"));
    }

    /** params: JSON object; bad JSON is logged and the event dropped, as in GameManager. */
    public static void addCustomEvent(String name, String params) {
        try {
            // parseObject throws JSONException for bad JSON, and the catch below handles it.
            // GameManager receives the parsed object.
            GameManager.getInstance().addCustomEvent(name, JSON.parseObject(params));
        } catch (JSONException e) {
            Log.e("ERROR", "addCustomEvent: JSONException  ", e);
        }
    }

    private static String request(String params) {
        JSONObject request = ApiClient.buildBaseParams();
        // The game's params are merged after the base params, so on a shared key the game's value
        // is the one sent.
        request.putAll(JSON.parseObject(params));
        return request.toJSONString();
    }

    private static void post(String params, ConfigSource callback) {
        // The query is just the encoded JSON after "?", with no parameter name.
        ApiClient.post("?" + DownloadLogger.encode(request(params)), callback);
    }

    private static void order(String params, String basePlanId, CompletionHandler<?> reply) {
        // The reply handler goes to urls, the product id to properties and the base plan to
        // features; features is null for recharge, which means a one-time purchase. The current
        // activity goes to buttonSizes and the client to buttonDelays.
        PayCallbackHandler handler = new PayCallbackHandler();
        handler.urls = reply;
        handler.properties = JSON.parseObject(params).getString("product_id");
        handler.features = basePlanId;
        handler.buttonSizes = activityRef.get();
        handler.buttonDelays = AppBridge.client;
        // The order request's reply goes to this handler, which then carries on to billing with
        // the fields set above.
        post(params, handler);
    }

    private static void dispatch(Runnable task) {
        Activity current = activityRef.get();
        // With no activity, or a finishing one, the task runs on the caller's thread, so tasks
        // must work on either thread.
        if (current != null && !current.isFinishing()) {
            current.runOnUiThread(task);
        } else {
            task.run();
        }
    }
}
