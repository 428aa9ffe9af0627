// Stand-in for the AppLovin MAX SDK (com.applovin; not part of this build): only the members this project calls.
// No ad is ever served: every load reports a failure through the listener the caller registered.
package com.applovin.impl.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;

/** The error every load answers with: the ad server cannot be reached (there is no AppLovin SDK here). */
public final class MaxErrorImpl implements MaxError {
    /** MaxErrorCode.NO_NETWORK. */
    public static final int NO_NETWORK = -1009;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final int code;
    private final String message;

    /**
     * Only a code and a message are kept; the SDK's MaxError also reports the mediated network's
     * error code and waterfall details.
     */
    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static MaxError noNetwork() {
        return new MaxErrorImpl(NO_NETWORK, "No network connection to the ad server");
    }

    /** Listener calls arrive on the main thread, after the load call has returned, as in the SDK. */
    public static void postToMain(Runnable r) {
        MAIN.post(r);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=\"" + message + "\"}";
    }
}
