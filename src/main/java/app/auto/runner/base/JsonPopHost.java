/*
 * Static entry that adapter rows call with their host to show a nested Map or List value.
 */
package app.auto.runner.base;

public class JsonPopHost
{
    static void showNested(JsonPopHost host, Object value){
        throw null;
    }
 
}
