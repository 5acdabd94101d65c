/*
 * Just one untyped public field; it does no work itself.
 */
package requests;

/**
 * Holds the request (a network.ApiRequest) whose adapter row ResponseErrorRunnable reports to.
 */
public class RequestHolder {
    public Object request;
}
