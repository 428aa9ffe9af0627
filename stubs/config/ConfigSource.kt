// Stand-in for DivKit's TypeHelper validator half (renamed into package "config"): only the member TaggedWrapper.kt overrides.
package config

interface ConfigSource {
    fun isJsonObject(value: Any): Boolean
}
