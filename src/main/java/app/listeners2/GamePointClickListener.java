/*
 * Handles the clicks on a starlinegamepoint screen, with the action code fixed at construction
 * choosing the branch. Action 4 checks the digit and points inputs. Depending on the activity's
 * flags, it either expands the digits into many panas taken from AppUtils lists or adds one typed
 * entry. Each game becomes a String[]{number, points, type} row in the activity's shared items
 * list, after which the balance and summary views and pointsAdapter are refreshed. The default
 * action totals that list into a summary, shows it in a CustomDialog and hands the summary list to
 * GuessSubmitListener. The other actions click other buttons or open the exit dialog.
 */
package app.listeners2;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import androidx.core.content.res.ResourcesCompat;
import dialogs.CustomDialog;
import text.NumberFormatter;
import app.listeners.DialogActionListener;
import app.newlife.helpers.AlertDialogHelper;
import app.newlife.helpers.AppUtils;
import og.newlife.R;
import og.newlife.starlinegamepoint;

/**
 * One instance is made per view and action code; it keeps no state of its own between clicks, as
 * everything it changes lives on the activity.
 */
public final class GamePointClickListener implements View.OnClickListener {
    /**
     * Screen whose binding, items list, flags, availablePoints and pointsAdapter each branch reads
     * or changes.
     */
    public final starlinegamepoint activity;
    /**
     * Selects the switch branch: 0 to 4 have their own cases, and any other value runs the default
     * submit branch.
     */
    public final int action;

    public GamePointClickListener(starlinegamepoint starlinegamepoint, int action) {
        this.action = action;
        this.activity = starlinegamepoint;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 2: {
                // Routes through addButton's own listener, so the add logic exists in one place
                // however it is triggered.
                this.activity.binding.addButton.performClick();
                return;
            }
            case 1: {
                starlinegamepoint starlinegamepoint = this.activity;
                // Mode is set to -1 here and 0 in case 0 before the dialog opens, and the dialog
                // helper is given this activity. Unlike case 0, this path asks even when the list
                // is empty.
                starlinegamepoint.mode = -1;
                AppUtils.hideKeyboard(starlinegamepoint);
                new AlertDialogHelper(starlinegamepoint.activity, starlinegamepoint).showExitDialog("Deleting all added games...");
                return;
            }
            case 0: {
                starlinegamepoint starlinegamepoint = this.activity;
                // With games added the user must confirm leaving; with an empty list the screen
                // closes at once.
                if (starlinegamepoint.items.size() != 0) {
                    starlinegamepoint.mode = 0;
                    new AlertDialogHelper(starlinegamepoint.activity, starlinegamepoint).showExitDialog("Deleting all added games...");
                    return;
                }
                starlinegamepoint.finish();
                // The transition is set right after finish so that it applies to this exit.
                starlinegamepoint.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
            }
            case 3: {
                this.activity.binding.submitButton.performClick();
                return;
            }
            case 4: {
                // Both inputs stay strings: digits is matched character by character and stored as
                // typed, while points is parsed only for the checks and totals.
                String digits = this.activity.binding.digitInput.getText().toString();
                String points = this.activity.binding.pointsInput.getText().toString();
                // Checks run in order (digit, then points, then minimum), so only the first
                // problem is reported.
                if (digits.isEmpty()) {
                    AppUtils.showInfoSnackbar(this.activity.binding.root, "Enter valid digit");
                    return;
                }
                if (points.isEmpty()) {
                    AppUtils.showInfoSnackbar(this.activity.binding.root, "Enter points");
                    return;
                }
                // Integer.parseInt throws NumberFormatException on non-numeric text or a value
                // past int range. Below 5 the field is cleared, so "3" is rejected and "5" passes.
                if (Integer.parseInt(points) < 5) {
                    AppUtils.showInfoSnackbar(this.activity.binding.root, this.activity.getString(2131820826));
                    this.activity.binding.pointsInput.getText().clear();
                    return;
                }
                // Same list object the adapter and the default branch read, so rows added here
                // appear after notifyDataSetChanged.
                ArrayList<String[]> items = this.activity.items;
                // In the expansion branches this counts points of games added on this click; in
                // the else branch it becomes the new points plus all earlier rows. It is used for
                // the balance line.
                int total = 0;
                // When neither ready nor paused is set, the entry is expanded by whichever of
                // showingDialog, hasSelection and keyboardVisible is tested true first; if none is
                // set, nothing is added and total stays 0.
                if (!this.activity.ready && !this.activity.paused) {
                    if (this.activity.showingDialog) {
                        AppUtils.hideKeyboard(this.activity);
                        // Expansion replaces the list instead of appending to it, so each press
                        // rebuilds all rows from the current inputs.
                        items.clear();
                        this.activity.binding.recyclerView.setAdapter(this.activity.pointsAdapter);
                        boolean singleSelected = this.activity.binding.singleCheck.isChecked();
                        boolean doubleSelected = this.activity.binding.doubleCheck.isChecked();
                        boolean tripleSelected = this.activity.binding.tripleCheck.isChecked();
                        // If no type box is ticked, single and double are ticked for the user, and
                        // the states are read again just below.
                        if (!singleSelected && !doubleSelected && !tripleSelected) {
                            this.activity.binding.singleCheck.setChecked(true);
                            this.activity.binding.doubleCheck.setChecked(true);
                        }
                        boolean singleChecked = this.activity.binding.singleCheck.isChecked();
                        boolean doubleChecked = this.activity.binding.doubleCheck.isChecked();
                        boolean tripleChecked = this.activity.binding.tripleCheck.isChecked();
                        int pointsPerGame = Integer.parseInt(points);
                        // availablePoints is a string field parsed on each use; a non-numeric
                        // value throws here.
                        int available = Integer.parseInt(this.activity.availablePoints);
                        boolean limitReached = false;
                        if (singleChecked) {
                            ArrayList<String> panas = AppUtils.getSinglePanas();
                            for (String pana : panas) {
                                // a pana matches when the last digit of its digit sum was entered
                                String sum = String.valueOf(Integer.parseInt(pana.substring(0, 1))
                                        + Integer.parseInt(pana.substring(1, 2))
                                        + Integer.parseInt(pana.substring(2, 3)));
                                // Example: pana "128" sums to 11 and its last character is "1", so
                                // it is added when digits contains "1". For digits "15", every
                                // pana whose sum ends in 1 or 5 matches.
                                if (!digits.contains(sum.substring(sum.length() - 1))) continue;
                                int newTotal = total + pointsPerGame;
                                // Budget is checked before adding. With available 100 and 10
                                // points per game, the tenth match reaches exactly 100 and is
                                // kept, while the eleventh would make 110, so the loop stops with
                                // a snackbar and limitReached skips the later types.
                                if (newTotal > available) {
                                    AppUtils.showInfoSnackbar(this.activity.binding.root, this.activity.getString(2131820685));
                                    limitReached = true;
                                    break;
                                }
                                items.add(new String[]{pana, String.valueOf(pointsPerGame), "Single Pana"});
                                // The adapter is reattached after every row, not once after the
                                // loop.
                                this.activity.binding.recyclerView.setAdapter(this.activity.pointsAdapter);
                                total = newTotal;
                            }
                        }
                        // Same digit-sum rule over double panas, and it runs only if the single
                        // loop did not hit the budget.
                        if (doubleChecked && !limitReached) {
                            ArrayList<String> panas = AppUtils.getDoublePanas();
                            for (String pana : panas) {
                                String sum = String.valueOf(Integer.parseInt(pana.substring(0, 1))
                                        + Integer.parseInt(pana.substring(1, 2))
                                        + Integer.parseInt(pana.substring(2, 3)));
                                if (!digits.contains(sum.substring(sum.length() - 1))) continue;
                                int newTotal = total + pointsPerGame;
                                if (newTotal > available) {
                                    AppUtils.showInfoSnackbar(this.activity.binding.root, this.activity.getString(2131820685));
                                    limitReached = true;
                                    break;
                                }
                                items.add(new String[]{pana, String.valueOf(pointsPerGame), "Double Pana"});
                                this.activity.binding.recyclerView.setAdapter(this.activity.pointsAdapter);
                                total = newTotal;
                            }
                        }
                        // Triple panas use the same rule; this loop is the last one, so on
                        // overflow it just breaks.
                        if (tripleChecked && !limitReached) {
                            ArrayList<String> panas = AppUtils.getTriplePanas();
                            for (String pana : panas) {
                                String sum = String.valueOf(Integer.parseInt(pana.substring(0, 1))
                                        + Integer.parseInt(pana.substring(1, 2))
                                        + Integer.parseInt(pana.substring(2, 3)));
                                if (!digits.contains(sum.substring(sum.length() - 1))) continue;
                                int newTotal = total + pointsPerGame;
                                if (newTotal > available) {
                                    AppUtils.showInfoSnackbar(this.activity.binding.root, this.activity.getString(2131820685));
                                    break;
                                }
                                items.add(new String[]{pana, String.valueOf(pointsPerGame), "Triple Pana"});
                                this.activity.binding.recyclerView.setAdapter(this.activity.pointsAdapter);
                                total = newTotal;
                            }
                        }
                    } else if (this.activity.hasSelection) {
                        // Here a single pana matches only when each of its three digits appears in
                        // the entered digits. For digits "1234", "123" and "124" are taken and
                        // "125" is not.
                        AppUtils.hideKeyboard(this.activity);
                        items.clear();
                        this.activity.binding.recyclerView.setAdapter(this.activity.pointsAdapter);
                        int pointsPerGame = Integer.parseInt(points);
                        int available = Integer.parseInt(this.activity.availablePoints);
                        ArrayList<String> panas = AppUtils.getSinglePanas();
                        for (String pana : panas) {
                            String first = pana.substring(0, 1);
                            String second = pana.substring(1, 2);
                            String third = pana.substring(2, 3);
                            if (!digits.contains(first) || !digits.contains(second) || !digits.contains(third)) continue;
                            int newTotal = total + pointsPerGame;
                            if (newTotal > available) {
                                AppUtils.showInfoSnackbar(this.activity.binding.root, this.activity.getString(2131820685));
                                break;
                            }
                            items.add(new String[]{pana, String.valueOf(pointsPerGame), "Single Pana"});
                            this.activity.binding.recyclerView.setAdapter(this.activity.pointsAdapter);
                            total = newTotal;
                        }
                    } else if (this.activity.keyboardVisible) {
                        // Same all-digits rule over double panas. For digits "12", "112" matches
                        // because both '1' and '2' are present.
                        AppUtils.hideKeyboard(this.activity);
                        items.clear();
                        this.activity.binding.recyclerView.setAdapter(this.activity.pointsAdapter);
                        int pointsPerGame = Integer.parseInt(points);
                        int available = Integer.parseInt(this.activity.availablePoints);
                        ArrayList<String> panas = AppUtils.getDoublePanas();
                        for (String pana : panas) {
                            String first = pana.substring(0, 1);
                            String second = pana.substring(1, 2);
                            String third = pana.substring(2, 3);
                            if (!digits.contains(first) || !digits.contains(second) || !digits.contains(third)) continue;
                            int newTotal = total + pointsPerGame;
                            if (newTotal > available) {
                                AppUtils.showInfoSnackbar(this.activity.binding.root, this.activity.getString(2131820685));
                                break;
                            }
                            items.add(new String[]{pana, String.valueOf(pointsPerGame), "Double Pana"});
                            this.activity.binding.recyclerView.setAdapter(this.activity.pointsAdapter);
                            total = newTotal;
                        }
                    }
                } else {
                    // Ready or paused: one typed game is added to the existing rows instead of
                    // rebuilding them.
                    int added = 0;
                    for (String[] item : items) {
                        added += Integer.parseInt(item[1]);
                    }
                    // Example: rows already hold 40 points, the new entry is 10 and available is
                    // "45". The total of 50 leaves -5, so the entry is refused and points are
                    // cleared.
                    total = Integer.parseInt(points) + added;
                    if (Integer.parseInt(this.activity.availablePoints) - total < 0) {
                        AppUtils.showInfoSnackbar(this.activity.binding.root, this.activity.getString(2131820686));
                        this.activity.binding.pointsInput.getText().clear();
                        return;
                    }
                    String gameType;
                    // Paused takes priority over ready. The pana checks run in order, so a later
                    // true check overrides an earlier one; if none is true the type stays null.
                    if (this.activity.paused) {
                        gameType = null;
                        if (AppUtils.isSinglePana(this.activity.binding.digitInput)) {
                            gameType = "Single Pana";
                        }
                        if (AppUtils.isDoublePana(this.activity.binding.digitInput)) {
                            gameType = "Double Pana";
                        }
                        if (AppUtils.isTriplePana(this.activity.binding.digitInput)) {
                            gameType = "Triple Pana";
                        }
                    } else {
                        // Ready but not paused always gives "Single Digit".
                        gameType = this.activity.ready ? "Single Digit" : null;
                    }
                    // Digits that are no pana at all, such as "12" when paused, add no game.
                    if (gameType == null) {
                        AppUtils.showInfoSnackbar(this.activity.binding.root, "Invalid panel entered");
                        this.activity.binding.digitInput.getText().clear();
                        return;
                    }
                    // The row keeps digits and points exactly as typed.
                    items.add(new String[]{digits, points, gameType});
                }
                // Either way total covers the whole list: the expansion branches cleared it first,
                // and the else branch added the earlier rows. For example, available 100 and total
                // 30 shows ₹70.
                this.activity.binding.balanceText.setText("\u20b9" + (Integer.parseInt(this.activity.availablePoints) - total));
                if (items.size() > 0) {
                    this.activity.binding.summaryLayout.setVisibility(0);
                    this.activity.binding.footerLayout.setVisibility(0);
                    // One- and two-digit totals go through NumberFormatter.pad with "00" and "0";
                    // three or more digits are shown as they are.
                    String paddedTotal = String.valueOf(total);
                    if (String.valueOf(total).length() == 1) {
                        paddedTotal = NumberFormatter.pad(total, "00");
                    } else if (String.valueOf(total).length() == 2) {
                        paddedTotal = NumberFormatter.pad(total, "0");
                    }
                    String summary = "|  Games : " + items.size() + ", Points : " + paddedTotal + "  |";
                    this.activity.binding.summaryText.setText(summary);
                    this.activity.binding.summaryText.setVisibility(0);
                    // The helper view appears only after the third row and only while it is still
                    // invisible, so its rise animation plays once rather than on every add.
                    if (items.size() > 2 && this.activity.binding.helperView.getVisibility() == 4) {
                        View helperView = this.activity.binding.helperView;
                        helperView.setVisibility(0);
                        helperView.setAnimation(AnimationUtils.loadAnimation(this.activity.activity, R.anim.rise_in));
                    }
                }
                // Notified once after all rows are added. The inputs are then cleared and focus
                // returns to the digit field for the next entry.
                this.activity.pointsAdapter.notifyDataSetChanged();
                this.activity.binding.digitInput.getText().clear();
                this.activity.binding.pointsInput.getText().clear();
                this.activity.binding.digitInput.requestFocus();
                return;
            }
            default: {
                // Disabled first so repeated taps cannot open several dialogs; within this branch
                // it is enabled again only when the list is empty.
                this.activity.binding.submitButton.setEnabled(false);
                ArrayList<String[]> items = this.activity.items;
                if (items.size() <= 0) {
                    AppUtils.showInfoSnackbar(this.activity.binding.root, "Please... add games first");
                    this.activity.binding.submitButton.setEnabled(true);
                    return;
                }
                // The summary list order is fixed: title, game count, total, available, remaining
                // (the last four with the rupee sign), then the raw remaining number. The dialog
                // reads indices 0 to 4, and the whole list goes to GuessSubmitListener.
                ArrayList<String> arrayList = new ArrayList<String>();
                arrayList.add("Starline - " + this.activity.gameName);
                arrayList.add(String.valueOf(items.size()));
                // Example: rows of 10 and 20 points with availablePoints "100" give ₹30 total,
                // ₹100 available, ₹70 remaining and a last entry of "70".
                int totalPoints = 0;
                for (String[] item : items) {
                    totalPoints += Integer.parseInt(item[1]);
                }
                arrayList.add("\u20b9" + totalPoints);
                int remaining = Integer.parseInt(this.activity.availablePoints) - totalPoints;
                String availableText = "\u20b9" + this.activity.availablePoints;
                String remainingText = "\u20b9" + remaining;
                arrayList.add(availableText);
                arrayList.add(remainingText);
                arrayList.add(String.valueOf(remaining));
                // Keyboard is hidden before the dialog so it does not cover the summary.
                AppUtils.hideKeyboard(this.activity);
                CustomDialog dialog = new CustomDialog(this.activity.activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(2131492997);
                // Back presses and outside taps cannot dismiss it, so the user leaves only through
                // the submit button or the close view.
                dialog.setCancelable(false);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(2131297125);
                TextView closeText = (TextView) dialog.findViewById(2131296418);
                Typeface typeface = ResourcesCompat.getFont(this.activity.activity, 2131230726);
                ResourcesCompat.getFont(this.activity.activity, 2131230727);
                // Each view lookup is null-checked because findViewById returns null when the
                // layout has no view with that id.
                if (closeText != null) {
                    closeText.setBackground(this.activity.activity.getDrawable(2131165665));
                }
                View container = (ConstraintLayout) dialog.findViewById(2131296515);
                if (container != null) {
                    container.setBackground(this.activity.activity.getDrawable(2131165589));
                }
                Button button = (Button) dialog.findViewById(2131296430);
                if (button != null) {
                    button.setText("Final Submit");
                    button.setBackground(this.activity.activity.getDrawable(2131165393));
                    button.setTypeface(typeface);
                }
                TextView label = (TextView) dialog.findViewById(2131297501);
                if (label != null) {
                    label.setText("Total Games");
                }
                label = (TextView) dialog.findViewById(2131297502);
                if (label != null) {
                    label.setText("Total Points");
                }
                label = (TextView) dialog.findViewById(2131297503);
                if (label != null) {
                    label.setText("Available Points");
                }
                label = (TextView) dialog.findViewById(2131297504);
                if (label != null) {
                    label.setText("Remaining Points");
                }
                label = (TextView) dialog.findViewById(2131296996);
                if (label != null) {
                    label.setText("Note : Played game(s) can't be cancelled*");
                    label.setTypeface(typeface);
                }
                TextView titleText = (TextView) dialog.findViewById(2131297484);
                TextView gamesText = (TextView) dialog.findViewById(2131297500);
                TextView pointsText = (TextView) dialog.findViewById(2131297499);
                TextView availableView = (TextView) dialog.findViewById(2131296389);
                TextView remainingView = (TextView) dialog.findViewById(2131296337);
                // The list built above has six entries, so the dialog is always filled from
                // indices 0 to 4.
                if (arrayList.size() >= 5) {
                    if (titleText != null) {
                        titleText.setText(arrayList.get(0));
                        titleText.setTypeface(typeface);
                    }
                    if (gamesText != null) {
                        gamesText.setText(arrayList.get(1));
                    }
                    if (pointsText != null) {
                        pointsText.setText(arrayList.get(2));
                    }
                    if (availableView != null) {
                        availableView.setText(arrayList.get(3));
                    }
                    if (remainingView != null) {
                        remainingView.setText(arrayList.get(4));
                    }
                }
                dialog.show();
                if (button != null) {
                    // The submit step gets the button, progress bar, dialog, close view and the
                    // full summary list, including the raw remaining number at index 5.
                    button.setOnClickListener(new GuessSubmitListener(this.activity, button, progressBar, dialog, closeText, arrayList));
                }
                if (closeText != null) {
                    // The close view gets DialogActionListener with code 6 and this dialog.
                    closeText.setOnClickListener(new DialogActionListener(6, this.activity, dialog));
                }
                dialog.show();
                // The window only exists once the dialog is shown, so the background, animation
                // and gravity are set after show.
                dialog.getWindow().findViewById(2131296629).setBackgroundResource(android.R.color.transparent);
                dialog.getWindow().getAttributes().windowAnimations = 2131887255;
                dialog.getWindow().setGravity(80);
            }
        }
    }
}
