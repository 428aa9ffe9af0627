/*
 * Runs one JS-side action chosen by kind. Kind 0 reports a Google login result to
 * _PF.googleLoginResult, kind 1 shows text as a short toast, and any other kind evaluates text as
 * script unchanged.
 */
package app.jsbridge;

import android.widget.Toast;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public final class JsEvalRunnable implements Runnable {
    public final int kind;
    public final String text;

    public JsEvalRunnable(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        String script;
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("_PF.googleLoginResult('");
                sb.append(escapeJsString(this.text));
                sb.append("')");
                script = sb.toString();
                break;
            case 1:
                // Returns before evalString, so the toast kind never reaches the JS engine.
                Toast.makeText(CCJsApi.activityRef.get(), this.text, Toast.LENGTH_SHORT).show();
                return;
            default:
                script = this.text;
                break;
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
