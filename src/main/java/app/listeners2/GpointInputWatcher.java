/*
 * Drives the digit and points inputs of the gpoint screen, with one watcher per field whose mode
 * is fixed at construction. The two digit-pair modes rebuild the screen's shared pendingGames list
 * and show it again through summaryAdapter. The validation mode clears bad digit entries and, for
 * option 17, the pending list. The timer mode replaces screen.timer so that only one scheduled
 * task exists at a time. Every mode reads optionType from the screen, so it must be set before the
 * user types. All work happens in afterTextChanged, when the Editable already holds the new text.
 */
package app.listeners2;

import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Timer;

import og.newlife.gpoint;
import app.newlife.helpers.AppUtils;
import requests.RequestSigner;

/**
 * TextWatcher whose behaviour is picked by mode, and only afterTextChanged does any work. Modes 0
 * and 1 rebuild the two-digit pair list for option 19, mode 2 only moves focus, mode 3 restarts
 * the repeating timer, and any other mode validates the digit field against the screen's option.
 */
public final class GpointInputWatcher implements TextWatcher {

    /**
     * Fixed at construction, so one instance always runs the same branch of afterTextChanged.
     */
    public final int mode;

    /**
     * Screen whose fields every branch reads and writes. The watcher keeps no state of its own.
     */
    public final gpoint panel;

    public GpointInputWatcher(gpoint panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Every mode returns without doing anything, so a new mode that needs pre-change text must
        // add its own case.
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    /**
     * Like beforeTextChanged, this returns in every mode, so no branch sees the change range.
     * Every decision uses the final text in afterTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Read once. All modes below reach the screen's binding, pendingGames, optionType and
        // inputs through this local.
        gpoint screen = panel;
        switch (mode) {
            // Mode 0 watches the first digit field. Its own text is the first-digit set, and the
            // second field is read from the binding.
            case 0: {
                // This is the screen's own pending list, not a copy. It is cleared and refilled on
                // each edit, so earlier results never pile up.
                ArrayList games = screen.pendingGames;
                if (editable.length() > 0) {
                    // Focus moves on after exactly one character. A second character typed here
                    // stays in this field and widens the first-digit set, as in "35".
                    if (editable.length() == 1) {
                        ((EditText) screen.binding.secondDigitInput).requestFocus();
                    }
                    // Only option 19 builds the pair list. For any other option this mode does
                    // nothing beyond moving focus.
                    if (screen.optionType == 19) {
                        games.clear();
                        // Both sets are plain strings that are searched character by character
                        // with contains(). String.valueOf of a String gives the same text.
                        String firstDigits = String.valueOf(editable.toString());
                        String secondDigits = String.valueOf(((EditText) screen.binding.secondDigitInput).getText().toString());
                        ArrayList firstMatches = new ArrayList();
                        ArrayList secondMatches = new ArrayList();
                        // Two-digit pairs 00-99 whose first or second digit was entered
                        for (int number = 0; number < 100; number++) {
                            String pair = String.valueOf(number);
                            String first;
                            String second;
                            // Numbers below 10 are zero-padded, so 7 becomes "07" with first digit
                            // "0" and second "7". Every pair is then exactly two characters.
                            if (number < 10) {
                                second = String.valueOf(number);
                                pair = RequestSigner.concat("0", pair);
                                first = "0";
                            } else {
                                // For 42 the substrings give first "4" and second "2". Numbers
                                // from 10 to 99 already have two digits, so they need no padding.
                                first = pair.substring(0, 1);
                                second = pair.substring(1, 2);
                            }
                            // contains() tests each digit separately, so first-field text "35"
                            // matches 30-39 and 50-59.
                            if (firstDigits.contains(first)) {
                                firstMatches.add(pair);
                            }
                            // A pair already matched by its first digit is skipped here, so it is
                            // listed only once. With "3" in the first field and "5" in the second,
                            // this gives 30-39 plus 05, 15, 25, 45 to 95: 19 pairs, with "35" not
                            // repeated.
                            if (secondDigits.contains(second) && !firstMatches.contains(pair)) {
                                secondMatches.add(pair);
                            }
                        }
                        // First-digit matches always come before second-digit matches in the shown
                        // list.
                        if (secondMatches.size() > 0) {
                            firstMatches.addAll(secondMatches);
                        }
                        // games is the screen's own list, so the adapter shows the refilled
                        // contents. Setting summaryAdapter again makes the RecyclerView rebind
                        // from scratch, and setVisibility(0) is View.VISIBLE.
                        games.addAll(firstMatches);
                        ((RecyclerView) screen.binding.gamesList).setAdapter(screen.summaryAdapter);
                        ((ConstraintLayout) screen.binding.gamesLayout).setVisibility(0);
                    }
                } else if (screen.optionType == 19) {
                    games.clear();
                    String firstDigits = String.valueOf(editable.toString());
                    String secondDigits = String.valueOf(((EditText) screen.binding.secondDigitInput).getText().toString());
                    ArrayList firstMatches = new ArrayList();
                    ArrayList secondMatches = new ArrayList();
                    for (int number = 0; number < 100; number++) {
                        String pair = String.valueOf(number);
                        String first;
                        String second;
                        if (number < 10) {
                            second = String.valueOf(number);
                            pair = RequestSigner.concat("0", pair);
                            first = "0";
                        } else {
                            first = pair.substring(0, 1);
                            second = pair.substring(1, 2);
                        }
                        if (firstDigits.contains(first)) {
                            firstMatches.add(pair);
                        }
                        if (secondDigits.contains(second) && !firstMatches.contains(pair)) {
                            secondMatches.add(pair);
                        }
                    }
                    if (secondMatches.size() > 0) {
                        firstMatches.addAll(secondMatches);
                    }
                    games.addAll(firstMatches);
                    ((RecyclerView) screen.binding.gamesList).setAdapter(screen.summaryAdapter);
                    ((ConstraintLayout) screen.binding.gamesLayout).setVisibility(0);
                }
                return;
            }
            case 1: {
                // Mode 1 mirrors mode 0 for the second digit field: the edited text supplies the
                // second-digit set, and the first set is read from firstDigitInput.
                ArrayList games = screen.pendingGames;
                if (editable.length() > 0) {
                    // Focus goes to valueInput only for one character under option 19. Any longer
                    // text, or any other option, sends focus to nextInput.
                    if (editable.length() == 1 && screen.optionType == 19) {
                        ((EditText) screen.binding.valueInput).requestFocus();
                    } else {
                        ((EditText) screen.binding.nextInput).requestFocus();
                    }
                    if (screen.optionType == 19) {
                        games.clear();
                        String firstDigits = String.valueOf(screen.binding.firstDigitInput.getText().toString());
                        // With "3" already in the first field, typing "5" here gives the same 19
                        // pairs as the mode 0 example, in the same order.
                        String secondDigits = String.valueOf(editable.toString());
                        ArrayList firstMatches = new ArrayList();
                        ArrayList secondMatches = new ArrayList();
                        for (int number = 0; number < 100; number++) {
                            String pair = String.valueOf(number);
                            String first;
                            String second;
                            if (number < 10) {
                                second = String.valueOf(number);
                                pair = RequestSigner.concat("0", pair);
                                first = "0";
                            } else {
                                first = pair.substring(0, 1);
                                second = pair.substring(1, 2);
                            }
                            if (firstDigits.contains(first)) {
                                firstMatches.add(pair);
                            }
                            if (secondDigits.contains(second) && !firstMatches.contains(pair)) {
                                secondMatches.add(pair);
                            }
                        }
                        if (secondMatches.size() > 0) {
                            firstMatches.addAll(secondMatches);
                        }
                        games.addAll(firstMatches);
                        ((RecyclerView) screen.binding.gamesList).setAdapter(screen.summaryAdapter);
                        ((ConstraintLayout) screen.binding.gamesLayout).setVisibility(0);
                    }
                } else if (screen.optionType == 19) {
                    // Emptying the second field sends focus back to the first digit field before
                    // the list is rebuilt.
                    screen.binding.firstDigitInput.requestFocus();
                    // The first field may still hold text, so the rebuilt list then holds only its
                    // first-digit matches, for example 30 to 39 for "3".
                    games.clear();
                    String firstDigits = String.valueOf(screen.binding.firstDigitInput.getText().toString());
                    String secondDigits = String.valueOf(editable.toString());
                    ArrayList firstMatches = new ArrayList();
                    ArrayList secondMatches = new ArrayList();
                    for (int number = 0; number < 100; number++) {
                        String pair = String.valueOf(number);
                        String first;
                        String second;
                        if (number < 10) {
                            second = String.valueOf(number);
                            pair = RequestSigner.concat("0", pair);
                            first = "0";
                        } else {
                            first = pair.substring(0, 1);
                            second = pair.substring(1, 2);
                        }
                        if (firstDigits.contains(first)) {
                            firstMatches.add(pair);
                        }
                        if (secondDigits.contains(second) && !firstMatches.contains(pair)) {
                            secondMatches.add(pair);
                        }
                    }
                    if (secondMatches.size() > 0) {
                        firstMatches.addAll(secondMatches);
                    }
                    games.addAll(firstMatches);
                    ((RecyclerView) screen.binding.gamesList).setAdapter(screen.summaryAdapter);
                    ((ConstraintLayout) screen.binding.gamesLayout).setVisibility(0);
                }
                return;
            }
            case 2:
                // The length()>0 test adds nothing, so focus moves only when exactly one character
                // is present.
                if (editable.length() > 0 && editable.length() == 1) {
                    ((EditText) screen.binding.valueInput).requestFocus();
                    return;
                }
                // No text, or more than one character, leaves focus where it is.
                return;
            case 3: {
                // Text beginning with "0" clears pointsInput and puts focus on it again.
                if (editable.toString().startsWith("0")) {
                    screen.pointsInput.getText().clear();
                    screen.pointsInput.requestFocus();
                }
                // Map the saved delay choice to milliseconds
                int delay = PreferenceManager.getDefaultSharedPreferences(screen.activity).getInt("aga", 0);
                // A stored 0 disables the timer completely, and an older timer is cancelled.
                // Values 1-4 become 200, 500, 1000 and 2000 ms. Any other stored value is
                // used as milliseconds unchanged.
                if (delay == 0) {
                    // The earlier timer is cancelled, so its task stops repeating. No new timer is
                    // created, so nothing runs until a non-zero choice is saved and the text
                    // changes again.
                    if (screen.timer != null) {
                        screen.timer.cancel();
                    }
                    return;
                }
                // For a stored 2, the first test fails, the second turns it into 500, and the
                // tests for 3 and 4 then fail. The task first runs 500 ms after the edit and then
                // at 2500, 4500 and so on.
                if (delay == 1) {
                    // These checks run one after another, but a mapped value (200 and above) never
                    // equals 2, 3 or 4, so it is never mapped twice.
                    delay = 200;
                }
                if (delay == 2) {
                    delay = 500;
                }
                if (delay == 3) {
                    delay = 1000;
                }
                if (delay == 4) {
                    delay = 2000;
                }
                // Cancelling the earlier timer on each edit means only the latest edit keeps a
                // task scheduled.
                Timer timer = screen.timer;
                if (timer != null) {
                    timer.cancel();
                    screen.timer = null;
                }
                // java.util.Timer runs its tasks on its own background thread. This Handler, built
                // on the main looper, is given to the task together with this watcher.
                Handler handler = new Handler(Looper.getMainLooper());
                // A new timer is created even for empty text. In that case it stays idle, since
                // nothing is scheduled on it.
                screen.timer = new Timer();
                // Built before the empty-text check, so for empty text it is created but never
                // given to the timer.
                DebounceTask taskScheduler = new DebounceTask(this, handler, 0);
                if (editable.length() == 0) {
                    return;
                }
                // The task first runs after the chosen delay and then repeats every 2000 ms until
                // the next edit cancels this timer.
                screen.timer.schedule(taskScheduler, delay, 2000L);
                return;
            }
            default:
                // Any non-empty text clears pointsInput first, so a changed digit never keeps an
                // old points value.
                if (editable.length() > 0) {
                    screen.pointsInput.getText().clear();
                    // Options 4 and 6 move focus to pointsInput on the first character and return,
                    // so they never reach the three-character checks below. Option 5 does the same
                    // once two characters are present.
                    if (screen.optionType == 4) {
                        screen.pointsInput.requestFocus();
                        return;
                    }
                    // Option 5 moves on only once at least two characters are present.
                    if (screen.optionType == 5 && editable.length() > 1) {
                        screen.pointsInput.requestFocus();
                        return;
                    }
                    if (screen.optionType == 6) {
                        screen.pointsInput.requestFocus();
                        return;
                    }
                    // Under option 17 the first character must be a digit from 1 to 5. Any other
                    // value is cleared with a message.
                    if (screen.optionType == 17 && editable.length() == 1 && (Integer.parseInt(editable.toString()) > 5 || Integer.parseInt(editable.toString()) < 1)) {
                        AppUtils.showInfoSnackbar(screen.binding.rootLayout, "Family pana starts between 1-5");
                        screen.digitInput.getText().clear();
                        return;
                    }
                    // Under option 16, two characters that are not in getAllPairs() are rejected
                    // and cleared.
                    if (screen.optionType == 16 && editable.length() == 2 && !AppUtils.getAllPairs().contains(screen.digitInput.getText().toString())) {
                        AppUtils.showInfoSnackbar(screen.binding.rootLayout, "Please enter valid cycle digits");
                        screen.digitInput.getText().clear();
                        return;
                    }
                    // This second lookup also runs when only one character is present, so with one
                    // character focus moves only if getAllPairs() contains that single character.
                    if (screen.optionType == 16 && AppUtils.getAllPairs().contains(screen.digitInput.getText().toString())) {
                        screen.pointsInput.requestFocus();
                    }
                    // Under option 17, any text shorter than three characters, or empty text,
                    // drops the pending list. The list is refilled only from a valid
                    // three-character entry further down.
                    if (editable.length() < 3 && screen.optionType == 17) {
                        gpoint.clearPending(screen);
                    }
                } else if (screen.optionType == 17) {
                    gpoint.clearPending(screen);
                }
                // From three characters on, the entry is checked against the set for its option.
                // Invalid text is cleared with a message, and valid text moves focus to
                // pointsInput.
                if (editable.length() > 2) {
                    // Options 1 and 2 are in one else-if chain with the fallback block. Options 3,
                    // 9 and 17 are separate if statements inside that fallback, so for any option
                    // only its own pair of checks can match, and options without a set here pass
                    // through untouched.
                    if (screen.optionType == 1 && !AppUtils.matchesSetY(screen.digitInput)) {
                        AppUtils.showInfoSnackbar(screen.binding.rootLayout, "Invalid panel entered");
                        screen.digitInput.getText().clear();
                    } else if (screen.optionType == 1 && AppUtils.matchesSetY(screen.digitInput)) {
                        screen.pointsInput.requestFocus();
                    } else if (screen.optionType == 2 && !AppUtils.matchesSetQ(screen.digitInput)) {
                        AppUtils.showInfoSnackbar(screen.binding.rootLayout, "Invalid panel entered");
                        screen.digitInput.getText().clear();
                    } else if (screen.optionType == 2 && AppUtils.matchesSetQ(screen.digitInput)) {
                        screen.pointsInput.requestFocus();
                    } else {
                        if (screen.optionType == 3 && !AppUtils.matchesSetZ(screen.digitInput)) {
                            AppUtils.showInfoSnackbar(screen.binding.rootLayout, "Invalid panel entered");
                            screen.digitInput.getText().clear();
                        } else if (screen.optionType == 3 && AppUtils.matchesSetZ(screen.digitInput)) {
                            screen.pointsInput.requestFocus();
                        }
                        if (screen.optionType == 9 && !AppUtils.matchesSetX(screen.digitInput)) {
                            AppUtils.showInfoSnackbar(screen.binding.rootLayout, "Invalid panel entered");
                            screen.digitInput.getText().clear();
                        } else if (screen.optionType == 9 && AppUtils.matchesSetX(screen.digitInput)) {
                            screen.pointsInput.requestFocus();
                        }
                        // A rejected option 17 entry also calls clearPending, so no list stays on
                        // screen next to the cleared text.
                        if (screen.optionType == 17 && !AppUtils.getAllTriples().contains(screen.digitInput.getText().toString())) {
                            AppUtils.showInfoSnackbar(screen.binding.rootLayout, "Invalid panel entered");
                            screen.digitInput.getText().clear();
                            gpoint.clearPending(screen);
                        } else if (screen.optionType == 17 && AppUtils.getAllTriples().contains(screen.digitInput.getText().toString())) {
                            // Worked path for option 17: "2" passes the 1 to 5 check and drops the
                            // list, "23" drops it again, and "234", if getAllTriples() holds it,
                            // moves focus and refills pendingGames from getTriplesForDigit("234"),
                            // the full text and not only its first character.
                            screen.pointsInput.requestFocus();
                            String digit = String.valueOf(editable.toString());
                            ArrayList games = screen.pendingGames;
                            games.clear();
                            games.addAll(AppUtils.getTriplesForDigit(digit));
                            // The games list is shown only when at least one entry was found for
                            // this digit.
                            if (games.size() > 0) {
                                ((RecyclerView) screen.binding.gamesList).setAdapter(screen.summaryAdapter);
                                ((ConstraintLayout) screen.binding.gamesLayout).setVisibility(0);
                            }
                        }
                    }
                }
                return;
        }
    }
}
