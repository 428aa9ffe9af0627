package app.registry;

import app.holder.ProviderHolder;

/**
 * Process-wide registry: the one ProviderHolder.
 */
public final class Registry {
    public static final ProviderHolder holder = new ProviderHolder();

    private Registry() {
    }
}
