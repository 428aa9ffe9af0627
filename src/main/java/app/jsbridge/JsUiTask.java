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

/**
 * Kind 0 hands work to the UI thread, kinds 1 and 2 evaluate a JS callback, and kind 3 updates the
 * loading UI of a GameActivity2.
 */
public final class JsUiTask implements Runnable {
    public final int kind;
    public final String callbackName;
    public final Object payload;
    public final int progress;

    /**
     * Here payload is a string, and progress becomes the numeric third argument of the JS call.
     */
    public JsUiTask(String str, String str2, int i, int i2) {
        this.kind = i2;
        this.callbackName = str;
        this.payload = str2;
        this.progress = i;
    }

    /**
     * For kind 3, payload is the activity, progress is a percentage, and callbackName is passed to
     * onMinigameShow.
     */
    public JsUiTask(GameActivity2 gameActivity2, int i, String str) {
        this.kind = 3;
        this.payload = gameActivity2;
        this.progress = i;
        this.callbackName = str;
    }

    public JsUiTask(String str, int i, String str2) {
        this.kind = 0;
        this.callbackName = str;
        this.progress = i;
        this.payload = str2;
    }

    @Override
    public final void run() {
        Activity activity;
        String str;
        switch (this.kind) {
            case 0:
                // Nothing is posted when there is no activity or it is finishing.
                if ((CCJsApi.activityRef.get() instanceof Activity) && (activity = CCJsApi.activityRef.get()) != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new DispatchTask(4, this, activity));
                    return;
                }
                return;
            case 1:
                StringBuilder sb = new StringBuilder();
                // Both strings are escaped so quotes or line breaks cannot end the literal, and
                // the number is inserted unquoted.
                sb.append("window.javaToJsCallBack('");
                sb.append(escapeJsString(this.callbackName));
                sb.append("', '");
                sb.append(escapeJsString((String) this.payload));
                sb.append("', ");
                sb.append(this.progress);
                sb.append(")");
                str = sb.toString();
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
                str = sb2.toString();
                break;
            default:
                GameActivity2 gameActivity2 = (GameActivity2) this.payload;
                // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the cover hides at 100 or more.
                gameActivity2.findViewById(R.id.backgroundCover).setVisibility(this.progress >= 100 ? 4 : 0);
                ((ProgressBar) gameActivity2.findViewById(R.id.loading_gamebar)).setProgress(this.progress);
                // Below 100 only the bar moves. Everything after this line runs only at 100 or
                // more.
                if (this.progress >= 100) {
                    CCJsApi.initCocosGameScneChangeCallBack();
                    View findViewById = gameActivity2.findViewById(R.id.gameButton);
                    boolean equals = gameActivity2.currentGameId.equals("magic_town_yy");
                    findViewById.setVisibility(equals ? 4 : 0);
                    gameActivity2.onMinigameShow(this.callbackName);
                    GameManager manager = GameManager.getInstance();
                    String gameId = gameActivity2.currentGameId;
                    // the game id is reported only for the first game shown
                    if (!manager.isCocosActivity) {
                        manager.isCocosActivity = true;
                        Bundle bundle = androidx.room.util.Bundles.of("gameid", gameId);
                        FirebaseAnalytics.getInstance((Context) manager.contextRef).logEvent("yywlGameid", bundle);
                    }
                    // Records the show time per game id in the shared map. Empty ids are skipped,
                    // and a repeat overwrites the earlier time.
                    GameManager manager2 = GameManager.getInstance();
                    String gameId2 = gameActivity2.currentGameId;
                    if (!TextUtils.isEmpty(gameId2)) {
                        ((HashMap) manager2.payload).put(gameId2, System.currentTimeMillis());
                    }
                    AppBridge.post(new GameReadyCallback(gameActivity2));
                    return;
                }
                return;
        }
        Cocos2dxJavascriptJavaBridge.evalString(str);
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
