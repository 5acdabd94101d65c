/*
 * One click handler serves the guess screen, and the action code fixed at construction picks the
 * branch that onClick runs. The branches cover leaving the screen, searching and reloading the
 * message list, registration checks, building the post-guess bottom sheet, and turning that
 * sheet's inputs into a comma-and-colon string. OPEN_POST_DIALOG fills host.dialog and gives its
 * submit button a new instance with DIALOG_CONTINUE. That instance's default branch reads the same
 * dialog, stores the result in host.pendingText and reveals the confirmation panel. The panel's
 * back button then gets a GuessSubmitListener, which posts pendingText. All state lives on the
 * guessor host: dialog, binding, subnameList, resultList, lastTimestamp, enabled and mode.
 */
package app.listeners2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.mainGames;

import java.util.ArrayList;

import dialogs.CustomDialog;
import app.listeners.DialogActionListener;
import og.newlife.R;
import og.newlife.guessor;
import og.newlife.guessorRank;
import app.newlife.helpers.AlertDialogHelper;
import app.newlife.helpers.AppUtils;
import app.ui.TextItemAdapter;
import text.NumberFormatter;

/**
 * Holds no state of its own beyond the two final fields, so every effect of a click lands on the
 * host activity or its shared dialog.
 */
public final class GuessDialogClickListener implements View.OnClickListener {
    /**
     * Host whose binding, dialog, lists and fields every branch reads or writes.
     */
    public final guessor activity;
    /**
     * One of the codes below, fixed for the life of this listener, so each button gets its own
     * instance.
     */
    public final int action;

    /**
     * Codes 0 to 7 have their own case; 8, or any other value, falls to the default branch, which
     * validates and builds the guess.
     */
    public static final int BACK = 0;
    public static final int DIALOG_BACK = 1;
    public static final int MORE = 2;
    public static final int SEARCH_GO = 3;
    public static final int RESET = 4;
    public static final int SHOW_SPINNER = 5;
    public static final int OPEN_REGISTER_DIALOG = 6;
    public static final int OPEN_POST_DIALOG = 7;
    public static final int DIALOG_CONTINUE = 8;

    public GuessDialogClickListener(guessor activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        int i = action;
        guessor host = activity;
        
        switch (i) {
            case BACK:
                int DEFAULT_VALUE = guessor.DEFAULT_VALUE;
                // NEW_TASK together with CLEAR_TASK empties the task, so mainGames becomes its
                // only activity; finish() then closes this screen, and the left-in/right-out slide
                // makes the move look like going back.
                host.startActivity(new Intent(host.activity, mainGames.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                host.finish();
                host.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                break;
                
            case DIALOG_BACK:
                // Only dismisses the shared dialog; the dismiss listener set by OPEN_POST_DIALOG
                // runs as a result.
                host.dialog.dismiss();
                break;

            case MORE:
                int DEFAULT_VALUE2 = guessor.DEFAULT_VALUE;
                // Opens the ranking screen on top without finishing this one, so back returns
                // here; the slide runs right-to-left, the mirror of BACK.
                host.startActivity(new Intent(host.activity, guessorRank.class));
                host.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
                
            case SEARCH_GO:
                // Checked in order: an empty query asks for a keyword, 1 or 2 characters is
                // rejected as too short, and 3 or more runs the search.
                String query = host.binding.searchInput.getText().toString();
                if (query.isEmpty()) {
                    AppUtils.showInfoSnackbar(host.binding.root, "Enter keyword to search");
                } else if (query.length() <= 2) {
                    AppUtils.showInfoSnackbar(host.binding.root, "Search text is to small");
                } else {
                    AppUtils.hideKeyboard(host);
                    // Position 0 searches all games; any other position p is read as subnameList
                    // entry p-1. Spaces become commas, so each word is its own field: position 2
                    // with subnameList [A,B,C] and query "12 34" gives "B,12,34". Two spaces in a
                    // row give an empty field, as in "12,,34".
                    if (((AppCompatSpinner) host.binding.gameSpinner).getSelectedItemPosition() != 0) {
                        host.searchGuess(((String) host.subnameList.get(((AppCompatSpinner) host.binding.gameSpinner).getSelectedItemPosition() - 1)) + "," + query.replace(" ", ","));
                    } else {
                        host.searchGuess("all," + query.replace(" ", ","));
                    }
                }
                break;
                
            // The reset button is disabled before reloading and is not re-enabled anywhere in this
            // listener.
            case RESET:
                ((Button) host.binding.resetButton).setEnabled(false);
                // Only a non-zero selection is moved back to 0, and only then is lastTimestamp set
                // to "x". When the spinner is already at 0, messages after lastTimestamp are
                // asked for.
                if (((AppCompatSpinner) host.binding.gameSpinner).getSelectedItemPosition() != 0) {
                    host.enabled = true;
                    ((AppCompatSpinner) host.binding.gameSpinner).setSelection(0);
                    ((AppCompatSpinner) host.binding.gameSpinner).setSelected(true);
                    host.lastTimestamp = "x";
                }
                // Always reloads: with "x" after a game filter was cleared, otherwise with the
                // timestamp already held.
                host.loadMessagesSince(host.lastTimestamp);
                break;
                
            case SHOW_SPINNER:
                ((AppCompatSpinner) host.binding.gameSpinner).performClick();
                break;
                
            case OPEN_REGISTER_DIALOG:
                // The checks run in order and only the first failure is shown: empty username,
                // unchecked terms, then fewer than 4 characters. For example, "abc" with the terms
                // checked shows "username is too small".
                if (host.binding.usernameInput.getText().toString().isEmpty()) {
                    AppUtils.showInfoSnackbar(host.binding.root, "enter username");
                } else if (!((CheckBox) host.binding.termsCheckBox).isChecked()) {
                    AppUtils.showInfoSnackbar(host.binding.root, "accept terms and conditions");
                } else if (host.binding.usernameInput.getText().toString().length() < 4) {
                    AppUtils.showInfoSnackbar(host.binding.root, "username is too small");
                } else {
                    // mode is set to 0 on the host before the confirmation dialog opens; the host
                    // is also passed to AlertDialogHelper.
                    host.mode = 0;
                    new AlertDialogHelper(host.activity, host).showExitDialog("Are you sure? Registering for the guessing forum.\n\n*Charges may apply");
                }
                break;
                
            case OPEN_POST_DIALOG:
                // The shared dialog is reused, and setContentView replaces whatever layout it
                // showed before. Once it is not cancelable, back presses and outside touches leave
                // it open, so it closes only through its own views.
                host.dialog.setContentView(R.layout.dialog_guess_form);
                host.dialog.setCancelable(false);
                TextView tvCancel = host.dialog.findViewById(R.id.cancel);
                Spinner spinnerGame = host.dialog.findViewById(R.id.game);
                Spinner spinnerStatus = host.dialog.findViewById(R.id.status);
                Spinner spinnerResult = host.dialog.findViewById(R.id.result);
                // The cancel view gets DialogActionListener with code 5; the invite view below
                // gets DIALOG_BACK, which dismisses.
                tvCancel.setOnClickListener(new DialogActionListener(5, host, tvCancel));
                
                // This spinner lists subnameList itself, so its position indexes the list with no
                // offset, unlike the search spinner in SEARCH_GO.
                spinnerGame.setAdapter(new TextItemAdapter(host.subnameList));
                spinnerGame.setSelection(0);
                
                // The default branch rebuilds this same Open/Close list to turn the selected
                // position back into text, so the two lists must stay in the same order.
                ArrayList statusList = new ArrayList();
                statusList.add("Open");
                statusList.add("Close");
                spinnerStatus.setAdapter(new TextItemAdapter(statusList));
                spinnerStatus.setSelection(0);
                
                // The status spinner's listener targets the result spinner, so changing the status
                // can affect the result choice; the result spinner's listener gets the cancel view
                // and code 0.
                spinnerResult.setOnItemSelectedListener(new SpinnerItemListener(host, tvCancel, 0));
                spinnerStatus.setOnItemSelectedListener(new SpinnerItemListener(host, spinnerResult, 1));
                
                final Button btnSubmit = host.dialog.findViewById(R.id.submit);
                Button btnNext = host.dialog.findViewById(R.id.next);
                final ConstraintLayout dialogParent = host.dialog.findViewById(R.id.board);
                
                // This new instance's action falls to the default branch, which builds pendingText
                // from this same dialog.
                btnSubmit.setOnClickListener(new GuessDialogClickListener(host, DIALOG_CONTINUE));
                // Next gets GameClickListener with code 1, and with the submit button and the
                // board panel it may need to animate.
                btnNext.setOnClickListener(new GameClickListener(host, btnNext, btnSubmit, dialogParent, 1));
                
                host.dialog.findViewById(R.id.invite).setOnClickListener(new GuessDialogClickListener(host, DIALOG_BACK));
                host.dialog.setOnDismissListener(new GuessDismissListener());
                // The window lookups come after show(). The bottom-sheet container gets a
                // transparent background, the sheet animation style is applied and the window is
                // pinned to the bottom.
                host.dialog.show();
                host.dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                host.dialog.getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
                host.dialog.getWindow().setGravity(Gravity.BOTTOM);
                break;

            // Handles DIALOG_CONTINUE. It does nothing when host.dialog is null, and it returns
            // early, with a snackbar on the dialog window, when the guess input is incomplete.
            default:
                CustomDialog dialog = host.dialog;
                if (dialog != null) {
                    Spinner et6Spinner = dialog.findViewById(R.id.game);
                    Spinner et7Spinner = dialog.findViewById(R.id.status);
                    Spinner et8Spinner = dialog.findViewById(R.id.result);
                    
                    // The game text is read at the spinner position with no offset, the status
                    // from the rebuilt Open/Close list, and the result from host.resultList.
                    String et6Text = (String) host.subnameList.get(et6Spinner.getSelectedItemPosition());
                    
                    ArrayList statuses = new ArrayList();
                    statuses.add("Open");
                    statuses.add("Close");
                    String et7Text = (String) statuses.get(et7Spinner.getSelectedItemPosition());
                    String et8Text = (String) host.resultList.get(et8Spinner.getSelectedItemPosition());
                    
                    // g1 to g8 feed the first group, which the messages call the strong guess; g10
                    // to g13 feed the second group, and v6 holds the motor patti.
                    EditText et1 = dialog.findViewById(R.id.g1);
                    EditText et2 = dialog.findViewById(R.id.g2);
                    EditText et3 = dialog.findViewById(R.id.g3);
                    EditText et4 = dialog.findViewById(R.id.g4);
                    EditText et5 = dialog.findViewById(R.id.g5);
                    EditText et6 = dialog.findViewById(R.id.g6);
                    EditText et7 = dialog.findViewById(R.id.g7);
                    EditText et8 = dialog.findViewById(R.id.g8);
                    EditText et9 = dialog.findViewById(R.id.g10);
                    EditText et10 = dialog.findViewById(R.id.g11);
                    EditText et11 = dialog.findViewById(R.id.g12);
                    EditText et12 = dialog.findViewById(R.id.g13);
                    EditText et13 = dialog.findViewById(R.id.v6);
                    ConstraintLayout nGroup = dialog.findViewById(R.id.con_guesstype);
                    
                    // The guess format follows which input groups are currently shown
                    String method = "showetc";
                    // Later checks overwrite earlier ones, so motor beats digits and digits beats
                    // hideetc. For example, g5 hidden with result position 0 and con_guesstype
                    // shown gives "digits". Result position 0 gives "digits" even when g5 is
                    // visible.
                    if (et5.getVisibility() == View.GONE) {
                        method = "hideetc";
                    }
                    if (et8Spinner.getSelectedItemPosition() == 0) {
                        method = "digits";
                    }
                    if (nGroup.getVisibility() == View.GONE) {
                        method = "motor";
                    }
                    
                    String s1 = et1.getText().toString();
                    String s2 = et2.getText().toString();
                    String s3 = et3.getText().toString();
                    String s4 = et4.getText().toString();
                    String s5 = et5.getText().toString();
                    String s6 = et6.getText().toString();
                    String s7 = et7.getText().toString();
                    String s8 = et8.getText().toString();
                    String s9 = et9.getText().toString();
                    String s10 = et10.getText().toString();
                    String s11 = et11.getText().toString();
                    String s12 = et12.getText().toString();
                    String s13 = et13.getText().toString();
                    
                    StringBuilder s1sb = new StringBuilder();
                    StringBuilder s2sb = new StringBuilder();
                    
                    switch (method) {
                        case "motor":
                            // The leading ":" counts toward the length, so fewer than 4 typed
                            // characters fail: "123" becomes ":123", length 4, and is rejected,
                            // while "1234" becomes ":1234" and passes.
                            if (!s13.isEmpty()) {
                                s1sb.append(":").append(s13);
                            }
                            String motorText = s1sb.toString();
                            if (motorText.isEmpty() || motorText.length() < 5) {
                                AppUtils.showInfoSnackbar(dialog.getWindow().getDecorView(), "Enter minimum 4 digit motor patti");
                                return;
                            }
                            // The game, status and result are joined with commas and handed to
                            // NumberFormatter.concat, together with "," and the motor string.
                            host.pendingText = NumberFormatter.concat(new StringBuilder().append(et6Text).append(",").append(et7Text).append(",").append(et8Text), ",", motorText);
                            break;
                        case "showetc":
                            // Each non-empty field from g1 to g8 is appended in order as ":value",
                            // so blanks leave no empty slot: g1 "12", g2 "" and g3 "45" give
                            // ":12:45".
                            if (!s1.isEmpty()) {
                                s1sb.append(":").append(s1);
                            }
                            if (!s2.isEmpty()) {
                                s1sb.append(":").append(s2);
                            }
                            if (!s3.isEmpty()) {
                                s1sb.append(":").append(s3);
                            }
                            if (!s4.isEmpty()) {
                                s1sb.append(":").append(s4);
                            }
                            if (!s5.isEmpty()) {
                                s1sb.append(":").append(s5);
                            }
                            if (!s6.isEmpty()) {
                                s1sb.append(":").append(s6);
                            }
                            if (!s7.isEmpty()) {
                                s1sb.append(":").append(s7);
                            }
                            if (!s8.isEmpty()) {
                                s1sb.append(":").append(s8);
                            }
                            String s1st = s1sb.toString();
                            
                            // The second group, from g10 to g13, is built the same way, and it may
                            // stay empty.
                            if (!s9.isEmpty()) {
                                s2sb.append(":").append(s9);
                            }
                            if (!s10.isEmpty()) {
                                s2sb.append(":").append(s10);
                            }
                            if (!s11.isEmpty()) {
                                s2sb.append(":").append(s11);
                            }
                            if (!s12.isEmpty()) {
                                s2sb.append(":").append(s12);
                            }
                            String s2st = s2sb.toString();
                            
                            // The first group is required. Without a second group the text goes
                            // through NumberFormatter.concat; with one, the parts are simply
                            // comma-joined, for example game A, Open, result R, ":12:45" and ":7"
                            // give "A,Open,R,:12:45,:7".
                            if (s1st.isEmpty()) {
                                AppUtils.showInfoSnackbar(dialog.getWindow().getDecorView(), "Enter at least one strong guess");
                                return;
                            } else if (s2st.isEmpty()) {
                                host.pendingText = NumberFormatter.concat(new StringBuilder().append(et6Text).append(",").append(et7Text).append(",").append(et8Text), ",", s1st);
                            } else {
                                host.pendingText = (et6Text + "," + et7Text + "," + et8Text + "," + s1st + "," + s2st);
                            }
                            break;
                            
                        // Same as showetc, but the first group reads only g1 to g4, matching the
                        // hidden g5; g6 to g8 are ignored even if they hold text.
                        case "hideetc":
                            if (!s1.isEmpty()) {
                                s1sb.append(":").append(s1);
                            }
                            if (!s2.isEmpty()) {
                                s1sb.append(":").append(s2);
                            }
                            if (!s3.isEmpty()) {
                                s1sb.append(":").append(s3);
                            }
                            if (!s4.isEmpty()) {
                                s1sb.append(":").append(s4);
                            }
                            String s1hide = s1sb.toString();
                            
                            if (!s9.isEmpty()) {
                                s2sb.append(":").append(s9);
                            }
                            if (!s10.isEmpty()) {
                                s2sb.append(":").append(s10);
                            }
                            if (!s11.isEmpty()) {
                                s2sb.append(":").append(s11);
                            }
                            if (!s12.isEmpty()) {
                                s2sb.append(":").append(s12);
                            }
                            String s2hide = s2sb.toString();
                            
                            if (s1hide.isEmpty()) {
                                AppUtils.showInfoSnackbar(dialog.getWindow().getDecorView(), "Enter at least one strong guess");
                                return;
                            } else if (s2hide.isEmpty()) {
                                host.pendingText = NumberFormatter.concat(new StringBuilder().append(et6Text).append(",").append(et7Text).append(",").append(et8Text), ",", s1hide);
                            } else {
                                host.pendingText = (et6Text + "," + et7Text + "," + et8Text + "," + s1hide + "," + s2hide);
                            }
                            break;
                            
                        // The first group reads g1 to g4, as in hideetc, while the second group
                        // reads only g10 and g11.
                        case "digits":
                            if (!s1.isEmpty()) {
                                s1sb.append(":").append(s1);
                            }
                            if (!s2.isEmpty()) {
                                s1sb.append(":").append(s2);
                            }
                            if (!s3.isEmpty()) {
                                s1sb.append(":").append(s3);
                            }
                            if (!s4.isEmpty()) {
                                s1sb.append(":").append(s4);
                            }
                            String s1dig = s1sb.toString();
                            
                            if (!s10.isEmpty()) {
                                s2sb.append(":").append(s10);
                            }
                            if (!s11.isEmpty()) {
                                s2sb.append(":").append(s11);
                            }
                            String s2dig = s2sb.toString();
                            
                            if (s1dig.isEmpty()) {
                                AppUtils.showInfoSnackbar(dialog.getWindow().getDecorView(), "Enter at least one strong guess");
                                return;
                            } else if (s2dig.isEmpty()) {
                                host.pendingText = NumberFormatter.concat(new StringBuilder().append(et6Text).append(",").append(et7Text).append(",").append(et8Text), ",", s1dig);
                            } else {
                                host.pendingText = (et6Text + "," + et7Text + "," + et8Text + "," + s1dig + "," + s2dig);
                            }
                            break;
                            
                        default:
                            AppUtils.showInfoSnackbar(dialog.getWindow().getDecorView(), "Something went wrong");
                            break;
                    }
                    
                    // Reached only after pendingText was set, since every failed check above
                    // returns. These are the same views OPEN_POST_DIALOG wired up, looked up again
                    // from the dialog.
                    Button btnSubmD = dialog.findViewById(R.id.submit);
                    Button btnNextD = dialog.findViewById(R.id.next);
                    Button btnBackD = dialog.findViewById(R.id.back);
                    ConstraintLayout dialPar = dialog.findViewById(R.id.board);
                    TextView tvMessage = dialog.findViewById(R.id.message);
                    ProgressBar pbProgress = dialog.findViewById(R.id.progress);
                    TextView tvCancelD = dialog.findViewById(R.id.invite);
                    
                    // Submit and the host's input fields are locked so the stored guess matches
                    // what is shown, and next is enabled.
                    btnSubmD.setEnabled(false);
                    host.setFieldsEnabled(false);
                    btnNextD.setEnabled(true);
                    
                    // Slide the submit button away and reveal the confirmation panel
                    AnimatorSet set = new AnimatorSet();
                    // play() is called with no ordering, so all four animators run together for
                    // 250 ms. The submit button slides 150 from its current offset and fades out,
                    // while the board rises from 150 to 0 and fades in.
                    set.play(ObjectAnimator.ofFloat(btnSubmD, View.TRANSLATION_Y, new float[]{150.0f}).setDuration(250L));
                    set.play(ObjectAnimator.ofFloat(btnSubmD, View.ALPHA, new float[]{1.0f, 0.0f}).setDuration(250L));
                    set.play(ObjectAnimator.ofFloat(dialPar, View.TRANSLATION_Y, new float[]{150.0f, 0.0f}).setDuration(250L));
                    set.play(ObjectAnimator.ofFloat(dialPar, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(250L));
                    set.start();
                            
                    // The board is made visible after start(); its alpha animator begins at 0, so
                    // it fades in rather than appearing at full opacity.
                    dialPar.setVisibility(View.VISIBLE);
                    // The back button gets GuessSubmitListener in mode 0, which posts
                    // host.pendingText. Its arguments are next, back, the invite view, the message
                    // view and the progress bar, in that order.
                    btnBackD.setOnClickListener(new GuessSubmitListener(host, btnNextD, btnBackD, tvCancelD, tvMessage, pbProgress));
                }
                break;
        }
    }
}
