// Stand-in for the AppMetrica SDK (io.appmetrica.analytics, obfuscated; not served by any registry): only the members this project calls. Non-generic: PermissionsProtobufConverter.kt implements it without type arguments.
package io.appmetrica.analytics.coreapi.internal.data;

public interface ProtobufConverter {
    Object fromModel(Object value);

    Object toModel(Object value);
}
