/*
 * A start-up hook whose start method returns without doing anything.
 */
package bootstrap;

/**
 * Start-up hook that the Application calls before it publishes its context; the app registers no
 * start-up work of its own here.
 */
public class Bootstrap {
    public static void start() {
    }
}
