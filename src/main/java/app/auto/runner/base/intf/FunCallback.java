/*
 * Abstract callback base whose hooks do nothing by default, so subclasses override only what they
 * need.
 */
package app.auto.runner.base.intf;

public abstract class FunCallback<T> {
    private Object param = new Object();

    public Object getParam() {
        return param;
    }

    /**
     * Returns this, so the param can be set in the same expression that creates the callback.
     */
    public FunCallback setParam(Object param) {
        this.param = param;
        return this;
    }

    public void simpleRun(Object param0, Object... objects) {

    }

    public void onCallback(T returnObject, Object param) {

    }
}
