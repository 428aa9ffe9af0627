// Stand-in for BidMachine's protobuf messages (not served by any registry): only the members this project calls.
package io.bidmachine.protobuf.sdk;

public final class Device {
    public static final class Builder {
    }
}
