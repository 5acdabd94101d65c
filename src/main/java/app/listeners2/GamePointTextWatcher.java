/*
 * Reacts to edits on starlinegamepoint inputs, doing its work only in afterTextChanged. Action 0
 * moves focus or rejects an invalid panel in the digit input. Any other action clears a points
 * value that starts with zero and restarts a debounce Timer stored on the activity, which a
 * DebounceTask drives through a main-thread Handler.
 */
package app.listeners2;

import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import app.newlife.helpers.AppUtils;
import og.newlife.starlinegamepoint;

public final class GamePointTextWatcher implements TextWatcher {
    public final starlinegamepoint activity;
    public final int action;

    public GamePointTextWatcher(starlinegamepoint starlinegamepoint, int action) {
        this.action = action;
        this.activity = starlinegamepoint;
    }

    private final void onChangeCount(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onChangeEnd(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onChangeFinish(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onChangeStart(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.action) {
            default: {
                // A value such as "05" is cleared at once, so points can never start with zero.
                if (editable.toString().startsWith("0")) {
                    this.activity.binding.pointsInput.getText().clear();
                    this.activity.binding.pointsInput.requestFocus();
                }
                // A stored 0 or a missing key skips the timer entirely. Only 1 to 4 are remapped
                // below, so any other value is used directly as milliseconds.
                int delay = PreferenceManager.getDefaultSharedPreferences(this.activity.activity).getInt("aga", 0);
                if (delay != 0) {
                    // stored setting index is mapped to a delay in milliseconds
                    delay = delay == 1 ? 200 : delay;
                    delay = delay == 2 ? 500 : delay;
                    delay = delay == 3 ? 1000 : delay;
                    delay = delay == 4 ? 2000 : delay;
                    // The previous timer is cancelled first so only one runs per activity, and
                    // each edit restarts the countdown.
                    if (this.activity.timer != null) {
                        this.activity.timer.cancel();
                        this.activity.timer = null;
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    this.activity.timer = new Timer();
                    // The task gets this watcher, the main-looper handler and code 1.
                    DebounceTask timerTask = new DebounceTask(this, handler, 1);
                    // Empty text gets a fresh timer, cancelled at once. Otherwise the task
                    // repeats every 1000 ms after the delay.
                    if (editable.length() != 0) {
                        this.activity.timer.schedule(timerTask, delay, 1000L);
                    } else {
                        this.activity.timer.cancel();
                    }
                }
                return;
            }
            // Case 0 has no statements and falls out of the switch into the code below.
            case 0: 
        }
        // With ready or showingDialog set, the first character typed moves focus to the points
        // input.
        if (editable.length() > 0 && (this.activity.ready || this.activity.showingDialog)) {
            this.activity.binding.pointsInput.requestFocus();
            return;
        }
        // Otherwise a panel is checked only once the text is longer than two characters and paused
        // is set: an invalid one clears the digits, while a valid one such as "123" moves focus to
        // points.
        if (editable.length() > 2) {
            if (this.activity.paused && !AppUtils.isValidPanel(this.activity.binding.digitInput)) {
                AppUtils.showInfoSnackbar(this.activity.binding.root, "Invalid panel entered");
                this.activity.binding.digitInput.getText().clear();
                return;
            }
            if (this.activity.paused && AppUtils.isValidPanel(this.activity.binding.digitInput)) {
                this.activity.binding.pointsInput.requestFocus();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
