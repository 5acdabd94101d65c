/*
 * Holds the pin list shared between threads and turns JSON text, stored or fetched, into a list of
 * pin strings.
 */
package app.pinning;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Extra certificate pins ("sha256/..." strings) added by ApiClient for the stored https host.
 */
public final class PinStore {
    /**
     * Marked volatile, and the shown code replaces the list whole, so a reader sees either the old
     * list or the new one.
     */
    public static volatile List<String> pins = new ArrayList<>();

    /** Reads a JSON array of strings; text that is not such an array gives an empty list. */
    public static List<String> parse(String json) {
        List<String> result = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Clears whatever was read before the failure, so a malformed array gives an empty
            // list rather than a partial one.
            result.clear();
        }
        return result;
    }
}
