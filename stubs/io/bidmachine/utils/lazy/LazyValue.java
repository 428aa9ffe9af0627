// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
