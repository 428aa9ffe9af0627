// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

public class p0 {
    public static void c(p0 target, p_2 value) {
    }
}
