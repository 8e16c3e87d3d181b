/*
 * Enumerates two HTTP parameter kinds, PARAM_TYPE_PATH and PARAM_TYPE_PARAM, with no state.
 */
package app.auto.runner.trash;

public enum MapHttpConf$REQUEST_HTTP_PARAM_TYPE {
    PARAM_TYPE_PATH,
    PARAM_TYPE_PARAM
}
