/*
 * Drives ApiClient against a GameServerStub, checking what each request sends and what lands in
 * AppPrefs and GameDataFacade. Game requests go through CCJsApi and come back as evaluated
 * javaToJsCallBack scripts, which Await.jsAnswers reads; login replies go to a ConfigSource, here
 * Reply. Each test waits for the asynchronous answer with Await.until, which also runs the main
 * looper the replies are posted to. setUp resets the facade singleton and points ApiClient's
 * static baseUrl at a fresh stub, so no state from another test carries over.
 */
package app.net.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;
import app.game.model.GameInfo2;

import callback.ConfigSource;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.util.Map;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServerStub;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private GameServerStub server;

    /** Records the one answer a ConfigSource gets. */
    static final class Reply implements ConfigSource {
        Object value;
        Exception error;
        /**
         * Set by either callback; login polls on it, so a reply that never comes fails the wait
         * after ten seconds instead of hanging.
         */
        boolean done;

        public void onResponse(Object o) {
            value = o;
            done = true;
        }

        public void onError(Exception e) {
            error = e;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        Await.clearStatic(GameDataFacade.class, "instance");
        server = new GameServerStub().start();
        ApiClient.baseUrl = server.baseUrl();
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts a login and blocks until an answer has come through either callback; the caller
     * checks value or error.
     */
    private static Reply login(ApiClient client) {
        Reply reply = new Reply();
        client.login(reply);
        Await.until("login reply", () -> reply.done);
        return reply;
    }

    @Test
    public void loginStoresTheServersUserAndCoinAndSendsThatUserNextTime() {
        ApiClient client = new ApiClient();
        Reply first = login(client);

        // The login reply's toString is the server's JSON, from which the new user id is read.
        JSONObject answer = JSON.parseObject(first.value.toString());
        String userId = answer.getString("userid");
        assertFalse(userId.isEmpty());
        assertEquals(userId, AppPrefs.getInstance().getTempOpenId());
        // The same id becomes both the client's sessionId and the stored temp open id.
        assertEquals(userId, client.sessionId);
        assertTrue(GameDataFacade.getInstance().isAndroidLogin());
        assertEquals(0, GameDataFacade.getInstance().getCoin());
        Map<String, Object> sent = server.requests.get(0);
        assertEquals("login", sent.get("act"));
        // With no stored user yet, the first login sends an empty userid, so the server makes one.
        assertEquals("", sent.get("userid"));
        assertEquals("1.0.17", sent.get("version"));

        // The coin the server records wins over the local one; the next login names the stored user.
        GameDataFacade.getInstance().updateCoin(9);
        login(client);
        // Index 1 is the second login.
        assertEquals(userId, server.requests.get(1).get("userid"));
        assertEquals(0, GameDataFacade.getInstance().getCoin());
    }

    @Test
    public void gamesCoinUserAndCommonRequestsUpdateTheGameDataAndAnswerIt() {
        login(new ApiClient());
        String userId = AppPrefs.getInstance().getTempOpenId();
        // A local 9 that the usecoin reply overrides.
        GameDataFacade.getInstance().updateCoin(9);

        // The server recorded no coin for this user: the spend is refused and the recorded 0 wins.
        CCJsApi.useCoin("{\"act\":\"usecoin\",\"coin\":5}", "useCoin", 1);
        // The answer arrives as a javaToJsCallBack with name useCoin and id 1.
        Await.until("usecoin reply", () -> !Await.jsAnswers("useCoin", 1).isEmpty());
        assertEquals("not enough coin", JSON.parseObject(Await.jsAnswers("useCoin", 1).get(0)).getString("errmsg"));
        assertEquals(0, GameDataFacade.getInstance().getCoin());

        // Clearing the stored user shows that the finduser reply is what puts the found id back.
        AppPrefs.getInstance().setTempOpenId("");
        CCJsApi.findUser("{\"act\":\"finduser\",\"find_userid\":\"" + userId + "\"}", "findUserBack", 2);
        Await.until("finduser reply", () -> !Await.jsAnswers("findUserBack", 2).isEmpty());
        assertEquals(userId, AppPrefs.getInstance().getTempOpenId());
        assertEquals(userId, JSON.parseObject(Await.jsAnswers("findUserBack", 2).get(0)).getString("userid"));

        // A common request carries the game's params over the base ones and answers as it is.
        CCJsApi.commonHttpRequst("{\"act\":\"nosuchact\",\"version\":\"2\"}", "http", 3);
        Await.until("common reply", () -> !Await.jsAnswers("http", 3).isEmpty());
        assertEquals("unknown act: nosuchact", JSON.parseObject(Await.jsAnswers("http", 3).get(0)).getString("errmsg"));
        // The last recorded request is the common one.
        Map<String, Object> sent = server.requests.get(server.requests.size() - 1);
        assertEquals("2", sent.get("version"));
        // userid comes from the base params, since the game's params did not set one.
        assertEquals(userId, sent.get("userid"));
    }

    @Test
    public void loginConfigReachesTheGameData() throws Exception {
        // This test needs a login reply carrying config, so the default stub is swapped for one
        // that serves it.
        server.stop();
        server = new GameServerStub("{\"login\":{\"is_show\":true,\"cdn_domain\":\"https://cdn.example/\","
                + "\"cfg\":{\"dynamic_cfg\":{\"dc_banner\":5}}}}").start();
        ApiClient.baseUrl = server.baseUrl();
        login(new ApiClient());
        // Values under the login's cfg.dynamic_cfg are readable by key from the facade.
        assertEquals(5, GameDataFacade.getInstance().getServerAdConfig("dc_banner"));
        GameInfo2 game = new GameInfo2();
        game.setGame_name("g1");
        // The banner URL is cdn_domain followed by shareImg/, the game name g1 and
        // /banner_cover.jpg.
        assertEquals("https://cdn.example/shareImg/g1/banner_cover.jpg", game.getBanner_cover_url());
    }

    @Test
    public void undecodableReplyReachesOnError() throws Exception {
        // A server that answers every request with an HTML page, which the JSON client cannot
        // decode.
        HttpServer proxy = Await.serve("<html>proxy</html>".getBytes());
        ApiClient.baseUrl = "http://127.0.0.1:" + proxy.getAddress().getPort() + "/";
        try {
            // The login still ends, through onError.
            assertTrue(login(new ApiClient()).error != null);
        } finally {
            proxy.stop(0);
        }
        // A failed login leaves the facade not logged in.
        assertFalse(GameDataFacade.getInstance().isAndroidLogin());
    }

    @Test
    public void unreachableServerReportsTheErrorAndKeepsTheGameData() {
        server.stop();
        // retryCount is static and shared across tests, so the check is relative to its value
        // before this login.
        int retries = ApiClient.retryCount;
        Reply reply = login(new ApiClient());
        assertTrue(reply.error != null);
        // One failed login against the stopped server adds exactly one.
        assertEquals(retries + 1, ApiClient.retryCount);
        assertFalse(GameDataFacade.getInstance().isAndroidLogin());
    }
}
