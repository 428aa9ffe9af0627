/*
 * Post-processes two kinds of backend replies before passing them to a delegate. Kind 0 treats the
 * reply as recharge information: it stores the whole JSON as the shop response and, when a data
 * object is present, its recharge array and symbol. Any other kind treats it as a coin-use reply
 * and stores the coin field. Both kinds log errors through GameManager.logNetworkError and forward
 * them. A null reply is reported as a version event carrying the request string.
 */
package app.net.callbacks;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.game.model.GameDataFacade;
import app.jsbridge.GameManager;

import callback.ConfigSource;

public final class FakerHttpCallback implements ConfigSource {
    public final int kind;

    public final String requestString;

    public final ConfigSource delegate;

    public FakerHttpCallback(String requestString, ConfigSource delegate, int kind) {
        this.kind = kind;
        this.requestString = requestString;
        this.delegate = delegate;
    }

    @Override
    public void onError(Exception e) {
        switch (kind) {
            case 0:
                GameManager.getInstance().logNetworkError("faker http rechrgeInfo err " + e.getMessage());
                if (this.delegate != null) {
                    this.delegate.onError(e);
                    return;
                }
                return;
            default:
                GameManager.getInstance().logNetworkError("faker http usecoin err " + e.getMessage());
                if (this.delegate != null) {
                    this.delegate.onError(e);
                    return;
                }
        }
    }

    @Override
    public void onResponse(Object data) {
        switch (kind) {
            case 0:
                // For kind 0 a null reply still reaches the delegate, as null, so the caller
                // always gets a response.
                if (data == null) {
                    Bundle bundle = androidx.room.util.Bundles.of("error_msg", "Faker Http rechrgeInfo interface response == null");
                    bundle.putString("requst_string", this.requestString);
                    GameManager.getInstance().logVersionEvent(bundle);
                    if (this.delegate != null) {
                        this.delegate.onResponse(null);
                        return;
                    }
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(data.toString());
                GameDataFacade.getInstance().saveShopResponse(jsonObject);
                // Without a data key only the shop response is saved, and the stored recharge list
                // and symbol keep their earlier values.
                if (jsonObject.containsKey("data")) {
                    // A data object lacking recharge or symbol passes null to saveRechargeData and
                    // sets symbol to null.
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    JSONArray intros = dataObject.getJSONArray("recharge");
                    GameDataFacade.getInstance().saveRechargeData(intros);
                    GameDataFacade.getInstance().symbol = dataObject.getString("symbol");
                }
                if (this.delegate != null) {
                    this.delegate.onResponse(data);
                    return;
                }
                return;
            default:
                // Unlike kind 0, a null coin reply is only reported, and the delegate is not
                // called.
                if (data == null) {
                    Bundle bundle = androidx.room.util.Bundles.of("error_msg", "Faker Http useCoin interface response == null");
                    bundle.putString("requst_string", this.requestString);
                    GameManager.getInstance().logVersionEvent(bundle);
                } else {
                    JSONObject coinReply = JSON.parseObject(data.toString());
                    // A missing coin field reads as 0 and is stored as the new coin count.
                    int coin = coinReply.getIntValue("coin");
                    GameDataFacade.getInstance().updateCoin(coin);
                    if (this.delegate != null) {
                        this.delegate.onResponse(data);
                        return;
                    }
                    return;
                }
        }
    }

}
