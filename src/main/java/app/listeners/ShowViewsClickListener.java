/*
 * Returns a cashout form to its collapsed state on click. The button becomes visible and fades in,
 * the layout is set GONE and given a fade-out, and the button, three text inputs and checkbox are
 * re-enabled. Every view is fixed at construction. The layout, the inputs and the checkbox may
 * each be null and are then skipped, but the button is used without a check and must not be null.
 * The same steps appear in MultiActionClickListener mode 1, which handles one input instead of
 * three.
 */
package app.listeners;

import og.newlife.R;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.cashout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Shows the button again, hides the given layout and re-enables the inputs that are present.
 */
public final class ShowViewsClickListener implements View.OnClickListener {

    /**
     * owner is used only as the context for loading the animations.
     */
    public final cashout owner;
    public final android.widget.Button button;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    public final android.widget.CheckBox checkBox;

    public ShowViewsClickListener(cashout owner, android.widget.Button button,
                                  androidx.constraintlayout.widget.ConstraintLayout layout,
                                  com.google.android.material.textfield.TextInputEditText input1,
                                  com.google.android.material.textfield.TextInputEditText input2,
                                  com.google.android.material.textfield.TextInputEditText input3,
                                  android.widget.CheckBox checkBox) {
        this.owner = owner;
        this.button = button;
        this.layout = layout;
        this.firstInput = input1;
        this.secondInput = input2;
        this.thirdInput = input3;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        int t = cashout.INITIAL_STATE;

        cashout screen = owner;
        {
            Button btn = button;
            // The button is shown before its fade-in starts.
            btn.setVisibility(View.VISIBLE);

            ConstraintLayout layout = this.layout;

            // Both the hide and the fade-out depend on a non-null layout, so a null layout skips
            // both.
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }

            if (layout != null) {
                // fade_exit is loaded from the screen's activity.
                Animation out = AnimationUtils.loadAnimation(screen.activity, R.anim.fade_exit);
                layout.startAnimation(out);
            }
            Animation in = AnimationUtils.loadAnimation(screen.activity, R.anim.fade_enter);
            btn.startAnimation(in);

            // The button is always re-enabled; each input and the checkbox only when non-null.
            btn.setEnabled(true);

            TextInputEditText first = firstInput;
            if (first != null) {
                first.setEnabled(true);

            }
            TextInputEditText second = secondInput;
            if (second != null) {
                second.setEnabled(true);
            }

            TextInputEditText third = thirdInput;
            if (third != null) {
                third.setEnabled(true);
            }

            CheckBox check = checkBox;
            if (check != null) {
                check.setEnabled(true);
            }
        }
    }
}
