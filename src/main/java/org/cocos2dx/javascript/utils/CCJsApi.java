package org.cocos2dx.javascript.utils;

import android.app.Activity;

import app.jsbridge.JsUiTask;
import app.jsbridge.NativeActionRunnable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Java side of the game's JS API: answers to JS callbacks and raw script runs, evaluated through
 * the engine's bridge on the UI thread of the current game activity (at once when there is none).
 */
public final class CCJsApi {
    /** The current game activity, weakly held; set by GameActivity2. */
    public static Reference a_5 = new WeakReference<Activity>(null);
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
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /** Lets the game register its scene-change handler (window.sceneChangeHandlerInit()). */
    public static void initCocosGameScneChangeCallBack() {
        dispatch(new NativeActionRunnable(0));
    }

    private static void dispatch(Runnable task) {
        Object current = a_5.get();
        if (current instanceof Activity && !((Activity) current).isFinishing()) {
            ((Activity) current).runOnUiThread(task);
        } else {
            task.run();
        }
    }
}
