package app.holder;

/**
 * The app-wide provider and the values cached from it. MyApplication swaps the provider and
 * clears the caches together under this object's lock.
 */
public final class ProviderHolder {
    public Object provider;
    public Object cachedInstance;
    public Object cachedConfig;
    public Object cachedState;
    public Object cachedResult;
}
