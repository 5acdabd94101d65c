package callbacks;

import og.newlife.modals.response;

/**
 * Receiver of an ApiRequest: the reply with the code the request was sent with, or an error text.
 * Both are called on the main thread.
 */
public interface ResponseCallback {
    void onResponse(response r, int code);

    void onError(String err);
}
