/*
 * Dispatches one click handler per action code, casting the shared target to the class that code
 * expects. Most codes close their activity with a fade transition. Code 0 shows an exit prompt,
 * code 7 validates a new password pair and returns it as an activity result, code 8 dismisses a
 * bottom sheet, code 11 disables an icon, and codes 12 and 13 open another screen. The caller must
 * pair each code with a target of the matching class, or the cast throws ClassCastException. Code
 * 1 and any value outside 0–13 fall through the switch and do nothing.
 */
package app.listeners;

import og.newlife.R;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners2.WpointsAccountViewHolder;
import app.newlife.helpers.AlertDialogHelper;
import app.newlife.helpers.AppUtils;
import app.ui.ModalGamesAdapter;

import com.evlenix.restrView;

import og.newlife.guessorRank;
import og.newlife.ntc;
import og.newlife.opts;
import og.newlife.profile;
import og.newlife.rates;
import og.newlife.rpas;
import og.newlife.ss;
import og.newlife.starlinecharts;
import og.newlife.starplayhistory;
import og.newlife.wpoints;
import og.newlife.wreq;

/**
 * Consolidated listener for scalar, single-callsite OnClickListeners.
 * Target is typed as Object; each case casts to the class it needs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects which case of onClick runs and stays fixed for the life of the listener.
     */
    public final int action;
    /**
     * The object the chosen case acts on. Its runtime class must match the case, for example an
     * rpas for action 7 and a BottomSheetDialog for action 8.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final int DEFAULT_VALUE = restrView.DEFAULT_INT;
                restrView outer0 = (restrView) target;
                // The dialog gets the restrView's activity field and the restrView itself. This
                // click only shows the prompt, and what happens next is left to AlertDialogHelper.
                new AlertDialogHelper(outer0.activity, outer0).showExitDialog("Are you sure? The Application will be closed.");
                break;
            case 2:
                int DEFAULT_VALUE1 = guessorRank.DEFAULT_VALUE;
                guessorRank outer = (guessorRank) target;
                outer.finish();
                // overridePendingTransition comes right after finish so the closing activity uses
                // the fade animations instead of the default ones.
                outer.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
            case 3:
                int DEFAULT_VALUE3 = ntc.DEFAULT_STATE;
                ntc outer1 = (ntc) target;
                outer1.finish();
                outer1.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
            case 4:
                int NONE = opts.NONE;
                opts outer2 = (opts) target;
                outer2.finish();
                outer2.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
            case 5:
                int DEFAULT_STATE = profile.DEFAULT_STATE;
                profile profileOuter = (profile) target;
                profileOuter.finish();
                profileOuter.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
            case 6:
                int DEFAULT_FLAG = rates.DEFAULT_FLAG;
                rates ratesOuter = (rates) target;
                ratesOuter.finish();
                ratesOuter.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
            case 7:
                rpas outer3 = (rpas) target;
                // cnfrm holds newPasswordField, which is checked first with the prompt "enter new
                // password"; repeatPasswordField is the repeat.
                String cnfrm = outer3.newPasswordField.getText().toString();
                String pass = outer3.repeatPasswordField.getText().toString();

                // The checks run in order and only the first failure is reported. For example, a
                // filled new field with an empty repeat field shows "enter password again" and
                // moves focus there. The mismatch and length checks do not move focus.
                if (cnfrm.isEmpty()) {
                    AppUtils.showInfoSnackbar((ConstraintLayout) outer3.layout.root, "enter new password");
                    outer3.newPasswordField.requestFocus();
                } else if (pass.isEmpty()) {
                    AppUtils.showInfoSnackbar((ConstraintLayout) outer3.layout.root, "enter password again");
                    outer3.repeatPasswordField.requestFocus();
                } else if (!cnfrm.equals(pass)) {
                    AppUtils.showInfoSnackbar((ConstraintLayout) outer3.layout.root, "password didn't match");
                } else if (pass.length() < 6) {
                    AppUtils.showInfoSnackbar((ConstraintLayout) outer3.layout.root, "password length is too short");
                } else {
                    Intent intent = new Intent();
                    // The accepted password goes back to the caller under the extra key "passkey"
                    // together with RESULT_OK.
                    intent.putExtra("passkey", pass);
                    outer3.setResult(Activity.RESULT_OK, intent);
                    outer3.finish();
                    // This exit uses sink_out rather than the fade_exit of the plain close cases.
                    outer3.overridePendingTransition(R.anim.fade_enter, R.anim.sink_out);
                }
                break;
            case 8:
                int INITIAL_STATE = ss.INITIAL_STATE;
                ((com.google.android.material.bottomsheet.BottomSheetDialog) target).dismiss();
                break;
            case 9:
                int DEFAULT_FLAG1 = starlinecharts.DEFAULT_FLAG;
                starlinecharts slcOuter = (starlinecharts) target;
                slcOuter.finish();
                slcOuter.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
            case 10:
                int DEFAULT_VALUE4 = starplayhistory.DEFAULT_VALUE;
                starplayhistory spOuter = (starplayhistory) target;
                spOuter.finish();
                spOuter.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
            case 11:
                int VIEW_TYPE = WpointsAccountViewHolder.VIEW_TYPE;
                WpointsAccountViewHolder holder = (WpointsAccountViewHolder) target;
                ((ImageView) holder.binding.iconView).setEnabled(false);
                break;
            case 12:
                wreq wreqOuter = (wreq) target;
                // Opens wpoints using wreq's activity field as the context, then finishes wreq so
                // it is removed from the back stack.
                wreqOuter.startActivity(new Intent(wreqOuter.activity, wpoints.class));
                wreqOuter.finish();
                wreqOuter.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
            case 13:
                ModalGamesAdapter outer4 = (ModalGamesAdapter) target;
                // Starts starlinecharts from the adapter's baseActivity without finishing it, so
                // that activity stays underneath.
                outer4.baseActivity.startActivity(new Intent(outer4.baseActivity, starlinecharts.class));
                outer4.baseActivity.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
        }
    }
}
