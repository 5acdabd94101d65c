package responses;

/**
 * Receiver of a request's error text (TaskRunnable's default case).
 */
public interface ResponseListener {
    void onError(String message);
}
