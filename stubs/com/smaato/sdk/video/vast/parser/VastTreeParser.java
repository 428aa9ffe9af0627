// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class VastTreeParser {
    public static void a(RegistryXmlParser registry, ArrayList first, ArrayList second, ArrayList third, String value) {}
}
