// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.core;

import io.bidmachine.utils.Tag;

public final class Logger {
    public static void d(Tag tag, String message) {
    }
}
