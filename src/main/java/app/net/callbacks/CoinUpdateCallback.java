/*
 * Wraps another ConfigSource in one of two behaviours chosen by kind. Kind 0 logs the response and
 * forwards both responses and errors to the delegate, which must then be non-null. Any other kind
 * parses the reply as JSON, stores its coin field through GameDataFacade.updateCoin, and forwards
 * to the delegate if one is set. A null reply is dropped without reaching the delegate.
 */
package app.net.callbacks;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.game.model.GameDataFacade;

import callback.ConfigSource;

public final class CoinUpdateCallback implements ConfigSource {
    public final int kind;

    public final ConfigSource delegate;

    public CoinUpdateCallback(ConfigSource delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onError(Exception e) {
        switch (kind) {
            case 0:
                this.delegate.onError(e);
                return;
            default:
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
                Log.d("HttpUtils", "onResponse: " + data);
                this.delegate.onResponse(data);
                return;
            default:
                if (data != null) {
                    JSONObject jsonObject = JSON.parseObject(data.toString());
                    // getIntValue returns 0 when coin is missing, so such a reply sets the coin
                    // count to 0.
                    int coin = jsonObject.getIntValue("coin");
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
