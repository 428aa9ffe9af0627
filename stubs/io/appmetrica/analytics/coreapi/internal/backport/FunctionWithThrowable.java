// Stand-in for the AppMetrica SDK (io.appmetrica.analytics, obfuscated; not served by any registry): only the members this project calls.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable {
    Object apply(Object input) throws Throwable;
}
