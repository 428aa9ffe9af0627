package app.game.model;

/**
 * Stored login ("login" in the prefs), a fastjson bean. An absent openId reads as "", which means
 * logged out.
 */
public class LoginInfo {
    private String openId = "";

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
