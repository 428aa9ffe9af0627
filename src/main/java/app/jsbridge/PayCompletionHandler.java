/*
 * Forwards a payment result string to the JS callback named pay under the given id; progress and
 * the no-argument completion are ignored.
 */
package app.jsbridge;

import bwdwz.fxu.kq.CompletionHandler;

import org.cocos2dx.javascript.utils.CCJsApi;

public final class PayCompletionHandler implements CompletionHandler {
    public final int callbackId;

    public PayCompletionHandler(int callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public final void setProgressData(Object obj) {
    }

    @Override
    public final void complete(Object obj) {
        CCJsApi.callJsCallback("pay", (String) obj, this.callbackId);
    }

    @Override
    public final void complete() {
    }
}
