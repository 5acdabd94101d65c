package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import text.TextChangeTarget;
import text.TextMeasureState;

/**
 * The meaning of owner depends on kind. With kind 0 it must be a Chip, and otherwise a
 * TextMeasureState.
 */
public final class FontLoadCallback
extends font.FontLoadListener {

	public final int kind; 
	public final Object owner; 

	public FontLoadCallback(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	private void ignore(int reason) {}

	@Override
	public final void onFontLoadFailed(int reason) {
		// With kind 0 a failed load changes nothing, and the chip keeps its current text.
		switch (kind) { case 0: break; default: clearState(); }
	}

	@Override
	public final void onFontLoaded(Typeface typeface, boolean success) {
		switch (kind) {
			case 0: {
				Chip chip = (Chip)owner;
				ChipStateDrawable drawable = chip.s;
				// Text is set again so it is measured with the new typeface. Layout is requested
				// because the width may change.
				chip.setText(drawable.useDrawableText ? drawable.text : chip.getText());
				chip.requestLayout();
				chip.invalidate();
				break;
			}
			default: {
				// With kinds other than 0, state is cleared only when the load did not succeed.
				if (!success)
					clearState();
				break;
			}
		}
	}

	// Marks the measured text width stale and refreshes the drawable that shows it
	private void clearState() {
		TextMeasureState state = (TextMeasureState)owner;
		state.widthDirty = true;

		// The referenced target may already be gone. In that case only the dirty flag is set.
		TextChangeTarget target = (TextChangeTarget)state.targetRef.get();
		if (target != null) {
			ChipStateDrawable drawable = (ChipStateDrawable)target;
			drawable.onSizeChange();
			drawable.invalidateSelf();
		}
	}
}
