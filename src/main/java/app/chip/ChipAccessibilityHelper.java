package app.chip;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

/**
 * Exposes the chip body as virtual view 0 and its close icon as virtual view 1.
 */
public final class ChipAccessibilityHelper
extends touch.VirtualViewTouchHelper {

	public final Chip chip;

	public ChipAccessibilityHelper(Chip chip, Chip host) {
		super(host);
		this.chip = chip;
	}

	@Override
	public final void getVisibleVirtualViews(ArrayList list) {
		// Virtual view 0 is always reported.
		list.add(Integer.valueOf(0));
		Rect rect = Chip.K;
		if (chip.c()) {
			ChipStateDrawable drawable = chip.s;
			// View 1 is added only when chip.c() holds, a drawable exists with its close icon
			// visible, and chip.v is set.
			if (drawable != null && drawable.closeIconVisible && chip.v != null)
				list.add(Integer.valueOf(1));
		}
	}

	@Override
	public final void onPopulateNodeForVirtualView(int view, NodeInfoWrapper wrapper) {
		AccessibilityNodeInfo info = wrapper.nodeInfo;
		Chip chip = this.chip;
		// virtual view 1 is the close icon
		if (view == 1) {
			
			CharSequence contentDescription = chip.getCloseIconContentDescription();
			if (contentDescription != null) {
				info.setContentDescription(contentDescription);
			} else {
				CharSequence text = chip.getText();
				// Falls back to a formatted string using the chip text, or an empty string when
				// there is none. trim drops the whitespace left around it.
				info.setContentDescription(chip.getContext()
						.getString(2131820757, !TextUtils.isEmpty(text) ? text : "")
						.trim());
			}
			
			info.setBoundsInParent(Chip.a(chip));
			wrapper.addAction(NodeAction.ACTION_CLICK);
			info.setEnabled(chip.isEnabled());
			return;
		}
		// Any view other than 1 gets an empty description and the shared Chip.K bounds.
		info.setContentDescription("");
		info.setBoundsInParent(Chip.K);
	}
}
