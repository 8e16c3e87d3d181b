package app.auto.runner.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Sorts Style entries into two maps keyed by their type: enabled styles go to pinnedItems and the
 * rest to normalItems, and a later style replaces an earlier one of the same type in its map.
 */
public class ViewItemSplitter {
    public Map<Integer, MapAdapter.Config.Style> normalItems = new HashMap<>();
    public Map<Integer, MapAdapter.Config.Style> pinnedItems = new HashMap<>();

    public ViewItemSplitter(MapAdapter.Config.Style style) {
        addItem(style);
    }

    public void addItem(MapAdapter.Config.Style style) {
        if (style.enabled) {
            pinnedItems.put(style.type, style);
            return;
        }
        normalItems.put(style.type, style);
    }

}
