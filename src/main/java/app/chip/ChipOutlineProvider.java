/*
 * Gives a view its shadow outline from a Chip's drawable, so that the shadow follows the chip's
 * drawn shape.
 */
package app.chip;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * Outline of a Chip (kind 0); any other kind leaves the outline as it is.
 */
public final class ChipOutlineProvider
extends ViewOutlineProvider {

	public final int kind; 
	public final Object owner; 

	public ChipOutlineProvider(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void getOutline(View view, Outline outline) {
		switch (kind) {
			case 0: {
				// If kind is 0 and owner is not a Chip, this cast throws.
				ChipDrawable drawable = (ChipDrawable) ( (Chip)owner ).getChipDrawable();
				// Without a chip drawable the outline gets zero alpha, so the view casts no
				// visible shadow.
				if (drawable != null) drawable.getOutline(outline);
				else outline.setAlpha(0.0F);
				break;
			}
		}
	}
}
