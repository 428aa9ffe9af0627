/*
 * Turns a completion callback's string into recharge products: a JSON array goes through
 * GameDataFacade.assembleRechargeData and the result is passed to the listener.
 */
package app.game.model;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public final class RechargeDataHandler implements CompletionHandler<String> {
    final GameDataFacade gameDataFacade;
    final RechargeDataListener listener;

    public RechargeDataHandler(GameDataFacade gameDataFacade, RechargeDataListener listener) {
        this.gameDataFacade = gameDataFacade;
        this.listener = listener;
    }

    @Override
    public void complete() {
    }

    @Override
    public void setProgressData(String progressData) {
    }

    @Override
    public void complete(String observable) {
        // Both a null result and the literal text "null" are reported to the listener as null.
        if (observable != null && !"null".equals(observable)) {
            JSONArray data = JSON.parseArray(observable);
            listener.onData(gameDataFacade.assembleRechargeData(data));
        } else {
            listener.onData(null);
        }
    }
}
