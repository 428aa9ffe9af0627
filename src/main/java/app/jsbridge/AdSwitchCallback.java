/*
 * Answers a JS bridge request with the current ad switch configuration as JSON, whatever result
 * the callback itself receives.
 */
package app.jsbridge;

import app.game.model.GameDataFacade;

import callback.Callback2;

import org.cocos2dx.javascript.utils.CCJsApi;

public final class AdSwitchCallback implements Callback2 {
    public final String callbackName;
    public final int callbackId;

    public AdSwitchCallback(String callbackName, int callbackId) {
        this.callbackName = callbackName;
        this.callbackId = callbackId;
    }

    @Override
    public final void onResult(Object obj) {
        // The result object is ignored; the config is read from the facade at the moment the
        // callback fires.
        CCJsApi.callJsCallback(this.callbackName, GameDataFacade.getInstance().getAdSwitchConfig().toJSONString(), this.callbackId);
    }
}
