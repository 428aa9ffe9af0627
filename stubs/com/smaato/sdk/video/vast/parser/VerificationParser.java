// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Verification;
import java.util.ArrayList;
import java.util.List;

public class VerificationParser {
    public static void b(Verification.Builder builder, List list, ParseResult result) {}

    public static void e(RegistryXmlParser registry, ArrayList first, ArrayList second, Verification.Builder builder,
                         String value) {}

    public static void g(List first, List second, ParseResult result) {}
}
