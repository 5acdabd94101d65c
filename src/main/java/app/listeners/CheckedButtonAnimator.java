/*
 * Animates and restyles the withdrawal dialog's confirm button when the terms checkbox changes.
 * Checking the box enables the button, slides it down into place while fading it in, and gives it
 * the round background. Unchecking first closes the given container if it is visible and shows the
 * button again. It then disables the button, slides it down out of view while fading it out, and
 * switches to the wave_button_two background. The activity supplies the animation duration and the
 * drawables.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.cashout;

import og.newlife.R;

public final class CheckedButtonAnimator implements CompoundButton.OnCheckedChangeListener {

    public final cashout activity;

    public final Button button;

    public final ConstraintLayout layout;

    public CheckedButtonAnimator(cashout activity, Button button, ConstraintLayout constraintLayout) {
        this.activity = activity;
        this.button = button;
        this.layout = constraintLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int state = cashout.INITIAL_STATE;
        cashout activity = this.activity;
        Button button = this.button;
        // When the layout had no confirm button, the button is null and neither state does
        // anything.
        if (button != null) {

            if (isChecked) {
                button.setEnabled(true);
                // Each animator is added with its own play call and no ordering, so both start
                // together. The fade runs 100 ms longer than the slide.
                AnimatorSet animatorSet = new AnimatorSet();
                int duration = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
                ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(button, View.TRANSLATION_Y, -100F, 0F);
                animatorSet.play(translateAnimator.setDuration(duration));

                ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(button, View.ALPHA, 0F, 1F);
                animatorSet.play(fadeAnimator.setDuration(duration + 100));
                animatorSet.start();
                button.setBackground(activity.activity.getDrawable(R.drawable.round));
            } else {
                // When the box is unchecked while the confirm-payment container is open, the
                // container is closed and the button is made visible again before it fades out.
                ConstraintLayout layout = this.layout;
                if (layout != null)
                    if (layout.getVisibility() == View.VISIBLE) {
                        layout.setVisibility(View.GONE);
                        button.setVisibility(View.VISIBLE);
                    }
                button.setEnabled(false);

                AnimatorSet animatorSet = new AnimatorSet();
                int duration = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
                // Only an end value is given, so the slide starts from the button's current
                // translation and ends 150 px down.
                ObjectAnimator translateAnimator2 = ObjectAnimator.ofFloat(button, View.TRANSLATION_Y, 150F);
                animatorSet.play(translateAnimator2.setDuration(duration));

                ObjectAnimator fadeAnimator2 = ObjectAnimator.ofFloat(button, View.ALPHA, 1F, 0F);
                animatorSet.play(fadeAnimator2.setDuration(duration));

                animatorSet.start();
                button.setBackground(activity.activity.getDrawable(R.drawable.wave_button_two));
            }

        }
    }


}
