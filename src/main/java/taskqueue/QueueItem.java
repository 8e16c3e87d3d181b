package taskqueue;

/**
 * A piece of work held in a TaskQueue.
 */
public class QueueItem {
}
