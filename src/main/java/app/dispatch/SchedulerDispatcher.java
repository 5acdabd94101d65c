package app.dispatch;

import coroutines.ExecutorDispatcher;

import execution.ExecutionContext;

/**
 * Both dispatch paths are final and route to the scheduler field. They differ only in the int
 * passed along: 6 for dispatch, 2 for dispatchYield.
 */
public abstract class SchedulerDispatcher extends ExecutorDispatcher {
    /**
     * Not set here. Dispatch passes it on unchecked, so assign it before the first dispatch.
     */
    public Scheduler scheduler;
    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
         Scheduler.dispatchWithDefaults(scheduler, runnable,6);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable runnable) {
        Scheduler.dispatchWithDefaults(scheduler, runnable,2);
    }
}
