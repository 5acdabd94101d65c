/*
 * Handles spinner selections for five screen types, picking which one by mode and casting the
 * target to it. For a gpoint screen it resets the games and rebuilds pendingGames from the
 * screen's optionType and the chosen position. For a guessor it searches one sub-name or loads the
 * default list, and for phis it stores the position in preferences. For a starlinegamepoint it
 * resets flags and inputs and then sets the digit field's length, hint and suggestions. For a txn
 * it clears the statements and reloads them with a filter keyword.
 */
package app.listeners2;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import og.newlife.gpoint;
import og.newlife.guessor;
import app.newlife.helpers.AppUtils;
import og.newlife.phis;
import og.newlife.starlinegamepoint;
import og.newlife.txn;
import views.ViewRunnable;

//implements spinner selection listener
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * mode decides which type target is cast to in onItemSelected: 0 gpoint, 1 guessor, 2 phis, 3
     * starlinegamepoint, 4 txn, and any other value does nothing. A mismatched pair throws
     * ClassCastException.
     */
    public final int mode;
    public final Object target;

    public SpinnerSelectListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Object obj = target;
        switch (mode) {
            case 0:
                gpoint gameScreen = (gpoint) obj;
                // The selected view is read before resetGames runs, and it is used only in the
                // position 0 branch.
                View selectedView = ((AppCompatSpinner) gameScreen.binding.spinner).getSelectedView();
                // resetGames runs on every selection, position 0 included.
                gameScreen.resetGames();
                if (position != 0) {
                    AppUtils.requestKeyboardFocus(gameScreen, (EditText) gameScreen.binding.valueInput);
                    // The screen's own pendingGames list is cleared and refilled in place.
                    ArrayList games = gameScreen.pendingGames;
                    games.clear();
                    // An optionType outside 10 to 15 adds nothing, so games stays empty and the
                    // games layout is not shown.
                    switch (gameScreen.optionType) {
                        case 10:
                            // Even digits for the first choice, odd digits for the second
                            for (int digit = 0; digit < 10; digit++) {
                                // Positions other than 1 and 2 add no digits, so nothing is shown.
                                if (digit % 2 == 0 ? position == 1 : position == 2) {
                                    games.add(String.valueOf(digit));
                                }
                            }
                            break;
                        case 11:
                            // Uses the spinner's selected item position minus one rather than the
                            // callback's position; for example, item 3 gives "2".
                            ArrayList numbersForDigit = AppUtils.getNumbersForDigit(String.valueOf(((AppCompatSpinner) gameScreen.binding.spinner).getSelectedItemPosition() - 1));
                            if (numbersForDigit == null) {
                                // Returns before the games layout is shown.
                                AppUtils.showInfoSnackbar(gameScreen.binding.rootLayout, "Null data catched");
                                return;
                            } else {
                                games.addAll(numbersForDigit);
                                break;
                            }
                        case 12:
                            // Passes the position itself, while cases 13 to 15 subtract one first.
                            games.addAll(AppUtils.getSpecialNumbers(String.valueOf(position)));
                            break;
                        case 13:
                            // Position minus one goes through getPairDigit first; a null result
                            // leaves games empty.
                            ArrayList pairsForDigit = AppUtils.getPairsForDigit(String.valueOf(AppUtils.getPairDigit(position - 1)));
                            if (pairsForDigit != null) {
                                games.addAll(pairsForDigit);
                                break;
                            }
                            break;
                        case 14:
                            // Example: position 4 asks for "3".
                            games.addAll(AppUtils.getNumbersWithDigitSum(String.valueOf(position - 1)));
                            break;
                        case 15:
                            games.addAll(AppUtils.filterByDigitSum(String.valueOf(position - 1)));
                            break;
                    }
                    // Visibility 0 is View.VISIBLE; with no games the layout keeps the state
                    // resetGames left it in.
                    if (games.size() > 0) {
                        ((RecyclerView) gameScreen.binding.gamesList).setAdapter(gameScreen.summaryAdapter);
                        ((ConstraintLayout) gameScreen.binding.gamesLayout).setVisibility(0);
                    }
                } else {
                    ((ConstraintLayout) gameScreen.binding.gamesLayout).setVisibility(8);
                    // Posting to the main looper runs the ViewRunnable after this callback
                    // returns.
                    new Handler(Looper.getMainLooper()).post(new ViewRunnable(selectedView, 1));
                    AppUtils.toggleKeyboard(gameScreen, (EditText) gameScreen.binding.valueInput);
                }
                return;
            case 1:
                guessor guessScreen = (guessor) obj;
                // enabled works as a one-shot skip: while it is true, one selection is consumed
                // and the flag is cleared without loading anything.
                if (guessScreen.enabled) {
                    guessScreen.enabled = false;
                    return;
                }
                // Position 0, or a position past the list size, falls back to
                // loadMessagesSince("x"). Otherwise position minus one indexes subnameList, so
                // position 1 picks the first name and a position equal to the size picks the last.
                if (guessScreen.subnameList.size() < position || position == 0) {
                    guessScreen.loadMessagesSince("x");
                    return;
                } else {
                    guessScreen.searchGuess((String) guessScreen.subnameList.get(position - 1));
                    return;
                }
            case 2:
                phis phisScreen = (phis) obj;
                String selectedPosition = String.valueOf(position);
                // The position is stored as a string under "gmPos", with 0 passed as the second
                // argument.
                AppUtils.savePref(phisScreen.self, 0, "gmPos", selectedPosition);
                return;
            case 3:
                // The selected row view is cast to a ViewGroup, and its child at index 1 must be a
                // TextView.
                View labelView = ((ViewGroup) view).getChildAt(1);
                starlinegamepoint starlineScreen = (starlinegamepoint) obj;
                Typeface font = ResourcesCompat.getFont(starlineScreen.activity, 2131230726);
                ((TextView) labelView).setTypeface(font);
                // The options layout is hidden and all five flags are cleared before the branch
                // below sets at most one: position 0 sets ready, 1 paused, 2 showingDialog, 3
                // hasSelection and 4 keyboardVisible, while 5 or more sets none.
                starlineScreen.binding.optionsLayout.setVisibility(8);
                starlineScreen.ready = false;
                starlineScreen.paused = false;
                starlineScreen.showingDialog = false;
                starlineScreen.hasSelection = false;
                starlineScreen.keyboardVisible = false;
                // Clearing the adapter first means only position 1 ends up with autocomplete
                // suggestions.
                starlineScreen.binding.digitInput.setAdapter(null);
                int maxLength = 3;
                String hint;
                // Resulting length limits are: position 0 gives 1, 1 gives 3, 2 gives 1, 3 and 4
                // give 9, and 5 or more give 1.
                if (position != 0) {
                    if (position == 1) {
                        starlineScreen.paused = true;
                        starlinegamepoint context = starlineScreen.activity;
                        AutoCompleteTextView autoCompleteTextView = starlineScreen.binding.digitInput;
                        ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, 2131492973, AppUtils.getPairSetB());
                        // A threshold of 1 shows suggestions after one typed character.
                        autoCompleteTextView.setThreshold(1);
                        autoCompleteTextView.setAdapter(arrayAdapter);
                        autoCompleteTextView.setDropDownBackgroundResource(2131034985);
                        hint = "Enter Any Panel";
                    } else if (position != 2) {
                        hint = "Enter Digits";
                        if (position != 3) {
                            if (position != 4) {
                                hint = "Enter Digit";
                                maxLength = 1;
                            } else {
                                starlineScreen.keyboardVisible = true;
                                maxLength = 9;
                            }
                        } else {
                            starlineScreen.hasSelection = true;
                            maxLength = 9;
                        }
                    } else {
                        starlineScreen.showingDialog = true;
                        starlineScreen.binding.optionsLayout.setVisibility(0);
                        hint = "Enter Digit";
                        maxLength = 1;
                    }
                } else {
                    starlineScreen.ready = true;
                    hint = "Enter Digit";
                    maxLength = 1;
                }
                // Both inputs, the items list and the summary are reset for every position;
                // pointsAdapter is notified after items is cleared, so the list redraws empty.
                starlineScreen.binding.digitInput.getText().clear();
                starlineScreen.binding.pointsInput.getText().clear();
                starlineScreen.items.clear();
                starlineScreen.binding.summaryLayout.setVisibility(8);
                starlineScreen.binding.submitButton.setText("Submit Games");
                starlineScreen.pointsAdapter.notifyDataSetChanged();
                starlineScreen.binding.digitInput.requestFocus();
                AppUtils.requestKeyboardFocus(starlineScreen, starlineScreen.binding.digitInput);
                Animation loadAnimation = AnimationUtils.loadAnimation(starlineScreen.activity, og.newlife.R.anim.bounce);
                starlineScreen.binding.inputLayout.setAnimation(loadAnimation);
                // setFilters replaces the whole filter array, so a limit from an earlier selection
                // does not remain.
                starlineScreen.binding.digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                starlineScreen.binding.digitInput.setHint(hint);
                return;
            case 4:
                // Here the label is child 0 of the selected row view, unlike child 1 in mode 3.
                View statementsLabel = ((ViewGroup) view).getChildAt(0);
                txn statementsActivity = (txn) obj;
                txn self = statementsActivity.self;
                Typeface statementsFont = ResourcesCompat.getFont(self, 2131230726);
                ((TextView) statementsLabel).setTypeface(statementsFont);
                // The list is cleared, the adapter is reattached, the empty state is hidden and
                // the progress bar is shown before any load starts.
                statementsActivity.statementList.clear();
                statementsActivity.recyclerView.setAdapter(statementsActivity.adapter);
                ((ConstraintLayout) statementsActivity.binding.emptyLayout).setVisibility(8);
                statementsActivity.binding.messageText.setText("");
                ((ProgressBar) statementsActivity.binding.progressBar).setVisibility(0);
                ((ProgressBar) statementsActivity.binding.progressBar).startAnimation(AnimationUtils.loadAnimation(self, og.newlife.R.anim.fade_enter));
                // Position 0 reloads "all" only once isFirstLoad is false; while it is true, the
                // selection only clears the list and shows progress.
                if (position == 0) {
                    if (!statementsActivity.isFirstLoad) {
                        statementsActivity.loadStatements("all");
                    }
                } else if (position == 1) {
                    statementsActivity.loadStatements("win");
                } else if (position == 2) {
                    statementsActivity.loadStatements("with");
                } else if (position != 3) {
                    statementsActivity.loadStatements("all");
                } else {
                    statementsActivity.loadStatements("cred");
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Every mode returns without acting, so clearing the selection changes nothing.
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
