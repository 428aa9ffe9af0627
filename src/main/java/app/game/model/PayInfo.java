/*
 * Carries a payment request as four strings, each empty by default, exposed both as public fields
 * and through getters and setters.
 */
package app.game.model;

public final class PayInfo {
    public String type = "";
    public String appId = "";
    public String userName = "";
    public String order_info = "";

    public String getAppId() {
        return appId;
    }

    public String getOrder_info() {
        return order_info;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Builds text such as PayInfo{type='a', appId='b', userName='c', order_info='d'}. A field
        // set to null prints as null inside its quotes.
        final StringBuffer sb = new StringBuffer("PayInfo{");
        sb.append("type='").append(type).append('\'');
        sb.append(", appId='").append(appId).append('\'');
        sb.append(", userName='").append(userName).append('\'');
        sb.append(", order_info='").append(order_info).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
