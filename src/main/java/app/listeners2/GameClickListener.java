/*
 * Handles clicks for four screens, with the action number choosing how owner and the three other
 * objects are cast and used. Action 0 runs the submit step of a gpoint screen. It animates the
 * confirm dialog's button away, uses the device clock to decide whether the open and close session
 * times have passed, and then warns, returns to the main screen, or calls submitGames. Action 1
 * swaps two panels of a guessor screen. Action 2 saves the filter choices of a phis screen and
 * sends a history request. Any other action opens a game from a ModalGamesAdapter row when its
 * status and hour allow.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.R;
import com.evlenix.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import base.BaseActivity;
import network.ApiRequest;
import views.ViewFinder;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import app.ui.ModalGameHolder;
import app.ui.ModalGamesAdapter;
import og.newlife.gpoint;
import og.newlife.guessor;
import og.newlife.modals.stargametypes;
import og.newlife.modals.starmodalgames;
import og.newlife.phis;
import og.newlife.starlinegamepoint;

public final class GameClickListener implements android.view.View.OnClickListener {
    /**
     * The types of button, extraView and labelView depend on action. For 0 they are a Button, a
     * ProgressBar and a TextView. For 1 they are a Button, a Button and a ConstraintLayout. For 2
     * they are a Spinner, a RadioGroup and a Spinner. Otherwise they are a starmodalgames, a
     * ModalGameHolder and a String.
     */
    public final Object extraView;
    public final Object button;
    public final int action;
    public final Object labelView;
    public final Object owner;

    public GameClickListener(Object owner, Object button, Object extraView, Object labelView, int action) {
        this.action = action;
        this.owner = owner;
        this.button = button;
        this.extraView = extraView;
        this.labelView = labelView;
    }

    @Override
    public final void onClick(android.view.View view) {
        Object labelView = this.labelView;
        Object extraView = this.extraView;
        Object button = this.button;
        Object owner = this.owner;
        switch (this.action) {
        case 0: {
            int defaultValue = gpoint.defaultValue;
            gpoint gpoint = (gpoint) owner;
            ((Button) button).setEnabled(false);
            // The clicked button is disabled before any check, so a second tap cannot start
            // another submit while this one runs. The progress bar, when given, is shown with 0,
            // View.VISIBLE.
            android.view.View progressView = (ProgressBar) extraView;
            if (progressView != null) {
                progressView.setVisibility(0);
            }
            // The dialog's button slides 150 pixels down and fades out over the system medium
            // animation time. ofFloat with a single value animates from the current translation.
            Button targetButton = gpoint.confirmDialog
                    .findViewById(R.id.labbio);
            android.animation.AnimatorSet set = new android.animation.AnimatorSet();
            int integer = gpoint.getResources().getInteger(
                    android.R.integer.config_mediumAnimTime);
            android.animation.ObjectAnimator animator = android.animation.ObjectAnimator
                    .ofFloat(targetButton, View.TRANSLATION_Y,
                            new float[] { 150 });
            long duration = integer;
            set.play(animator.setDuration(duration));
            set.play(android.animation.ObjectAnimator.ofFloat(targetButton,
                    View.ALPHA, new float[] { 1, 0 }).setDuration(duration));
            set.start();
            // labelView may be null here; when present it is hidden with 8, View.GONE.
            View labelText = (TextView) labelView;
            if (labelText != null) {
                labelText.setVisibility(8);
            }
            // Hour and minute come from the device clock as two-digit 24-hour strings and are
            // parsed as ints below. These parses, like those of the optionPart fields, sit outside
            // the try, so a non-numeric value throws out of onClick.
            String hour = new SimpleDateFormat("HH", Locale.getDefault())
                    .format(new Date());
            String minute = new SimpleDateFormat("mm", Locale.getDefault())
                    .format(new Date());
            // Compare the current time with the open session time (hours before 6 count as the next day)
            if (Integer.parseInt(hour) <= Integer
                    .parseInt(gpoint.optionPart0)) {
                // initialMode ends as 0 while the open time is still ahead and as 1 once it has
                // passed, with hours before 6 counted as the next day. With optionPart0 15 and
                // optionPart1 30, 14:50 and 15:20 give 0 and 15:30 gives 1. At 02:00 an open hour
                // of 10 gives 1, and at 23:00 an open hour of 1 gives 0.
                if (Integer.parseInt(hour) < Integer
                        .parseInt(gpoint.optionPart0)) {
                    if (Integer.parseInt(hour) < 6
                            && Integer.parseInt(gpoint.optionPart0) >= 6) {
                        gpoint.initialMode = 1;
                    } else {
                        gpoint.initialMode = 0;
                    }
                } else if (Integer.parseInt(hour) == Integer
                        .parseInt(gpoint.optionPart0)
                        && Integer.parseInt(minute) < Integer
                                .parseInt(gpoint.optionPart1)) {
                    gpoint.initialMode = 0;
                } else {
                    gpoint.initialMode = 1;
                }
            } else if (Integer.parseInt(hour) >= 6
                    && Integer.parseInt(gpoint.optionPart0) < 6) {
                gpoint.initialMode = 0;
            } else {
                gpoint.initialMode = 1;
            }
            // Same comparison for the close session time
            if (Integer.parseInt(hour) <= Integer
                    .parseInt(gpoint.optionPart2)) {
                // defaultCount uses the close time in optionPart2 and optionPart3. It ends as 0
                // while that time is ahead and as 1 once it has passed.
                if (Integer.parseInt(hour) < Integer
                        .parseInt(gpoint.optionPart2)) {
                    if (Integer.parseInt(hour) < 6
                            && Integer.parseInt(gpoint.optionPart2) >= 6) {
                        gpoint.defaultCount = 1;
                    } else {
                        gpoint.defaultCount = 0;
                    }
                } else if (Integer.parseInt(hour) == Integer
                        .parseInt(gpoint.optionPart2)
                        && Integer.parseInt(minute) < Integer
                                .parseInt(gpoint.optionPart3)) {
                    gpoint.defaultCount = 0;
                } else {
                    gpoint.defaultCount = 1;
                }
            } else if (Integer.parseInt(hour) >= 6
                    && Integer.parseInt(gpoint.optionPart2) < 6) {
                gpoint.defaultCount = 0;
            } else {
                gpoint.defaultCount = 1;
            }
            // Any exception from here on is caught and ignored, so the click then ends with no
            // message.
            try {
                // When enforceAutoTime returns true, the click stops here before either session
                // result is acted on.
                if (AppUtils.enforceAutoTime(gpoint.activity)) {
                    return;
                }
                // Each selectedGames entry is a String array whose third element holds the session
                // label. i ends as 0 to submit, 1 when an Open game is past the open time, or 2
                // when a Close game is past the close time. The close scan runs second, so 2 wins
                // when both apply.
                ArrayList list = gpoint.selectedGames;
                int i = 0;
                if (gpoint.initialMode == 1) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        String[] str = (String[]) list.get(index);
                        if (str[2].contains("Open")) {
                            i = 1;
                            break;
                        }
                    }
                }
                if (gpoint.defaultCount == 1) {
                    int size = list.size();
                    for (int j = 0; j < size; j++) {
                        String[] selected = (String[]) list.get(j);
                        if (selected[2].contains("Close")) {
                            i = 2;
                            break;
                        }
                    }
                }
                if (i == 1) {
                    // For outcome 1, the first child of typeGroup is hidden and the screen stays
                    // open. For outcome 2, the main screen opens and this one finishes with the
                    // fade transition.
                    gpoint.typeGroup.getChildAt(0).setVisibility(
                            8);
                    AppUtils.showInfoSnackbar(gpoint.binding.root,"Open games have been closed");
                } else if (i == 2) {
                    AppUtils.showInfoSnackbar(gpoint.binding.root,"Game has been closed for today");
                    gpoint.startActivity(new Intent(gpoint,main.class));
                    gpoint.finish();
                    gpoint.overridePendingTransition(R.anim.fade_enter,R.anim.fade_exit);
                } else {
                    // The games are submitted only when no selected game belongs to a session that
                    // has already passed.
                    gpoint.submitGames();
                }
            } catch (Exception exception) {
            }
            return;
        }
        case 1: {
            int i = guessor.DEFAULT_VALUE;
            guessor guess = (guessor) owner;
            guess.getClass();
            ((Button) button).setEnabled(false);
            // The clicked button is disabled and extraView's button enabled, along with the fields
            // of guess. Unlike labelView in action 0, extraView is used here without a null check.
            android.view.View extraButton = (Button) extraView;
            extraButton.setEnabled(true);
            guess.setFieldsEnabled(true);
            // Over 250 ms the layout slides from 0 to 150 pixels down while fading out, and the
            // enabled button rises from 150 to 0 while fading in.
            android.animation.AnimatorSet set = new android.animation.AnimatorSet();
            android.util.Property property = View.TRANSLATION_Y;
            ConstraintLayout layout = (ConstraintLayout) labelView;
            set.play(android.animation.ObjectAnimator.ofFloat(
                    layout, property,
                    new float[] { 0, 150 }).setDuration(250));
            android.util.Property alpha = View.ALPHA;
            set.play(android.animation.ObjectAnimator.ofFloat(
                    layout, alpha, new float[] { 1, 0 })
                    .setDuration(250));
            set.play(android.animation.ObjectAnimator.ofFloat(
                    extraButton, property,
                    new float[] { 150, 0 }).setDuration(250));
            set.play(android.animation.ObjectAnimator
                    .ofFloat(extraButton, alpha, new float[]{0, 1})
                    .setDuration(250));
            set.start();
            return;
        }
        case 2: {
            phis self = (phis) owner;
            // The filter dialog is dismissed first, and the chosen values are then read from its
            // radio group and from the two spinners.
            Dialog dialog = self.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The first spinner's position indexes the list that buildGameTypes makes from
            // filterItems, and that type is saved in lower case under "gname". The checked radio
            // button's label is saved under "gssion", and the second spinner's position indexes
            // getAllTypes for "gtype". Each position must match the order of the list it indexes.
            int selectedItemPosition = ((Spinner) button)
                    .getSelectedItemPosition();
            String typeName = ((stargametypes) AppUtils
                    .buildGameTypes(self.filterItems)
                    .get(selectedItemPosition)).getType().toLowerCase();
            phis phis=self.self;
            AppUtils.savePref(phis, 1, "gname", typeName);
            AppUtils.savePref(phis, 1, "gssion",
                    ((RadioButton) self.progressDialog
                            .findViewById(((RadioGroup) extraView)
                                    .getCheckedRadioButtonId()))
                            .getText().toString().toLowerCase());
            int selectedItemPosition1 = ((Spinner) labelView)
                    .getSelectedItemPosition();
            AppUtils.savePref(phis, 1, "gtype",
                    ((stargametypes) AppUtils.getAllTypes()
                            .get(selectedItemPosition1)).getType()
                            .toLowerCase());
            ((ProgressBar) self.binding.progressBar).setVisibility(0);
            ((TextView) self.binding.noDataTitle).setVisibility(8);
            ((TextView) self.binding.noDataMessage).setVisibility(8);
            // Emptying ordersList and notifying the adapter clears the shown rows before the new
            // request. The progress bar is shown while the empty-state title and message are
            // hidden.
            self.ordersList.clear();
            self.adapter.notifyDataSetChanged();
            // The order of the add calls sets the parameter order passed to buildParamArray: the
            // seed list, "historyFilter", the mobile number, the token and "ssionKey", followed by
            // the three filter values added below.
            ArrayList list = AppUtils.getSeedList();
            list.add("historyFilter");
            list.add(AppUtils.getMobileNumber(phis));
            list.add(AppState.token);
            list.add("ssionKey");
            // The three filter values are read back through getPrefs, and "-1" is used when a key
            // is absent.
            String gameName = ViewFinder.getPrefs(phis).getString(
                    "gname", "-1");
            String sessionName = ViewFinder.getPrefs(phis).getString(
                    "gssion", "-1");
            String gameType = ViewFinder.getPrefs(phis).getString(
                    "gtype", "-1");
            // Each tag is hidden when its value contains "all" or "both" in any case, for example
            // "All Games", and shown otherwise.
            if (gameName.toLowerCase().contains("all")) {
                ((TextView) self.binding.gameNameTag).setVisibility(8);
            } else {
                ((TextView) self.binding.gameNameTag)
                        .setVisibility(0);
            }
            if (sessionName.toLowerCase().contains("both")) {
                ((TextView) self.binding.sessionTag).setVisibility(8);
            } else {
                ((TextView) self.binding.sessionTag)
                        .setVisibility(0);
            }
            if (gameType.toLowerCase().contains("all")) {
                ((TextView) self.binding.gameTypeTag).setVisibility(8);
            } else {
                ((TextView) self.binding.gameTypeTag)
                        .setVisibility(0);
            }
            // The snackbar shows the three filter values joined by " > ", in the same order they
            // are added to the request.
            AppUtils.showInfoSnackbar(
                    (ConstraintLayout) self.binding.rootLayout, gameName + " > "
                            + sessionName + " > " + gameType);
            list.add(gameName);
            list.add(sessionName);
            list.add(gameType);
            String payload = AppUtils.encryptPayload(AppUtils
                    .buildParamArray(list));
            new ApiRequest(phis, self).send(1, payload);
            return;
        }

        default: {
            ModalGamesAdapter adapter = (ModalGamesAdapter) owner;
            adapter.getClass();
            starmodalgames game = (starmodalgames) button;
            String gname = game.getGname();
            BaseActivity context = adapter.baseActivity;
            // The game name is saved under "sgname" before any status check, so it is stored even
            // when the game cannot be opened.
            AppUtils.savePref(context, 1, "sgname", gname);
            // Only status "0" can open the game. Any other status shows "Game is " followed by the
            // labelView string.
            boolean equals = game.getStatus().equals("0");
            ModalGameHolder holder = (ModalGameHolder) extraView;
            String statusText = (String) labelView;
            if (equals) {
                // Calendar field 11 is HOUR_OF_DAY, from 0 to 23. A game with hour 15 opens at
                // 14:59 and is closed from 15:00 on, and a non-numeric hour makes parseInt throw.
                int hourOfDay = Calendar.getInstance().get(11);
                if (hourOfDay >= Integer.parseInt(game.getHour())) {
                    ((TextView) holder.binding.statusLabel).setBackground(context
                            .getDrawable(2131165641));
                    // The closed state restyles the status label and text from resource ids, sets
                    // the labelView string, and hides the play label with 4, View.INVISIBLE, which
                    // keeps its space in the layout.
                    var binding = holder.binding;
                    binding.statusText.setTextColor(context.getColor(
                            2131034932));
                    binding.statusText.setText(statusText);
                    ((TextView) binding.playLabel).setVisibility(4);
                    AppUtils.showInfoSnackbar((CardView) binding.cardView,
                            "Game is closed for today");
                } else {
                    // The Intent to starlinegamepoint carries no extras and uses the same fade
                    // transition as action 0.
                    context.startActivity(new Intent(context,
                            starlinegamepoint.class));
                    context.overridePendingTransition(R.anim.fade_enter,
                            R.anim.fade_exit);
                }
            } else {
                AppUtils.showInfoSnackbar((CardView) holder.binding.cardView,
                        "Game is ".concat(statusText));
            }
            return;
        }
        }
    }
}
