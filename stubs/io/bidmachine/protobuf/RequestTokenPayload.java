// Stand-in for BidMachine's protobuf messages (not served by any registry): only the members this project calls.
package io.bidmachine.protobuf;

import io.bidmachine.protobuf.sdk.Device;

public final class RequestTokenPayload {
    public static final class Builder {
        /**
         * Discards the value, unlike a generated protobuf setter.
         */
        public void setDeviceData(Device.Builder deviceData) {
        }
    }
}
