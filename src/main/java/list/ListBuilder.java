/*
 * Collects items into one ArrayList through fluent add calls, and can open map rows that join the
 * list at once and point back to this builder for further chaining.
 */
package list;

import app.auto.runner.base.intf.MapBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a List by chained add calls; sharedInstance() starts a map row that belongs to this list.
 */
public class ListBuilder {
    private final List list = new ArrayList();

    public static ListBuilder create() {
        return new ListBuilder();
    }

    public static ListBuilder build() {
        return create();
    }

    public ListBuilder add(Object item) {
        list.add(item);
        return this;
    }

    /**
     * A new shared MapBuilder whose map is the next row of this list; its getListHolder() gives
     * this builder back.
     */
    public MapBuilder sharedInstance() {
        MapBuilder row = MapBuilder.newInstance();
        row.setListBuilder(this);
        // The row's data goes in now, so its place follows every item added before this call.
        list.add(row.data);
        return row;
    }

    /**
     * Gives the live list rather than a copy, so later add calls change what a caller already
     * holds.
     */
    public List get() {
        return list;
    }
}
