/*
 * Reacts to a toggle on a wpoints screen by showing or hiding its action button. Checking enables
 * the button, slides it into place and fades it in. Unchecking disables it, moves it down and
 * fades it out. The switch has only a default branch, so mode does not change what happens.
 */
package app.chip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import og.newlife.wpoints;

/**
 * target must be a wpoints, or the cast fails; every mode animates its action button.
 */
public final class CheckChangeHandler
implements CompoundButton.OnCheckedChangeListener {

	public final int mode; 
	public final KeyEvent.Callback target; 

	public CheckChangeHandler(KeyEvent.Callback target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		KeyEvent.Callback target = this.target;
		switch (mode) {
			default: {
				wpoints activity = ( (wpoints)target );
				Context context = activity.context;
				if (isChecked) {
					
					activity.binding.actionButton.setEnabled(true); 
					
					AnimatorSet set = new AnimatorSet();
					// The duration is the platform's medium animation time, read on each change.
					// Here the fade runs 100 ms longer than the slide, so the button stops moving
					// before it is fully opaque.
					int duration = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
					
					// The slide starts 100 pixels above the resting position and ends at it,
					// whatever the current translation is.
					set.play(ObjectAnimator.ofFloat(activity.binding.actionButton, View.TRANSLATION_Y,-100.0F, 0.0F).setDuration(duration));
					set.play(ObjectAnimator.ofFloat(activity.binding.actionButton, View.ALPHA,         0.0F,  1.0F).setDuration(duration + 100));
					set.start();
					
					// The background is swapped at once rather than when the animation ends.
					activity.binding.actionButton.setBackground(context.getDrawable(2131165403));
				} else {
					
					activity.binding.actionButton.setEnabled(false);
					
					AnimatorSet set=new AnimatorSet();
					int duration = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
					
					// Given a single value, the animator starts from the current translation. A
					// button caught mid-slide therefore continues from where it is to 150 pixels
					// below rest.
					set.play(ObjectAnimator.ofFloat(activity.binding.actionButton, View.TRANSLATION_Y, 150.0F).setDuration(duration));
					set.play(ObjectAnimator.ofFloat(activity.binding.actionButton, View.ALPHA, 1.0F, 0.0F).setDuration(duration));
					set.start();
					
					activity.binding.actionButton.setBackground(context.getDrawable(2131165492));
				}
				
                break;
			}
		}
	}
}
