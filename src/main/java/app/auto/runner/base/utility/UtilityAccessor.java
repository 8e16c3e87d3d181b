package app.auto.runner.base.utility;

import app.auto.AndroidInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list that the fill adapters (FillUtil$1, FillUtil$2) show.
 */
public class UtilityAccessor extends AndroidInstance {
    private List items = new ArrayList();

    /** The list that the fill adapters show. */
    static List getItems(UtilityAccessor accessor) {
        return accessor.items;
    }
}
