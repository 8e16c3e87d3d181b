package taskqueue;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Work waiting to run, in order; safe to use from several threads.
 */
public class TaskQueue extends ConcurrentLinkedQueue<QueueItem> {
}
