/*
 * Plain record of one game's name, real name, picture URL, download URL, version and status in
 * public fields, with no behavior of its own.
 */
package app.game.model;

public final class GameRecord {
    public String down_url;
    public String game_name;
    public String pic_url;
    public String real_name;
    public String real_name_zh;
    public String status;
    public String version;

    public GameRecord() {
    }

    /**
     * The only constructor that sets real_name_zh; the six-argument one below leaves it null.
     */
    public GameRecord(String gameName, String realName, String picUrl, String downUrl, String version2, String status2, String real_name_zh) {
        game_name = gameName;
        real_name = realName;
        pic_url = picUrl;
        down_url = downUrl;
        version = version2;
        status = status2;
        this.real_name_zh = real_name_zh;
    }

    public GameRecord(String gameName, String realName, String picUrl, String downUrl, String version2, String status2) {
        game_name = gameName;
        real_name = realName;
        pic_url = picUrl;
        down_url = downUrl;
        version = version2;
        status = status2;
    }
}
