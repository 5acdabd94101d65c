package ui;

/**
 * Holds the request whose reply came back empty; TaskRunnable's default case reports the error to
 * that request's listener.
 */
public class ResponseHolder {
    public Object owner;
}
