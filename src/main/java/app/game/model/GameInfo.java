/*
 * Mutable holder for one game's id, display names, image URL, download URL and version; every
 * constructor that takes arguments, and setGameInfo, sets aid to "756".
 */
package app.game.model;

/**
 * 游戏数据
 */
public final class GameInfo {

	private String aid;
	private String downUrl;
	private String id;
	private String imgurl;
	private String name;
	private String name_zh;
	private String version;

	public GameInfo() {
	}


	/**
	 * name_zh is not set here, so getName_zh returns "" for games built with this constructor.
	 */
	public GameInfo(String id, String name, String imgurl, String downUrl, String version) {
		this.id = id;
		this.name = name;
		this.imgurl = imgurl;
		this.downUrl = downUrl;
		this.version = version;
		this.setAid("756");
	}


	public GameInfo(String id2, String name2, String n_url, String d_url,
			String version2, String name_zh2) {
		id = id2;
		name = name2;
		imgurl = n_url;
		downUrl = d_url;
		version = version2;
		name_zh = name_zh2;
		setAid("756");
		
	}


    public String getAid() {
        return aid;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }


    public String getName() {
        return this.name;
    }
    public String getName_zh(){
    	// Never returns null: an unset Chinese name comes back as an empty string.
    	return this.name_zh == null ? "" : name_zh;
    }


    public String getVersion() {
        return version;
    }


    public void setAid(String aid2) {
        aid = aid2;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
    
    /**
     * Copies five fields from data, resets aid to "756", and leaves name_zh and the source's aid
     * untouched.
     */
    public void setGameInfo(GameInfo data) {
        id =data.getId();
        name =data.getName();
        imgurl =data.getImgurl();
        downUrl =data.getDownUrl();
        version =data.getVersion();
        setAid("756");
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }


    public void setName(String name) {
        this.name = name;
    }
    public void setName_zh(String name_zh){
    	this.name_zh = name_zh;
    }


    public void setVersion(String version) {
        this.version = version;
    }
}
