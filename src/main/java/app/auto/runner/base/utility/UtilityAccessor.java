package app.auto.runner.base.utility;

import app.auto.AndroidInstance;

/**
 * Declares no members; everything it offers comes from AndroidInstance.
 */
public class UtilityAccessor extends AndroidInstance {

}
