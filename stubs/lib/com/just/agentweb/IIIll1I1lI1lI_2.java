/*
 * Stand-in for the AgentWeb library's configuration call that WebViewActivity makes before it
 * builds the web view (see AgentWeb): this stand-in has nothing to configure.
 */
package com.just.agentweb;

public class IIIll1I1lI1lI_2 {
    public static void IIIll1I1lI1lI() {
    }
}
