/*
 * Performs one tiny task picked at construction. Case 1 clears myApplication.instanceCount only
 * when it equals exactly 1 and leaves 0 or 2 untouched. Any code other than 0–2 throws
 * NullPointerException through throw null.
 */
package app.listeners;

import com.evlenix.myApplication;

import network.ApiClient;

/**
 * Small runnables selected by action index.
 * action: 0=ApiClient.getInstance, 1=reset instance count, 2=no-op
 */
public final class ActionRunnable implements Runnable {
    public final int action;

    public ActionRunnable(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ApiClient.getInstance();
                break;
            case 1:
                if (myApplication.instanceCount == 1) {
                    myApplication.instanceCount = 0;
                }
                break;
            case 2:
                break;
            default:
                throw null;
        }
    }
}
