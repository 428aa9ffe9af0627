/*
 * Tests that HttpResponseCallback hands a backend reply to the game's JS. A finduser request goes
 * through ApiClient to a stub server, and the decoded reply must arrive through
 * window.javaToJsCallBack with the callback's name and id. After the stub is stopped, the same
 * requests fail, and the JSON handed back must carry -1 codes.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;

import app.net.callbacks.ApiClient;
import app.net.callbacks.Await;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import helpers.DownloadLogger;

import java.lang.ref.WeakReference;
import java.util.List;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServerStub;

/** A backend request made for the game: its decoded reply, or a JSON failure, goes to the JS callback. */
@RunWith(RobolectricTestRunner.class)
public class HttpResponseCallbackTest {

    /**
     * Finds a script of the form window.javaToJsCallBack('name', '<json>', id) among those the
     * bridge recorded, and parses the middle with each \" turned back into a quote. Returns null
     * when there is none. The list is locked while it is scanned, because replies are recorded
     * while the test polls.
     */
    private static JSONObject jsReply(String name, int id) {
        String head = "window.javaToJsCallBack('" + name + "', '";
        String tail = "', " + id + ")";
        List<String> scripts = Cocos2dxJavascriptJavaBridge.evaluated;
        synchronized (scripts) {
            for (String s : scripts) {
                if (s.startsWith(head) && s.endsWith(tail)) {
                    return JSON.parseObject(s.substring(head.length(), s.length() - tail.length()).replace("\\\"", "\""));
                }
            }
        }
        return null;
    }

    @Test
    public void replyOrFailureReachesTheGameAsJson() throws Exception {
        // An empty activity reference, so no activity is set for the callbacks.
        CCJsApi.activityRef = new WeakReference<>(null);
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        GameServerStub server = new GameServerStub().start();
        ApiClient.baseUrl = server.baseUrl();
        JSONObject find = ApiClient.buildBaseParams();
        find.put("act", "finduser");
        find.put("find_userid", "nobody");
        // The request is the base params plus act and find_userid, encoded into the query string.
        String request = "?" + DownloadLogger.encode(find.toJSONString());
        ApiClient.post(request, new HttpResponseCallback("findUser", 1, 2));
        Await.until("reply", () -> jsReply("findUser", 1) != null);
        assertEquals("user not found", jsReply("findUser", 1).getString("errmsg"));

        // With the stub stopped, both requests fail; the failure JSON has errcode -1, and for the
        // callback built with 5 it also has code -1.
        server.stop();
        ApiClient.post(request, new HttpResponseCallback("request", 2, 1));
        ApiClient.post(request, new HttpResponseCallback("request", 3, 5));
        Await.until("failures", () -> jsReply("request", 2) != null && jsReply("request", 3) != null);
        assertEquals(-1, jsReply("request", 2).getIntValue("errcode"));
        JSONObject other = jsReply("request", 3);
        assertEquals(-1, other.getIntValue("code"));
        assertEquals(-1, other.getIntValue("errcode"));
    }
}
