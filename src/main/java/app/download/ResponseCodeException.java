/*
 * Checked IOException whose message lists the response code and both header maps, formatted with
 * Locale.ENGLISH; for example, code 404 yields text starting "response code error: 404," followed
 * by the maps' toString output. The code also stays readable in the public responseCode field.
 */
package app.download;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ResponseCodeException extends IOException {
    public final int responseCode;

    public ResponseCodeException(Map requestHeaders, Map responseHeaders, int responseCode) {
        super(String.format(Locale.ENGLISH, "response code error: %d, \n request headers: %s \n response headers: %s", responseCode, requestHeaders, responseHeaders));
        this.responseCode = responseCode;
        // The copies are made but not kept.
        copyHeaders(requestHeaders);
        copyHeaders(requestHeaders);
    }

    /**
     * Each value must be a Collection or the cast throws; the lists are new, but their elements
     * are shared with the originals.
     */
    public static HashMap copyHeaders(Map base) {
        HashMap copy = new HashMap();
        for(Object entry : base.entrySet()) {
            Map.Entry item = (Map.Entry) entry;
            copy.put(item.getKey(), new ArrayList((Collection) item.getValue()));
        }
        return copy;
    }
}
