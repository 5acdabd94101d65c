package app.dispatch;

/**
 * Final subclass of support.TaskQueue that declares no members of its own.
 */
public final class ScheduledDispatcher extends support.TaskQueue {
}
