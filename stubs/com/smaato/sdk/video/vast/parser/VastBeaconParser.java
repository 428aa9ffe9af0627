// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class VastBeaconParser {
    public static void a(VastBeaconParser parser, ArrayList list, Exception error) {}
}
