/*
 * Lists the two request methods, GET and POST.
 */
package app.auto.runner.base.intf;

public enum QueryBuilder$TYPE {

    GET,
    POST
}
