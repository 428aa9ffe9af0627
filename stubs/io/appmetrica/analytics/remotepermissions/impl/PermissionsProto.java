// Stand-in for the AppMetrica SDK (io.appmetrica.analytics, obfuscated; not served by any registry): only the members this project calls.
package io.appmetrica.analytics.remotepermissions.impl;

public class PermissionsProto {
    public byte[][] permissions;
}
