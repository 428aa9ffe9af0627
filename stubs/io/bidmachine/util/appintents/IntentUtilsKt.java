// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.util.appintents;

import io.bidmachine.util.Executable;

public final class IntentUtilsKt {
    public static void b(Executable callback, boolean value) {
    }
}
