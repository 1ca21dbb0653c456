package param;

import java.util.HashMap;
import java.util.Map;

/** Turns a request's parameters into the string form fields that HttpClient posts (a null value is sent empty). */
public abstract class ParamEncoder {

    public static Map<String, String> encode(Map<String, ?> params) {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            fields.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return fields;
    }
}
