/*
 * Subclass of AndroidInstance that declares no members of its own and inherits all behavior.
 */
package app.auto.runner.base;

import app.auto.AndroidInstance;

public class AndroidInstanceBase extends AndroidInstance {


}
