// Stand-in for a kotlinx.serialization key type under a renamed package (not served under this
// name): the second-level key of TaggedWrapper.lookup (DescriptorSchemaCache).
package params;

public interface ParamKey {
}
