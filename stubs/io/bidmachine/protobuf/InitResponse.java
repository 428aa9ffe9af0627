// Stand-in for BidMachine's protobuf messages (not served by any registry): only the members this project calls.
package io.bidmachine.protobuf;

public final class InitResponse {
}
