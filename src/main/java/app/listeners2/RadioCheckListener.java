/*
 * Listens for checked-button changes in a radio group on one of two screens. Code 0 sets a gpoint
 * screen's openStatus to "Open" or "Close" by comparing the checked id with two fixed ids. Any
 * other code saves the checked id as the "sionPos" preference of a phis screen.
 */
package app.listeners2;

import android.widget.RadioGroup;

import og.newlife.gpoint;
import app.newlife.helpers.AppUtils;
import og.newlife.phis;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    // selects which screen type this instance handles
    public final int action;
    public final base.BaseActivity screen;

    public RadioCheckListener(base.BaseActivity activity, int i) {
        this.action = i;
        this.screen = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        switch (action) {
            case 0:
                gpoint activeScreen = (gpoint)this.screen;
                if (i == 2131297041) {
                    activeScreen.openStatus = "Open";
                } else if (i == 2131296526) {
                    activeScreen.openStatus = "Close";
                } else {
                    int i4 = gpoint.defaultValue;
                }
                break;
            default:
                // The id is stored as text. RegisterView passes -1 when the group's selection is
                // cleared, so "-1" can be saved.
                AppUtils.savePref(((phis)this.screen).self, 1, "sionPos", String.valueOf(i));
                break;
        }
    }
}
