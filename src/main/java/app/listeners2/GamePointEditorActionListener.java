/*
 * Turns an editor action on a starlinegamepoint input into a button tap, with action 0 clicking
 * actionButton and any other value clicking submitButton. actionId and keyEvent are ignored, and
 * returning true marks every editor action as handled.
 */
package app.listeners2;

import android.view.KeyEvent;
import android.widget.TextView;

import og.newlife.starlinegamepoint;

public final class GamePointEditorActionListener implements TextView.OnEditorActionListener {
    public final starlinegamepoint activity;
    public final int action;

    public GamePointEditorActionListener(starlinegamepoint starlinegamepoint, int action) {
        this.action = action;
        this.activity = starlinegamepoint;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.action) {
            case 0: {
                this.activity.binding.actionButton.performClick();
                return true;
            }
            default: {
                this.activity.binding.submitButton.performClick();
                return true;
            }
        }
    }
}
