/*
 * Holds device and install descriptors as plain strings, with one getter and one setter per field,
 * no validation and no derived values.
 */
package app.game.model;

public final class DeviceInfo2 {
    /**
     * All eleven fields start as null and stay null until their setter runs. Any getter on a
     * freshly built instance can therefore return null.
     */
    private String idfa, channel, openid;
    private String brand, model, osver, sdkver, language, net, app_id, mac;

    public String getApp_id() {
        return app_id;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getLanguage() {
        return language;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getNet() {
        return net;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOsver() {
        return osver;
    }

    public String getSdkver() {
        return sdkver;
    }

    /**
     * Each setter stores the reference as given. Null or empty input is accepted and later
     * returned unchanged by the matching getter.
     */
    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setSdkver(String sdkver) {
        this.sdkver = sdkver;
    }

}
