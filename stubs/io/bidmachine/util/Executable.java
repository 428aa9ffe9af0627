// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.util;

// Not generic: a Kotlin caller implements it without type arguments.
public interface Executable {
    void execute(Object value);
}
