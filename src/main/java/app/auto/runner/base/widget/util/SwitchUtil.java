package app.auto.runner.base.widget.util;

import app.auto.AndroidInstance;

/**
 * Declares no members of its own; all behavior comes from AndroidInstance.
 */
public class SwitchUtil extends AndroidInstance {
}
