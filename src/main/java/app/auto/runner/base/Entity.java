/*
 * A plain holder with one untyped public field and no behaviour.
 */
package app.auto.runner.base;

/**
 * A list row whose fields are in data, bound like a Map.
 */
public class Entity {
    public Object data;
}
