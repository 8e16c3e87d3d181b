/*
 * JsonUtils turns JSON text into nested Maps and Lists whose leaf values come back as strings, and
 * finds values either by key anywhere inside a JSONObject or by a dash-separated path where ":n"
 * picks array element n. Each test builds its own JSONObject from the shared constant, so nothing
 * carries over between tests.
 */
package app.auto.runner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/** JSON text to Map and List, and values by key and by path. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {
    /**
     * Holds an array nested under a then b, a capitalised Name key, and an inner value that is
     * itself JSON text, so a search can be seen reaching into an embedded JSON string.
     */
    static final String JSON = "{\"a\":{\"b\":[{\"c\":1},{\"c\":2},{\"c\":3}]},\"Name\":\"x\",\"inner\":\"{\\\"deep\\\":\\\"y\\\"}\"}";

    @Test
    public void parsesObjectsAndArraysAndReadsThemBack() {
        Map map = JsonUtils.parseMap(JSON);
        assertEquals("x", map.get("Name"));
        // The number 3 comes back as the string "3", so parseMap stores numbers as text.
        assertEquals("3", ((Map) ((java.util.List) ((Map) map.get("a")).get("b")).get(2)).get("c"));
        assertEquals(Arrays.asList("1", Arrays.asList("2")), JsonUtils.parse("[1,[2]]"));
        assertEquals("plain", JsonUtils.parse("plain"));
        // Writing the map back to JSON and reading it again gives an equal map.
        assertEquals(map, JsonCodec.MapParser.toMap(JsonCodec.Util.toJson(map)));
        // A top-level array is no map, so parseMap answers null for it.
        assertNull(JsonUtils.parseMap("[1]"));
    }

    @Test
    public void findsValuesByKeyAndByPath() throws Exception {
        // The lowercase key "name" finds "Name", so key matching ignores case.
        assertEquals("x", JsonUtils.findValue("name", new JSONObject(JSON)));
        // "deep" exists only inside the inner string, so findValue parses string values that hold
        // JSON.
        assertEquals("y", JsonUtils.findValue("deep", new JSONObject(JSON)));
        assertNull(JsonUtils.findValue("none", new JSONObject(JSON)));

        // "a-b:2-c" walks a, then b, then element 2, then c and gives the integer 3, unlike
        // parseMap's text; index 3 is out of range and z is missing, and both give an empty string
        // rather than null.
        assertEquals(3, JsonUtils.getJsonValue("a-b:2-c", JSON));
        assertEquals("", JsonUtils.getJsonValue("a-b:3-c", JSON));
        assertEquals("", JsonUtils.getJsonValue("a-z-c", JSON));
        // With the whole object wrapped in an array, the path still reaches Name.
        assertEquals("x", JsonUtils.getJsonValue("Name", "[" + JSON + "]"));
    }

    @Test
    public void plainArrayElementsAreNoMatch() throws Exception {
        JSONObject json = new JSONObject("{\"user\":{\"name\":\"Ann\",\"tags\":[\"red\",\"blue\"],\"pets\":[{\"kind\":\"cat\"}]},\"ok\":true,\"Title\":\"Hello\"}");
        assertEquals("Hello", JsonUtils.findValue("Title", json));
        // A boolean value is answered as the string "true".
        assertEquals("true", JsonUtils.findValue("ok", json));
        assertNull(JsonUtils.findValue("missing", json));
        // The tags array of plain strings does not stop the search from reaching name inside user.
        assertEquals("Ann", JsonUtils.findValue("name", json));
    }
}
