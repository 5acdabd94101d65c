/*
 * Moves focus between the input fields of a gpoint screen when the keyboard's editor action (such
 * as Next or Done) fires, with the action code given at construction picking the rule. Each case
 * reads the screen's binding, its optionType and its choice-field checks. It then moves focus
 * forward, or prompts and sends focus back to the choice input. Every branch returns true, so the
 * editor action is always reported as handled.
 */
package app.listeners2;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import og.newlife.gpoint;
import app.newlife.helpers.AppUtils;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    // selects which of the screen's input fields this instance handles
    public final int action;
    public final gpoint screen;

    public EditorActionHandler(gpoint gpointVar, int i) {
        this.action = i;
        this.screen = gpointVar;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        switch (action) {
            case 0:
                ((EditText) screen.binding.secondInput).requestFocus();

                return true;
            case 1:
                // Only when optionType is 19 does an empty choice field hold the user on the
                // choice input with a prompt. Otherwise focus skips the third input and goes
                // straight to points.
                if (screen.optionType == 19 && screen.choiceFieldsEmpty()) {
                    screen.binding.choiceInput.requestFocus();AppUtils.showInfoSnackbar(screen.binding.rootLayout, "Enter at least one choice digit");
                } else if (screen.optionType == 19 && !screen.choiceFieldsEmpty()){
                    ((EditText) screen.binding.pointsInput).requestFocus();
                } else {
                    ((EditText) screen.binding.thirdInput).requestFocus();
                }
                return true;

            case 2:
                int i4 = gpoint.defaultValue;
                // This check uses allChoiceFieldsEmpty rather than choiceFieldsEmpty, and it
                // applies whatever the optionType.
                if (screen.allChoiceFieldsEmpty()) {
                    screen.binding.choiceInput.requestFocus();AppUtils.showInfoSnackbar(screen.binding.rootLayout, "Enter at least one choice digit");
                } else {
                    ((EditText) screen.binding.pointsInput).requestFocus();
                }
                return true;
            default:
                // Any action code other than 0 to 2 lands here. With digits entered, focus goes to
                // points; with none, the select button is clicked in code.
                if (screen.digitInput.getText().length() > 0) {
                    ((EditText) screen.binding.pointsInput).requestFocus();
                } else {
                    screen.binding.selectButton.performClick();
                }
                return true;
        }
    }
}
