/*
 * Wraps a plain Runnable as a BaseTask, sending run to it and labelling the wrapped object,
 * submission time and blocking mode.
 */
package app.dispatch;

public final class RunnableTask extends BaseTask{
    public final Runnable block;

    /**
     * Parameter order differs from BaseTask's constructor, which takes the blocking flag first.
     */
    public RunnableTask(Runnable block, long submissionTime, boolean isBlocking) {
        super(isBlocking, submissionTime);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    public final String toString() {
        return "Task[" + this.block.getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this.block)) + ", " + this.submissionTime + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
