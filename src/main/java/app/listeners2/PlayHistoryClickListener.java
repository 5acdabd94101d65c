/*
 * Drives the phis play-history screen through one listener class whose behaviour is picked by an
 * action code. Code 0 closes the screen with a fade. Code 1 builds and shows the filter dialog.
 * Code 2 closes that dialog, and any other code closes it, resets every history filter and
 * reloads. Case 1 creates more instances of this class with codes 2 and 3 for the dialog's close
 * and summary views, so the codes pass work between instances. All state lives on the phis
 * instance (progressDialog, the stored widgets) and in SharedPreferences, not on the listener.
 */
package app.listeners2;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.ui.ChoiceAdapter;
import network.ApiRequest;
import androidx.core.content.res.ResourcesCompat;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.phis;
import og.newlife.R;
import views.ViewFinder;
import requests.RequestSigner;

/**
 * Handles several click actions for phis, chosen by the action code given at construction. Code 3
 * and any unknown code fall through to the reset branch.
 */
public final class PlayHistoryClickListener implements View.OnClickListener
{
    public final int action;
    public final phis activity;

    /**
     * action is fixed for the life of the listener, so one instance only ever runs one of the
     * branches below.
     */
    public PlayHistoryClickListener(phis activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        phis activity = this.activity;
        switch (action)
        {
            // The transition override has to follow finish() to apply to this exit.
            case 0:
            {
                int DEFAULT_STATE = phis.DEFAULT_STATE;
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
            }

            case 1:
            {
                // Builds the filter dialog, wires its widgets and requests the game list.
                int DEFAULT_STATE = phis.DEFAULT_STATE;
                // A new Dialog is built on every tap and the field now points to it; this is the
                // dialog that cases 2 and 3 later dismiss.
                activity.progressDialog = new Dialog(activity.self);
                // Window features must be requested before setContentView, or the platform throws.
                activity.progressDialog.requestWindowFeature(1);
                activity.progressDialog.setContentView(2131492980);
                
                // These lookups search the dialog's content view, not the activity layout, so
                // every id must belong to the layout set just above.
                Spinner dateSpinner = activity.progressDialog.findViewById(2131297245);
                Spinner typeSpinner = activity.progressDialog.findViewById(2131297250);
                ConstraintLayout dissLay = activity.progressDialog.findViewById(2131297525);
                ProgressBar prggg = activity.progressDialog.findViewById(2131297126);
                ConstraintLayout sumLay = activity.progressDialog.findViewById(2131296572);
                ConstraintLayout conLay = activity.progressDialog.findViewById(2131296573);
                RadioGroup ssg = activity.progressDialog.findViewById(2131297136);
                Button filtbu = activity.progressDialog.findViewById(2131296438);
                TextView suma = activity.progressDialog.findViewById(2131296403);
                TextView clos = activity.progressDialog.findViewById(2131297355);
                TextView tro = activity.progressDialog.findViewById(2131297349);
                // One font is loaded once and shared by the three text widgets.
                Typeface typeface = ResourcesCompat.getFont(activity.self, 2131230726);
                tro.setTypeface(typeface);
                suma.setTypeface(typeface);
                filtbu.setTypeface(typeface);
                activity.datesText = activity.progressDialog.findViewById(2131296748);
                TextView ssr = activity.progressDialog.findViewById(2131297229);
                TextView gmr = activity.progressDialog.findViewById(2131297523);
                // These widgets are stored on the activity so other listeners can reach them after
                // this method returns.
                activity.summaryLayout = sumLay;
                activity.contentLayout = conLay;
                activity.filterButton = filtbu;
                activity.summaryText = suma;
                activity.headerLayout = dissLay;
                activity.dateSpinner = dateSpinner;
                activity.progressBar = prggg;
                // The close view gets action 2, which only dismisses this dialog.
                if (clos != null)
                {
                    clos.setOnClickListener(new PlayHistoryClickListener(activity, 2));
                }

                if (activity.summaryText != null)
                {
                    // Action 3 has no case of its own, so tapping the summary runs the default
                    // reset branch.
                    activity.summaryText.setOnClickListener(new PlayHistoryClickListener(activity, 3));
                }

                if (activity.filterButton != null)
                {
                    // The filter button's listener receives both spinners and the radio group, so
                    // all three choices are in reach when it is tapped.
                    activity.filterButton.setOnClickListener(new GameClickListener(activity, dateSpinner, ssg, typeSpinner, 2));
                }

                dateSpinner.setOnItemSelectedListener(new SpinnerSelectListener(2, activity));
                // "sionPos" holds a radio child's view id as text, and a non-numeric value makes
                // parseInt throw. The first child keeps the label hidden; any other choice shows
                // it.
                int ssgge = Integer.parseInt(ViewFinder.getPrefs(activity.self).getString("sionPos", "-1"));
                View savedChoice = ssg.findViewById(ssgge);
                int checkedIndex = ssg.indexOfChild(savedChoice);
                // Example: if the saved id belongs to the group's third radio button, checkedIndex
                // is 2, so the session label becomes visible and that button is checked below.
                if (checkedIndex == 0) {
                } else {
                    ssr.setVisibility(0);
                }

                // The saved choice is checked before the change listener is attached, so restoring
                // it does not reach RadioCheckListener.
                RadioButton ssgg = (RadioButton)ssg.getChildAt(checkedIndex);
                ssgg.setChecked(true);
                ssg.setOnCheckedChangeListener(new RadioCheckListener(activity, 1));
                // The type spinner's listener is attached before its adapter and before
                // setSelection, so those calls happen with the listener already in place.
                typeSpinner.setOnItemSelectedListener(new SpinnerItemListener(activity, ssg, 2));
                // The rows come from AppUtils.getAllTypes: position 0 "All Types", 1 "Single
                // Digit", 2 "Jodi", 3 "Single Pana", 4 "Double Pana", 5 "Triple Pana".
                typeSpinner.setAdapter(new ChoiceAdapter(activity.self, AppUtils.getAllTypes(), 1));
                // "typPos" is an int preference, unlike "sionPos". Position 0 keeps the type label
                // hidden.
                int typpos = ViewFinder.getPrefs(activity.self).getInt("typPos", 0);
                // Example: a stored typPos of 3 shows the type label and selects "Single Pana". A
                // stored 0 leaves "All Types" selected with the label hidden.
                if (typpos == 0) {
                } else {
                    gmr.setVisibility(0);
                }

                typeSpinner.setSelection(typpos);
                // Example of the list handed to RequestSigner: [current time in ms, "gamelist",
                // mobile number from the "mobile" preference].
                ArrayList params = AppUtils.getSeedList();
                // The signed list is ordered as the seed values, then "gamelist", then the mobile
                // number.
                params.add("gamelist");
                params.add(AppUtils.getMobileNumber(activity.self));
                // The same list object goes in as both the first and the last argument, and the
                // token is read from AppState at this moment.
                String signedRequest = RequestSigner.sign((ArrayList)params, AppState.token, "ssionKey", params);
                // The request is built and sent while the dialog is still hidden; show() only
                // follows it.
                ApiRequest request = new ApiRequest(activity.self, activity);
                request.send(2, signedRequest);
                // The window background, full width with content height, animation and top gravity
                // are applied after show().
                activity.progressDialog.show();
                activity.progressDialog.getWindow().setBackgroundDrawableResource(17170445);
                activity.progressDialog.getWindow().setLayout(-1, -2);
                activity.progressDialog.getWindow().getAttributes().windowAnimations = 2131887256;
                activity.progressDialog.getWindow().setGravity(48);
                return;
            }
                
            case 2:
                // This only dismisses the dialog and leaves stored filters unchanged.
                if (activity.progressDialog != null) {
                    // progressDialog is null until case 1 has run at least once, so the check
                    // avoids dismissing nothing.
                    activity.progressDialog.dismiss();
                    return;
                }
                return;

            default:

                // Unlike case 2, a missing dialog does not end this branch: the prefs and labels
                // are still reset.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }

                // Filter defaults are restored here. The second argument has to match how each key
                // is read back: "sionPos" is read with getString and parsed, "typPos" with getInt.
                // The "sionPos" default is a view id.
                AppUtils.savePref(activity.self, 1, "gname", "def");
                AppUtils.savePref(activity.self, 1, "gssion", "def");
                AppUtils.savePref(activity.self, 1, "gtype", "def");
                // gmPos and typPos are written as ints (type 0), so "0" passes through
                // Integer.parseInt before it is stored.
                AppUtils.savePref(activity.self, 0, "gmPos", "0");
                AppUtils.savePref(activity.self, 1, "sionPos", String.valueOf(2131296347));
                AppUtils.savePref(activity.self, 0, "typPos", "0");
                ((TextView)activity.binding.gameFilterLabel).setVisibility(8);
                ((TextView)activity.binding.sessionFilterLabel).setVisibility(8);
                ((TextView)activity.binding.typeFilterLabel).setVisibility(8);
                // The list reloads only after the prefs are reset, so it picks up the defaults.
                activity.reloadHistory();
                return;
        }
    }
}
