package app.dispatch;

import coroutines.BaseDispatcher;

import execution.ExecutionContext;

import support.ParallelismCheck;

public final class IoDispatcher extends BaseDispatcher {
    public final static IoDispatcher INSTANCE = new IoDispatcher();
    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        // Both paths pass true as the second argument. dispatchYield differs only by passing true
        // as the third.
        SharedScheduler.instance.scheduler.dispatch(block, true, false);
    }

    @Override
    public void dispatchYield(ExecutionContext context, Runnable block) {
        SharedScheduler.instance.scheduler.dispatch(block, true, true);
    }

    @Override
    public BaseDispatcher limitedParallelism(int parallelism) {
        ParallelismCheck.check(parallelism);
        // ParallelismCheck runs first, so an invalid value fails even when this instance would be
        // returned. Asking for at least SchedulerConfig.maxParallelism gives no narrower view, so
        // the shared instance is returned as is.
        return (parallelism >= SchedulerConfig.maxParallelism) ? this : super.limitedParallelism(parallelism);
    }

    public String toString() {
        return "Dispatchers.IO";
    }
}
