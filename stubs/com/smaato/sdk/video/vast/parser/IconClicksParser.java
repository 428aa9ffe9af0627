// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.IconClicks;
import java.util.ArrayList;

public class IconClicksParser {
    public static void a(RegistryXmlParser registry, IconClicks.Builder builder, ArrayList first, ArrayList second,
                         String value) {}
}
