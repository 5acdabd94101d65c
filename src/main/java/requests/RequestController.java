/*
 * Carries one untyped listener field and has no behavior of its own.
 */
package requests;

/**
 * A request as TaskRunnable's default case sees it: only the listener that receives its error.
 */
public class RequestController {
    public Object listener;
}
