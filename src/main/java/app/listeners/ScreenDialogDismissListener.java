/*
 * onDismiss is a chain of mode checks, and each branch casts owner to the activity type it reads.
 * Only the two final fields are kept as state, and the dismissed dialog itself is never touched.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.cashout;

import og.newlife.htp;
import og.newlife.wpoints;

/**
 * Reacts to a dismissed dialog depending on mode: resets the cashout spinner, animates the htp content in,
 * does nothing for wpoints, or otherwise closes the whole app task.
 */
public final class ScreenDialogDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final AppCompatActivity owner;

    public ScreenDialogDismissListener(final AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * owner is cast by mode: 0 needs cashout, 1 needs htp, and modes above 2 need only AppCompatActivity. A
     * mismatch throws ClassCastException on dismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mode == 0) {
            cashout dl = (cashout) owner;
            {
                // Changing the selection can fire the spinner's selection listener again.
                dl.binding.typeSpinner.setSelection(0);
            }
        } else {
            if (mode == 1) {
                htp md = (htp) owner;
                {
                    // The content is made visible before the animators start. It then slides down
                    // 100 px into its resting place while fading from transparent to opaque.
                    ConstraintLayout v = (ConstraintLayout) md.binding.contentLayout;
                    v.setVisibility(View.VISIBLE);

                    // Both animators are added to one set with no ordering between them, so they
                    // start together.
                    AnimatorSet set = new AnimatorSet();
                    // Both animators last animDuration minus 60 ms, so 300 gives 240 ms.
                    // animDuration must be at least 60, because a negative duration makes
                    // setDuration throw.
                    set.play(ObjectAnimator.ofFloat((ConstraintLayout) md.binding.contentLayout, View.TRANSLATION_Y, -100f, 0f).setDuration(md.animDuration - 60));
                    set.play(ObjectAnimator.ofFloat((ConstraintLayout) md.binding.contentLayout, View.ALPHA, 0f, 1f).setDuration(md.animDuration - 60));
                    set.start();
                }
            } else {
                // Mode 2 leaves the screen as it is.
                if (mode == 2) {
                } else {
                    AppCompatActivity base = owner;
                    {
                        // finishAffinity finishes this activity and every activity below it in the
                        // current task that shares its affinity.
                        base.finishAffinity();
                    }
                }
            }
        }
    }
}
