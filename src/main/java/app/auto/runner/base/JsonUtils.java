/*
 * Reads values out of org.json data in three ways: it follows dash-separated paths whose steps may
 * carry an ':index' into an array, it searches nested JSON text for a field name ignoring case,
 * and it converts JSON text into nested maps and lists. The path functions signal a miss with "",
 * while the name search signals a miss by returning its input unchanged or null. JSON errors are
 * printed and swallowed rather than thrown.
 */
package app.auto.runner.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Resolves one path step, either 'name' or 'name:index'; for 'items:2' it takes the value of
     * items and then element 2 of that array, and a missing name gives "".
     */
    private static Object getValue(JSONObject jsonObject, String key) throws JSONException {
        String[] steps = key.split(":");
        Object oValue = "";
        String thisKey = steps[0];
        if(!jsonObject.has(thisKey)) return oValue;
        oValue = jsonObject.get(thisKey);
        if(oValue == null) return "";
        if (steps.length > 1) {
            int index = Integer.parseInt(steps[1]);
            JSONArray jsonArray = (JSONArray) oValue;
            // An index past the end is a miss, like a missing name.
            oValue = index < jsonArray.length() ? jsonArray.get(index) : "";

        }
        return oValue;
    }


    /**
     * Checks each member in order: a name equal to fieldName ignoring case returns that member's
     * text; otherwise the text is searched recursively, so matches deeper in the data are found
     * too; null means no match anywhere.
     */
    public static Object findValue(String fieldName, JSONObject json) {
        try {
            if (json instanceof JSONObject) {
                int i = 0;

                while (i < json.length()) {
                    String name = json.names().getString(i);
                    // Android's getString turns any value into text, so nested objects and arrays
                    // arrive as JSON text that searchString parses again.
                    String stringValue = json.getString(name);
                    if (name.equalsIgnoreCase(fieldName)) {
                        return stringValue;
                    }
                    Object foundValue = searchString(fieldName, stringValue);
                    // searchString returns its own input when it finds nothing, so a result equal
                    // to stringValue counts as a miss.
                    if (foundValue != null && !foundValue.toString().equals(stringValue)) {
                        return foundValue.toString();
                    }
                    i++;

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decides by the first character only: '[' gives a List, '{' gives a Map, and anything else
     * comes back as the same string, so numbers and booleans stay text.
     */
    public static Object parse(String jsonString) {
        if (jsonString.startsWith("[")) return parseList(jsonString);
        if (jsonString.startsWith("{")) return parseMap(jsonString);
        return jsonString;
    }

    /**
     * Treats the data as an object and follows the path; if it is not an object, it searches the
     * first element of an array; anything else, or an empty array, gives "".
     */
    public static Object getJsonValue(String valuePath, String jsonData) {
        try {
            return findByPath(valuePath, new JSONObject(jsonData));
        } catch (JSONException e) {
            try {
                return searchObject(valuePath, new JSONArray(jsonData).get(0));
            } catch (JSONException ex) {
                // ignore
            }
        }
        return "";
    }

    /**
     * Tries elements in order with searchObject and returns the first result that is not ""; if
     * every element misses, the array itself is returned.
     */
    public static Object findInArray(String fieldName, JSONArray json) {
        Object found = json;
        for (int i = 0; i < json.length(); i++) {
            try {
                found = searchObject(fieldName, json.get(i));
                if (!found.equals("")) {
                    return found;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static Map<String, Object> parseMap(String jsonString) {
        try {
            // Invalid text prints the error and gives null.
            return jsonObjectToMap(new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<Object> parseList(String jsonString) {
        try {
            return jsonArrayToList(new JSONArray(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the result for the first element whose search finds something. An element whose
     * search returns its own text found nothing, and the next element is tried.
     */
    public static Object searchArray(String fieldName, JSONArray json) {
        if (json instanceof JSONArray) {
            int i = 0;
            while (i < json.length()) {
                try {
                    Object found = searchString(fieldName, json.getString(i));
                    if (found != null && !found.toString().equals(json.getString(i))) {
                        return found;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        // When no element matches, the array itself is returned, in the same way searchString
        // returns its input on a miss.
        return json;
    }

    /**
     * Works with findValue and searchArray by mutual recursion: text starting with '[' or '{' is
     * parsed and searched, and plain text or text that fails to parse comes back unchanged.
     */
    public static Object searchString(String fieldName, String json) {
        try {
            if (json.startsWith("[")) {
                return searchArray(fieldName, new JSONArray(json));
            } else if (json.startsWith("{")) {
                return findValue(fieldName, new JSONObject(json));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Values go through parse, so nested objects become maps, arrays become lists, and leaves stay
     * strings; if a JSON error occurs partway, the entries added so far are kept.
     */
    public static Map<String, Object> jsonObjectToMap(JSONObject json) {
        Map<String, Object> map = null;
        try {
            map = new HashMap<>();
            int i = 0;
            while (i < json.length()) {
                String name = json.names().getString(i);
                map.put(name, parse(json.getString(name)));
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;

    }

    public static List<Object> jsonArrayToList(JSONArray json) {
        List<Object> list = null;
        try {
            list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                // Each element is turned into text before parse, so the number 5 becomes the
                // string "5".
                list.add(parse(json.get(i).toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Follows a path such as 'data-items:0-name'. With {"data":{"items":[{"name":"a"}]}}, the step
     * 'data' gives the inner object, 'items:0' gives {"name":"a"} and 'name' gives "a". An empty
     * path returns the object itself.
     */
    public static Object findByPath(String valuePath, JSONObject json) {
        if (valuePath.equals("")) return json;
        Object oValue = null;
        try {
            String[] keys = valuePath.split("-");
            String key = keys[0];
            oValue = getValue(json, key);
            // A miss on the first step is returned at once.
            if (oValue == null || oValue.equals("")) return oValue;
            for (int i = 1; i < keys.length; i++) {
                key = keys[i];
                // An array replaces itself with its first element and that step's key is not read;
                // a scalar is returned at once, even if steps remain.
                if (oValue instanceof JSONObject) {
                    oValue = getValue((JSONObject) oValue, key);
                } else if (oValue instanceof JSONArray) {
                    oValue = ((JSONArray) oValue).get(0);
                } else return oValue;


            }
        } catch (JSONException e) {
            // On a JSON error, the value reached so far is returned.
            e.printStackTrace();

        }

        return oValue;
    }

    /**
     * Chooses by type: objects are followed by path, arrays are searched element by element, and
     * strings that start like JSON are parsed first; other values and text that fails to parse
     * come back unchanged.
     */
    public static Object searchObject(String valuePath, Object value) {
        if (value instanceof JSONObject) return findByPath(valuePath, (JSONObject) value);
        if (value instanceof JSONArray) return findInArray(valuePath, (JSONArray) value);
        if (value instanceof String) {
            try {
                if (value.toString().startsWith("[")) {
                    return findInArray(valuePath, new JSONArray((String) value));
                } else if (((String) value).startsWith("{")) {
                    return findByPath(valuePath, new JSONObject((String) value));
                }
                return value;

            } catch (JSONException e) {
                e.printStackTrace();
                return value;
            }
        }
        return value;


    }


}
