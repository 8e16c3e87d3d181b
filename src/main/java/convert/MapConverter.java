/*
 * Renders a Map as JSON text through JsonCodec's utility, keeping no state of its own.
 */
package convert;

import app.auto.runner.base.JsonCodec;

import java.util.Map;

/**
 * A Map as JSON text, which JsonCodec.MapParser.toMap reads back.
 */
public class MapConverter {
    public static String toText(Map map) {
        return JsonCodec.Util.toJson(map);
    }
}
