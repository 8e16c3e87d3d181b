/*
 * Enumerates four request types, POST, GET, DEL and INPUT, with no behavior.
 */
package app.auto.runner.trash;

public enum MapHttpConf$REQ_TYPE {
    POST, GET, DEL, INPUT
}
