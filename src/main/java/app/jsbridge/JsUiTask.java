/*
 * Runs one bridge step chosen by kind. Kinds 1 and 2 call window.javaToJsCallBack or
 * javaToJsCallBack2 with the escaped name and payload plus the numeric value. Kind 0 hands itself
 * to DispatchTask on the current activity's UI thread. Any other kind updates a GameActivity2
 * loading screen and, at 100 percent, finishes showing the game. That last step shares the
 * GameManager singleton, marking the first game shown and storing each game's last show time in
 * its map.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.GameActivity2;
import app.game.GameReadyCallback;
import app.game.core.R;
import app.dispatch.DispatchTask;
import app.core.AppBridge;

import java.util.HashMap;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public final class JsUiTask implements Runnable {
    /**
     * Set by the constructors: the four-argument one takes it as given, the activity one fixes 3,
     * and the three-argument one fixes 0.
     */
    public final int kind;
    public final String callbackName;
    /**
     * A String for kinds 0 to 2 and a GameActivity2 for the loading kind; run casts it to match.
     */
    public final Object payload;
    /**
     * A percentage for the loading kind; for kinds 1 and 2 it is written unquoted as the last JS
     * argument, giving e.g. ('save', 'ok', 3).
     */
    public final int progress;

    public JsUiTask(String callbackName, String payload, int progress, int kind) {
        this.kind = kind;
        this.callbackName = callbackName;
        this.payload = payload;
        this.progress = progress;
    }

    public JsUiTask(GameActivity2 activity, int progress, String callbackName) {
        this.kind = 3;
        this.payload = activity;
        this.progress = progress;
        this.callbackName = callbackName;
    }

    public JsUiTask(String callbackName, int progress, String payload) {
        this.kind = 0;
        this.callbackName = callbackName;
        this.progress = progress;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Activity activity;
        String script;
        switch (this.kind) {
            case 0:
                // Does nothing when no live, non-finishing activity is held; otherwise this task
                // is passed to DispatchTask(4, ...) on the UI thread.
                if ((CCJsApi.activityRef.get() instanceof Activity) && (activity = CCJsApi.activityRef.get()) != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new DispatchTask(4, this, activity));
                    return;
                }
                return;
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append("window.javaToJsCallBack('");
                sb.append(escapeJsString(this.callbackName));
                sb.append("', '");
                sb.append(escapeJsString((String) this.payload));
                sb.append("', ");
                sb.append(this.progress);
                sb.append(")");
                script = sb.toString();
                break;
            case 2:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("window.javaToJsCallBack2('");
                sb2.append(escapeJsString(this.callbackName));
                sb2.append("', '");
                sb2.append(escapeJsString((String) this.payload));
                sb2.append("', ");
                sb2.append(this.progress);
                sb2.append(")");
                script = sb2.toString();
                break;
            default:
                GameActivity2 gameActivity2 = (GameActivity2) this.payload;
                // The cover stays visible below 100 and is hidden at 100 or more; the bar always
                // gets the raw value.
                gameActivity2.findViewById(R.id.backgroundCover).setVisibility(this.progress >= 100 ? View.INVISIBLE : View.VISIBLE);
                ((ProgressBar) gameActivity2.findViewById(R.id.loading_gamebar)).setProgress(this.progress);
                if (this.progress >= 100) {
                    // The steps from here run only once progress reaches 100: scene-change
                    // callback setup, the game button, which is hidden for one specific id, and
                    // then onMinigameShow with callbackName.
                    CCJsApi.initCocosGameScneChangeCallBack();
                    View gameButton = gameActivity2.findViewById(R.id.gameButton);
                    gameButton.setVisibility(gameActivity2.currentGameId.equals("magic_town_yy") ? View.INVISIBLE : View.VISIBLE);
                    gameActivity2.onMinigameShow(this.callbackName);
                    GameManager manager = GameManager.getInstance();
                    String gameId = gameActivity2.currentGameId;
                    // the game id is reported only for the first game shown
                    if (!manager.isCocosActivity) {
                        manager.isCocosActivity = true;
                        Bundle bundle = androidx.room.util.Bundles.of("gameid", gameId);
                        // contextRef is cast straight to Context here, which relies on the shared
                        // instance holding the application rather than a WeakReference.
                        FirebaseAnalytics.getInstance((Context) manager.contextRef).logEvent("yywlGameid", bundle);
                    }
                    // Writing the same id again overwrites its earlier time, so the map keeps one
                    // last-shown time per game.
                    if (!TextUtils.isEmpty(gameId)) {
                        ((HashMap) manager.payload).put(gameId, System.currentTimeMillis());
                    }
                    // GameReadyCallback is posted last, after the game has been recorded as shown.
                    AppBridge.post(new GameReadyCallback(gameActivity2));
                    return;
                }
                return;
        }
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }

    private static String escapeJsString(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
