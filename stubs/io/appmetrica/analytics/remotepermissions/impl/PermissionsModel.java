// Stand-in for the AppMetrica SDK (io.appmetrica.analytics, obfuscated; not served by any registry): only the members this project calls.
package io.appmetrica.analytics.remotepermissions.impl;

import java.util.Set;

public class PermissionsModel {
    public final Set<String> permissions;

    public PermissionsModel(Set<String> permissions) {
        this.permissions = permissions;
    }
}
