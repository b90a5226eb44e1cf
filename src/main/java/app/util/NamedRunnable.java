package app.util;

/**
 * Runnable that renames the running thread while its task runs.
 */
public abstract class NamedRunnable implements Runnable {

    protected final String threadName;

    /**
     * Builds the thread name from a format string.
     * @param name format of the thread name
     * @param args format arguments
     */
    public NamedRunnable(String name, Object... args) {
        // The name is formatted once here, so a bad format string fails at construction rather
        // than when run.
        this.threadName = String.format(name, args);
    }

    /**
     * The work to run under the thread name.
     */
    abstract protected void runTask();

    /**
     * Sets the thread name, runs the task and restores the old name.
     */
    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            runTask();
        } finally {
            // Restored in finally, so a pooled thread gets its old name back even when runTask
            // throws.
            Thread.currentThread().setName(oldName);
        }
    }
}
