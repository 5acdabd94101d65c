/*
 * Abstract runnable task base holding a blocking flag and a submission time, both set at
 * construction.
 */
package app.dispatch;

public abstract class BaseTask implements Runnable {
    public boolean blocking;
    public long submissionTime;

        public BaseTask(boolean isBlocking, long submissionTime) {
            this.submissionTime = submissionTime;
            this.blocking = isBlocking;
        }
}
