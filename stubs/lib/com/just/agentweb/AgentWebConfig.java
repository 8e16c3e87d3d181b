/*
 * Stand-in for the AgentWeb library's configuration that WebViewActivity calls before it builds the
 * web view (see AgentWeb): debug() turns on the library's debug output, which this stand-in lacks.
 */
package com.just.agentweb;

public class AgentWebConfig {
    public static void debug() {
    }
}
