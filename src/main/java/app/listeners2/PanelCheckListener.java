/*
 * Stores the checked state of one of three checkboxes on a gpoint screen as the string "true" or
 * "false", then calls resetGames on every change. Kind 0 writes "spchk", kind 1 writes "dpchk" and
 * any other kind writes "tpchk", each with mode 2 of savePref.
 */
package app.listeners2;

import app.newlife.helpers.AppUtils;
import og.newlife.gpoint;

public final class PanelCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final gpoint owner;
    public final int kind;

    public PanelCheckListener(gpoint owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
        case 0:
            gpoint gpoint = this.owner;
            // The owner's activity field is cast to gpoint for savePref, so it must hold a gpoint
            // instance or the toggle throws a ClassCastException.
            Object obj = gpoint.activity;
            if (z) {
                AppUtils.savePref((gpoint) obj, 2, "spchk", "true");
            } else {
                AppUtils.savePref((gpoint) obj, 2, "spchk", "false");
            }
            gpoint.resetGames();
            return;
        case 1:
            gpoint gpoint2 = this.owner;
            Object obj2 = gpoint2.activity;
            if (z) {
                AppUtils.savePref((gpoint) obj2, 2, "dpchk", "true");
            } else {
                AppUtils.savePref((gpoint) obj2, 2, "dpchk", "false");
            }

            gpoint2.resetGames();
            return;
        default:
            gpoint gpoint3 = this.owner;
            Object obj3 = gpoint3.activity;
            if (z) {
                AppUtils.savePref((gpoint) obj3, 2, "tpchk", "true");
            } else {
                AppUtils.savePref((gpoint) obj3, 2, "tpchk", "false");
            }

            gpoint3.resetGames();
            return;
        }
    }
}
