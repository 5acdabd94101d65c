/*
 * Radio button that, once setUseMaterialThemeColors(true) is called, tints its button with colors
 * layered from three theme attributes, one per enabled and checked combination. The tint list is
 * built once and cached, and onAttachedToWindow reapplies it when the flag is set but no tint is
 * present.
 */
package ui;

import com.google.android.material.color.MaterialColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class MaterialThemeRadioButton extends AppCompatRadioButton {
    /**
     * Row order matches the stateColors indices: enabled checked, enabled unchecked, disabled
     * checked, disabled unchecked. ColorStateList picks the first matching row.
     */
    public static final int[][] CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int[] stateColors = new int[CHECKED_STATES.length];
            int checkedColor = MaterialColors.getColor(this, 2130903300);
            int uncheckedColor = MaterialColors.getColor(this, 2130903319);
            int baseColor = MaterialColors.getColor(this, 2130903342);
            // Each layer call overlays the second color on baseColor at the given alpha. Both
            // disabled states use 0.38, so they look the same.
            stateColors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            stateColors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            stateColors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            stateColors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            themeTintList = new ColorStateList(CHECKED_STATES, stateColors);
        }
        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This only fills in a missing tint, so a tint already set is left as it is.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        useMaterialThemeColors = enabled;
        if (enabled) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    public MaterialThemeRadioButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
