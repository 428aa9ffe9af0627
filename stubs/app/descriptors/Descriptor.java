// Stand-in for kotlinx.serialization's SerialDescriptor (renamed): only what app.sequence.IterableWrapper reaches.
package app.descriptors;

public interface Descriptor {
    int getElementsCount();

    String getElementName(int index);

    Descriptor getElementDescriptor(int index);
}
