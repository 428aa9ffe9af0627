// Stand-in for BidMachine's protobuf messages (not served by any registry): only the members this project calls.
package com.explorestack.protobuf.openrtb;

public final class Response {
}
