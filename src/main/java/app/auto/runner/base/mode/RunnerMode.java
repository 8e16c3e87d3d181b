/*
 * A subclass of AndroidInstance that adds only an empty no-argument constructor.
 */
package app.auto.runner.base.mode;

import app.auto.AndroidInstance;

public class RunnerMode extends AndroidInstance {

    public RunnerMode() {

    }
}
