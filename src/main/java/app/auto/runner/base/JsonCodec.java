/*
 * Wraps org.json for writing and JsonUtils for reading, grouped into three small nested classes.
 * isValid is the only check that does not throw on bad text: it reports whether org.json accepts
 * it.
 */
package app.auto.runner.base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * JSON text to Map/List and back. Reading goes through JsonUtils, so what toJson writes reads
 * back the same way.
 */
public class JsonCodec {

    public static class MapParser {
        public static Map toMap(String json) {
            return JsonUtils.parseMap(json);
        }
    }

    public static class Parser {
        /** A Map for an object, a List for an array, the text itself otherwise. */
        public static Object parse(String json) {
            return JsonUtils.parse(json);
        }

        public static boolean isValid(String json) {
            try {
                // Trimming first lets leading whitespace still select the array parser. Anything
                // not starting with "[" goes to JSONObject, so a bare number or empty text returns
                // false. Null text throws from trim and is not caught.
                if (json.trim().startsWith("[")) {
                    new JSONArray(json);
                } else {
                    new JSONObject(json);
                }
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
    }

    public static class Util {
        public static String toJson(Map map) {
            // org.json builds the object from the map's entries; nested maps and lists become
            // nested JSON.
            return new JSONObject(map).toString();
        }

        public static String toJsonArray(List list) {
            // The array keeps the list's order.
            return new JSONArray(list).toString();
        }

        public static List parseList(String json) {
            return JsonUtils.parseList(json);
        }

        public static Map parseMap(String json) {
            return JsonUtils.parseMap(json);
        }
    }
}
