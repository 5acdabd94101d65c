/*
 * Receives the result of a String Task and routes it by type; only type 8 acts, and it casts
 * target to login.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import og.newlife.login;

/**
 * Completion listeners, by type. 8: login, the messaging token; on success it becomes the
 * screen's sessionKey.
 */
public final class CompletionListener implements OnCompleteListener<String> {

    public final int type;
    public final Object target;

    public CompletionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onComplete(Task<String> task) {
        switch (type) {
            case 8:
                // A failed task leaves sessionKey unchanged, so the screen keeps whatever value it
                // held before.
                if (task.isSuccessful()) {
                    ((login) target).sessionKey = task.getResult();
                }
                break;
            // Other types ignore the result.
            default:
                break;
        }
    }
}
