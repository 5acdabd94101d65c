/*
 * Handles an editor action from a text field in one of two ways, chosen by kind. Kind 0 clicks the
 * Button held as target and always consumes the action. Any other kind casts target to guessor and
 * clicks its clear button only for the search action; for other actions it returns false, so the
 * field's default handling runs.
 */
package app.listeners2;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import og.newlife.gpoint;
import og.newlife.guessor;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public EditorActionListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int action,
                                        KeyEvent event) {
        KeyEvent.Callback target = this.target;
        switch (kind) {
        case 0:
            int i = gpoint.defaultValue;
            ((Button) target).performClick();
            return true;

        default:
            guessor g = (guessor) target;
            // 3 is the IME search action
            if (action == 3) {
                g.binding.clearButton.performClick();
                return true;
            } else {
                int i2 = guessor.DEFAULT_VALUE;
                g.getClass();
                return false;
            }
        }
    }
}
