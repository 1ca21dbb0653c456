// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: JSON helpers.
package mobi.oneway.export.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    /** Puts every entry of from into into. */
    public static void merge(JSONObject into, JSONObject from) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
    }
}
