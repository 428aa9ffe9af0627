// Stand-in for BidMachine's protobuf messages (not served by any registry): only the members this project calls.
package io.bidmachine.protobuf.sdk;

public final class Session {
    public static final class Builder {
        public void setContext(Context.Builder context) {
        }
    }

    public static final class Context {
        public static final class Builder {
            /**
             * Discards the data, unlike a generated protobuf builder.
             */
            public void addData(ContextualData.Builder data) {
            }
        }
    }
}
