// Stand-in for the Smaato button-sizes config builder (merged into package "config"): two sizes, unset until given.
package config

class SizesBuilder(@JvmField val kind: Int) {
    @JvmField var firstSize: Any? = null
    @JvmField var secondSize: Any? = null
}
