package app.payment;

import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The card in the cursor's current row: its layout id and its data (null when the row has none).
 * The caller sets consumed once it has taken the row.
 */
public final class CardRecord {
    public final String layoutId;
    public final JSONObject data;
    public boolean consumed;

    public CardRecord(PayCallbackHandler handler, Cursor cursor) {
        layoutId = cursor.getString(PayCallbackHandler.getColumnIndexOrThrow(handler, cursor, "layout_id"));
        byte[] blob = cursor.getBlob(PayCallbackHandler.getColumnIndexOrThrow(handler, cursor, "card_data"));
        try {
            // The blob is decoded as UTF-8 JSON text. Malformed JSON becomes the exception built
            // by wrapDbException, tagged with the layout id.
            data = blob == null ? null : new JSONObject(new String(blob, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw PayCallbackHandler.wrapDbException(handler, e, "read card " + layoutId);
        }
    }
}
