package app.listeners2;

import android.os.Handler;
import android.text.TextWatcher;

import java.util.TimerTask;

import app.work.TaskRunnable;

/**
 * TimerTask that runs on the Timer's own thread and posts a TaskRunnable to the handler, so UI
 * work runs on that handler's looper. GpointInputWatcher passes mode 0 and a main-looper handler.
 */
public final class DebounceTask extends TimerTask {

    public final int mode;
    public final TextWatcher watcher;
    public final Handler handler;

    public DebounceTask(TextWatcher textWatcher, Handler handler, int mode) {
        this.mode = mode;
        this.watcher = textWatcher;
        this.handler = handler;
    }

    // Hands the work back to the handler's thread
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                handler.post(new TaskRunnable(14, this));
                return;
            default:
                handler.post(new TaskRunnable(18, this));
                return;
        }
    }
}
