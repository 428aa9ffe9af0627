// Stand-in for AndroidX arch-core (androidx.arch.core:core-common): only the member this project implements.
package androidx.arch.core.util;

public interface Function {
    Object apply(Object input);
}
