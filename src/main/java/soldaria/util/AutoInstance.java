/*
 * Subclasses AndroidInstance without adding or overriding any members.
 */
package soldaria.util;

import app.auto.AndroidInstance;

public class AutoInstance extends AndroidInstance {
}
