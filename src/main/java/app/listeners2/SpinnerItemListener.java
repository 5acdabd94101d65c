/*
 * Reacts to spinner selections in three modes fixed at construction, working with an extra view
 * whose type depends on the mode. Mode 1 refills the guessor's resultList with the types on offer
 * and rebinds a spinner to it. Mode 0 reads the chosen entry from that same list and reshapes the
 * guessor dialog: it picks the motor or normal input container, the input limit, and whether the
 * multi-entry fields show. Any other mode stores the position in preferences under "typPos" and
 * adjusts a RadioGroup on the phis screen.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.TextItemAdapter;
import base.BaseActivity;
import androidx.appcompat.app.AppCompatDialog;
import og.newlife.R;
import og.newlife.guessor;
import app.newlife.helpers.AppUtils;
import og.newlife.phis;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

    /**
     * Cast per mode: a TextView toggle in mode 0, a Spinner in mode 1 and a RadioGroup otherwise.
     */
    public final View view;

    public final BaseActivity owner;
    public final int mode;

    public SpinnerItemListener(
            BaseActivity theGame,
            View view,
            int index
    ) {
        this.mode = index;

        this.owner = theGame;

        this.view = view;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // mode 0: guess type chosen, mode 1: game chosen, otherwise: type chosen on phis
        switch (this.mode) {
            case 0 -> {
                guessor game = (guessor) this.owner;

                // position indexes resultList as filled by mode 1, so the spinner and the list
                // must stay in step.
                String selected = (String) game.resultList.get(position);

                AppCompatDialog dialog = game.dialog;

                // Matching is on lowercase substrings, so "SP Motor" and "DP Motor" both pick the
                // motor container. The v6 hint tells the single-panel case from the double-panel
                // one.
                if (dialog != null && !selected.isEmpty() && selected.toLowerCase().contains("motor")) {

                    game.dialog.findViewById(R.id.con_guesstype).setVisibility(View.GONE);

                    game.dialog.findViewById(R.id.con_guessmotor).setVisibility(View.VISIBLE);

                    TextView amountEdit = (EditText) game.dialog.findViewById(R.id.v6);

                    if (amountEdit != null) {

                        if (selected.toLowerCase().contains("sp motor")) {

                            amountEdit.setHint("single panel | motor patti");
                        } else {

                            amountEdit.setHint("double panel | motor patti");
                        }
                    }
                } else {

                    game.dialog.findViewById(R.id.con_guessmotor).setVisibility(View.GONE);

                    game.dialog.findViewById(R.id.con_guesstype).setVisibility(View.VISIBLE);
                }

                // Checks run in this order and stop at the first hit. "Jodis" and "Panels" match
                // the singular words, and the motor entries match none, leaving the limits
                // unchanged.
                if (selected.toLowerCase().contains("digit")) {

                    guessor.applyInputLimits(game, 1, "digit");

                } else if (selected.toLowerCase().contains("jodi")) {

                    guessor.applyInputLimits(game, 2, "jodi");

                } else if (selected.toLowerCase().contains("panel")) {

                    guessor.applyInputLimits(game, 3, "Pana");
                }

                boolean hasJodis = selected.toLowerCase().contains("jodis");

                TextView moreView = (TextView) this.view;

                // Only plural entries enable the multi-entry fields. "Jodis" or "Panels" show
                // them, while "Digits" and the motor entries hide them through hideExtraFields.
                // INVISIBLE keeps their space in the layout.
                if (hasJodis
                        || selected.toLowerCase().contains("panels")) {

                    moreView.setVisibility(View.VISIBLE);
                    moreView.setText("add more...");

                    game.dialog.findViewById(R.id.con_jodisdata).setVisibility(View.VISIBLE);
                    game.dialog.findViewById(R.id.con_paneldatatouch).setVisibility(View.VISIBLE);

                    moreView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0);
                } else {

                    guessor.hideExtraFields(game.dialog);

                    moreView.setVisibility(View.GONE);

                    game.dialog.findViewById(R.id.con_jodisdata).setVisibility(View.INVISIBLE);
                    game.dialog.findViewById(R.id.con_paneldatatouch).setVisibility(View.INVISIBLE);

                    moreView.setText("hide more...");

                    moreView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
                }
            }
            case 1 -> {
                guessor game = (guessor) this.owner;

                game.resultList.clear();

                game.resultList.add("Digits");

                // Jodis is offered only for position 0. For example, position 1 yields Digits,
                // Panels, SP Motor, DP Motor, so index 1 then means Panels.
                if (position == 0) {

                    game.resultList.add("Jodis");
                }

                game.resultList.add("Panels");

                game.resultList.add("SP Motor");

                game.resultList.add("DP Motor");

                TextItemAdapter itemAdapter = new TextItemAdapter(game.resultList);

                Spinner spinner = (Spinner) this.view;

                spinner.setAdapter(itemAdapter);
                // Selecting index 0 resets the type to Digits after every rebuild.
                spinner.setSelection(0);
            }
            default -> {
                phis phisVal = (phis) this.owner;

                String positionText = String.valueOf(position);

                AppUtils.savePref(phisVal.self, 0, "typPos", positionText);

                ViewGroup radioGroup = (RadioGroup) this.view;

                // Position 2 checks the middle radio button and hides the outer two, keeping their
                // space, so the group needs at least three children. Any other position shows them
                // again but leaves the checked button as it was.
                if (position == 2) {

                    ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);

                    radioGroup.getChildAt(0).setVisibility(View.INVISIBLE);

                    radioGroup.getChildAt(2).setVisibility(View.INVISIBLE);
                } else {

                    radioGroup.getChildAt(0).setVisibility(View.VISIBLE);
                    radioGroup.getChildAt(2).setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private void skipSelectC(AdapterView<?> payload) {

    }

    private void skipSelectB(AdapterView<?> payload) {

    }

    private void skipSelectA(AdapterView<?> parent) {

    }

    /**
     * Clearing the selection changes nothing in any mode.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

        switch (this.mode) {
            case 1 -> {}
            default -> skipSelectA(parent);
        }

    }
}
