package taskqueue;

/**
 * The app's shared queues.
 */
public class QueueRegistry {
    /** Work that reports back on the main thread, such as UICallback. */
    public static final TaskQueue UIQ = new TaskQueue();
}
