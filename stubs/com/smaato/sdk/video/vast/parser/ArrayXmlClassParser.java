// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class ArrayXmlClassParser {
    public static void a(ArrayXmlClassParser parser, ArrayList list, Exception error) {}

    public static void b(ArrayXmlClassParser parser, RegistryXmlParser registry, ArrayList first, ArrayList second,
                         String value) {}
}
