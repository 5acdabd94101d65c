package app.chip;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import shape.PathShapeDelegate;
import shape.RoundRectShapeDelegate;

/**
 * Outline for one of three owners, chosen by kind: 0 a Chip, 1 a RoundRectShapeDelegate, any other
 * value a PathShapeDelegate.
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
				ChipStateDrawable drawable = ( (Chip)owner ).s;
				if (drawable != null) drawable.getOutline(outline);
				else outline.setAlpha(0.0F);
				break;
			}
			case 1: {
				RoundRectShapeDelegate state = (RoundRectShapeDelegate)owner;
				// With no shape model or with empty bounds, the outline is left unchanged. The int
				// casts truncate fractional edges toward zero.
				if (state.shapeModel != null && !state.maskBounds.isEmpty()) {
					RectF bounds = state.maskBounds;
					outline.setRoundRect((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom, state.cornerRadius);
				}
				break;
			}
			default: {
				Path path = ((PathShapeDelegate)owner).shapePath;
				// An empty path is not applied.
				if (!path.isEmpty()) outline.setPath(path);
				break;
			}
		}
	}
}
