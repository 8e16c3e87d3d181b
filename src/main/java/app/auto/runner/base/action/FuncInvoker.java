/*
 * A one-method callback for script functions: it takes an environment and evaluated arguments and
 * returns a value.
 */
package app.auto.runner.base.action;

/**
 * A function that script calls by name: ActionCommand finds the class and invokes it with the
 * values of the call's arguments.
 */
public interface FuncInvoker {
    Object invoke(Object environment, Object[] args);
}
