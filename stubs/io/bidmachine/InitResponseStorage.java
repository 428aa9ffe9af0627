// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.InitResponse;

public final class InitResponseStorage {
    public static void storeInitResponse(Context context, InitResponse response, String sessionId) {
    }
}
