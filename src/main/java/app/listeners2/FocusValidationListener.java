/*
 * Checks the digit field of an entry screen when the view this listener is attached to gains
 * focus. On a failure it clears the input, shows a snackbar and usually sends focus back to the
 * digit field. Kind 0 works on a gpoint screen, where optionType picks the rule. Kind 1 works on a
 * starlinegamepoint screen, where the ready, showingDialog, paused, hasSelection and
 * keyboardVisible flags pick it. Losing focus does nothing. The screen's fields are read at the
 * moment of the focus change, so they must be set before the guarded view can take focus.
 */
package app.listeners2;

import androidx.appcompat.widget.AppCompatSpinner;

import app.newlife.helpers.AppUtils;
import og.newlife.gpoint;
import og.newlife.starlinegamepoint;

public final class FocusValidationListener implements android.view.View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusValidationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean focused) {
        Object root = this.target;
        switch (this.kind) {
        case 0:
            gpoint main = (gpoint) root;
            if (focused) {
                String text = main.digitInput.getText().toString();
                // optionType picks the rule for the digit text, and any type not listed here
                // passes with no check at all.
                switch (main.optionType) {
                case 1:
                case 2:
                case 3:
                case 9:
                case 17:
                    // Types 1, 2, 3, 9 and 17 need at least three characters, so "12" fails and
                    // "123" passes. A failure empties both the digit and the points input before
                    // focus returns to the digit field.
                    if (text.length() < 3) {
                        main.digitInput.getText().clear();
                        main.pointsInput.getText().clear();
                        AppUtils.showInfoSnackbar(
                                main.binding.root, "Enter Valid Panel");
                        main.digitInput.requestFocus();
                        return;
                    }
                    return;
                case 4:
                case 6:
                    // Types 4 and 6 only reject an empty field, so any single character passes.
                    if (text.length() == 0) {
                        main.digitInput.getText().clear();
                        main.pointsInput.getText().clear();
                        AppUtils.showInfoSnackbar(
                                main.binding.root, "Enter Valid Digit");
                        main.digitInput.requestFocus();
                        return;
                    }
                    return;
                case 5:
                    // Type 5 needs two or more characters, so "7" fails and "72" passes.
                    if (text.length() < 2) {
                        main.digitInput.getText().clear();
                        main.pointsInput.getText().clear();
                        AppUtils.showInfoSnackbar(
                                main.binding.root, "Enter Valid Jodi");
                        main.digitInput.requestFocus();
                        return;
                    }

                    return;
                case 7:
                case 8:
                    // Types 7 and 8 need four or more characters, so a three-digit entry fails
                    // with the motor pana message.
                    if (text.length() < 4) {
                        main.digitInput.getText().clear();
                        main.pointsInput.getText().clear();
                        AppUtils.showInfoSnackbar(
                                main.binding.root,
                                "Motor pana should be more than 3 digits");
                        main.digitInput.requestFocus();
                        return;
                    }
                    return;
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    // Types 10 to 15 check no length. Position 0 of the option spinner counts as
                    // no choice, and then only the points input is emptied and loses focus,
                    // leaving the digit text in place.
                    if (((AppCompatSpinner) main.binding.optionSpinner)
                            .getSelectedItemPosition() == 0) {
                        main.pointsInput.getText().clear();
                        main.pointsInput.clearFocus();
                        AppUtils.showInfoSnackbar(
                                main.binding.root, "Select option first");
                        return;
                    }
                    return;
                case 16:
                    if (text.length() < 2) {
                        main.digitInput.getText().clear();
                        main.pointsInput.getText().clear();
                        AppUtils.showInfoSnackbar(
                                main.binding.root, "Enter valid cycle digits");
                        main.digitInput.requestFocus();
                        return;
                    }
                    return;
                case 18:
                    // Types 18 and 19 only move focus to the choice digit field and warn; unlike
                    // the other cases, no input is cleared. Type 18 asks allChoiceFieldsEmpty and
                    // type 19 asks choiceFieldsEmpty.
                    if (main.allChoiceFieldsEmpty()) {
                        main.binding.choiceDigitInput.requestFocus();
                        AppUtils.showInfoSnackbar(
                                (main.binding.root), "Enter at least one choice digit");
                    }
                    break;
                case 19:
                    if (main.choiceFieldsEmpty()) {
                        main.binding.choiceDigitInput.requestFocus();
                        AppUtils.showInfoSnackbar(
                                (main.binding.root), "Enter at least one choice digit");
                    }
                    break;
                }
            } else {
                int i = gpoint.defaultValue;
                main.getClass();
            }
            return;
        case 1:
            starlinegamepoint activity = (starlinegamepoint) root;
            if (focused) {
                String text = activity.binding.digitInput.getText().toString();
                // ready or showingDialog makes any non-empty digit text enough. This test runs
                // first, so it wins over paused and the other flags.
                if (activity.ready || activity.showingDialog) {
                    if (text.length() <= 0) {
                        activity.binding.digitInput.getText().clear();
                        activity.binding.pointsInput.getText().clear();
                        AppUtils.showInfoSnackbar(
                                (activity.binding.root), "Enter digit first");
                        activity.binding.digitInput.requestFocus();
                        return;
                    }
                    return;
                } else if (activity.paused && text.length() < 2) {
                    activity.binding.digitInput.getText().clear();
                    activity.binding.pointsInput.getText().clear();
                    AppUtils.showInfoSnackbar(
                            (activity.binding.root), "Enter panel first");
                    activity.binding.digitInput.requestFocus();
                    return;
                } else {
                    // Without hasSelection or keyboardVisible, no check is made at all.
                    if ((!activity.hasSelection) && (!activity.keyboardVisible)) {
                        return;
                    }
                    // Here the text needs four or more characters, so "123" fails and "1234"
                    // passes. Empty text clears both inputs, while one to three characters clear
                    // only the points input and keep the digits for correction.
                    if (text.length() <= 0) {
                        activity.binding.digitInput.getText().clear();
                        activity.binding.pointsInput.getText().clear();
                        AppUtils.showInfoSnackbar(
                                (activity.binding.root), "Enter digits first");
                        activity.binding.digitInput.requestFocus();
                        return;
                    } else if (text.length() < 4) {
                        activity.binding.pointsInput.getText().clear();
                        AppUtils.showInfoSnackbar(
                                (activity.binding.root),
                                "Enter four digits or grater");
                        activity.binding.digitInput.requestFocus();
                        return;
                    } else {
                        return;
                    }
                }
            } else {
                int i2 = starlinegamepoint.DEFAULT_INDEX;
            }
            break;
        }
    }
}
