/*
 * Lets the user build a list of bets for one game option and send them in one encrypted request.
 * onCreate turns the "option" extra into optionType, which sets the input widgets, hint, length
 * limit and gameType label. It also loads the balance text and splits the "encopt" preference into
 * the game name and option parts. The Add button runs onClick's field checks and then addGames,
 * which turns the input into rows of selectedGames and updates the shown remaining balance. The
 * submit button opens a confirmation dialog, submitGames sends the rows as request 1, and
 * onResponse stores the new balance and calls resetGames on success.
 */
package og.newlife;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChoiceAdapter;
import app.ui.NumberedAdapter;

import base.BaseActivity;
import androidx.appcompat.app.AppCompatDialog;

import bindings.GpointBinding;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import requests.RequestSigner;

import dialogs.CustomDialog;

import androidx.core.content.res.ResourcesCompat;

import app.listeners.BackPressHandler;

import java.util.ArrayList;
import java.util.Timer;

import app.listeners2.EditorActionHandler;
import app.listeners2.EditorActionListener;
import app.listeners2.FocusValidationListener;
import app.listeners2.GameClickListener;
import app.listeners2.GameDeleteClickListener;
import app.listeners2.GpointInputWatcher;
import app.listeners2.PanelAdapter;
import app.listeners2.PanelCheckListener;
import app.listeners2.RadioCheckListener;
import app.listeners2.SpinnerSelectListener;

import network.ApiRequest;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;
import og.newlife.modals.stargametypes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.ViewFinder;

import text.NumberFormatter;

public class gpoint extends BaseActivity implements View.OnClickListener, DialogAnswerCallback, ResponseCallback {

    /**
     * Main number entry, bound to pana_input. onCreate sets its maximum length and hint from
     * optionType, and gives it an autocomplete list for types 1, 2, 3, 9, 16 and 17. addGames
     * reads it as the digit string for every direct-entry and digit-based type.
     */
    public AutoCompleteTextView digitInput;
    /**
     * Points per row. addGames parses it with Integer.parseInt, so it must hold a plain integer,
     * and it refuses any value below 5 before a row is built.
     */
    public EditText pointsInput;

    /**
     * The first four colon-separated fields of the "encopt" preference, stored by onCreate. This
     * class does not read them again after onCreate.
     */
    public String optionPart0;
    public String optionPart1;
    public String optionPart2;
    public String optionPart3;
    /**
     * Parsed from the "option" extra, or -1 when the extra is absent. It selects the widget setup
     * branch in onCreate, the validation messages in onClick and the row expansion branch in
     * addGames. -1 and any value without a case fall to the default branches, which do nothing.
     */
    public int optionType;

    /**
     * Label shown in the summary heading and in the confirmation dialog as "gameName : gameType".
     * It stays null for options without a case in onCreate's switch.
     */
    public String gameType;
    /**
     * Session choice group, whose checked changes go to a RadioCheckListener. onCreate hides its
     * first child and checks close_radio when the sixth encopt field is 1. Types 5 and 19 hide its
     * second child.
     */
    public RadioGroup typeGroup;
    /**
     * The three pana-kind boxes. addGames reads them for types 6 and 18, and checks the single box
     * first when all three are unchecked. restoreCheckboxes fills them from preferences.
     */
    public AppCompatCheckBox singlePanaCheck;
    public AppCompatCheckBox doublePanaCheck;
    public AppCompatCheckBox triplePanaCheck;
    /**
     * Session label copied into the third slot of every new row and into each row's gmname when
     * the rows are submitted. It starts as "Open", and no method of this class reassigns it.
     */
    public String openStatus = "Open";

    /**
     * Rows waiting to be submitted, each a String[] of {number, points, session, type}. Slot 1
     * must parse as an int, because the balance check, the dialog total and the status line all
     * sum it. The same list is handed to PanelAdapter, so each change only shows once the adapter
     * is set on gamesList again.
     */
    public final ArrayList<String[]> selectedGames = new ArrayList<>();
    public RecyclerView gamesList;
    public PanelAdapter gamesAdapter;
    /**
     * Backing list of the NumberedAdapter built in onCreate. clearPending empties it and re-sets
     * that adapter.
     */
    public final ArrayList<String> pendingGames = new ArrayList<>();
    public NumberedAdapter summaryAdapter;

    /**
     * The platform's medium animation time, used as the length of the summary view fade-in in
     * addGames.
     */
    public int animDuration;
    /**
     * Rebuilt on every press of the submit button. It is dismissed by a successful reply in
     * onResponse and by returnToOpts.
     */
    public CustomDialog confirmDialog;

    /**
     * Close view of the most recent confirmation dialog. It is null until the first dialog is
     * built. onError and refused replies click it to close the dialog.
     */
    public TextView dialogCloseView;

    /**
     * Remaining points worked out when the submit dialog opens, as balanceText minus the row
     * total. onResponse saves it as "bal" only after a successful submit.
     */
    public int balance;
    /**
     * Balance as text, read from the "bal" preference with "0" as default. Several methods run
     * Integer.parseInt on it, so it must always hold a plain integer.
     */
    public String balanceText;

    /**
     * Self-reference, passed as the Context to helpers and dialogs.
     */
    public final gpoint activity = this;

    public String gameName;

    public Timer timer;

    /**
     * Action that onConfirm carries out on a positive answer: 1 returns to the options screen and
     * 2 clears the row list. Any other value, including the starting -1, does nothing. The submit
     * branch of onClick sets it to 2.
     */
    public int pendingAction = -1;

    /**
     * -1 means the summary view has not been faded in for the current list. addGames runs the fade
     * and sets it to 1, so the fade happens once per non-empty list. resetGames and an emptied
     * list set it back to -1.
     */
    public int listAnimState = -1;

    public int initialMode = 1;
    public int defaultCount = 1;

    public static final int defaultValue = 0;

    public GpointBinding binding;

    /**
     * Copies the incoming configuration with fontScale replaced by AppState.scale and applies it
     * as an override, so text in this activity follows the app's scale rather than the system
     * setting.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // A copy is needed so that the base context's own configuration object is left unchanged.
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = AppState.scale;
        applyOverrideConfiguration(override);
        super.attachBaseContext(newBase);
    }
    /**
     * Handles a failed request. It closes any open confirmation dialog through its close view,
     * then reports the error text with an "err: " prefix against the root view.
     */
    @Override
    public final void onError(String error) {
        View dialogCloseView = this.dialogCloseView;
        // Null until a submit dialog has been built, so an error on the request sent from onCreate
        // clicks nothing.
        if (dialogCloseView != null) {
            dialogCloseView.performClick();
        }
        RequestSigner.reportError("err: ", error, binding.root);
    }

    /**
     * Only request id 1, sent by submitGames, is handled. The reply to the id 0 request sent from
     * onCreate reaches this method and changes nothing.
     */
    @Override
    public final void onResponse(response response, int requestId) {
        if (requestId == 1) {
            // A "success" status shows the server text in a snackbar. Any other status falls
            // through to the else branch.
            if (response.getStatus().equals("success")) {
                AppUtils.showWarningSnackbar(binding.root, response.getResponse());

                final AppCompatDialog confirmDialog = this.confirmDialog;
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }

                // The saved balance becomes the value computed when the dialog opened. balanceText
                // takes the same value, so later totals and resetGames start from the reduced
                // balance. Example: balance text "500" with rows totalling 60 leaves 440 in both.
                AppUtils.savePref(activity, 1, "bal", String.valueOf(balance));
                balanceText = String.valueOf(balance);

                // Runs after balanceText is updated, so the balance view it resets shows the new
                // amount.
                resetGames();
            } else {
                // A refused submit closes the dialog through its close view, as onError does.
                if (dialogCloseView != null) {
                    dialogCloseView.performClick();
                }
                RequestSigner.reportResponse(response, binding.root);
            }
        }
    }


    /**
     * Answer from a confirm dialog. The submit button, disabled when the dialog opened, is enabled
     * again whatever the answer. pendingAction then decides what a yes does.
     */
    @Override
    public final void onConfirm(boolean isConfirmed) {
        binding.submitButton.setEnabled(true);

        if (isConfirmed){
            if (pendingAction==1)
                returnToOpts();
            else if (pendingAction==2)
                resetGames();
        }
    }

    /**
     * Routes the two buttons: agm_button checks the fields and adds rows through addGames, and
     * add_button opens the confirmation dialog for the current rows.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.agm_button) {
            // Each check applies only while its widget is visible, so fields hidden for the
            // current type never block adding. The first failed check shows a message and stops
            // the click.
            if (digitInput.getVisibility() == View.VISIBLE && digitInput.getText().toString().isEmpty()) {
                String message;
                // Types 1, 2, 3, 9 and 17 take a pana, 16 takes two cycle digits, and every other
                // type takes a plain digit.
                if (optionType == 9 || optionType == 1 || optionType == 2 ||
                        optionType == 3 || optionType == 17)
                    message = "Please enter valid Panel";
                else if (optionType == 16)
                    message = "Please enter valid cycle digits";
                else
                    message = "Please enter valid digit";

                AppUtils.showInfoSnackbar(binding.root, message);

                return;
            }
            // Spinner position 0 is the "Select Option" entry added first in onCreate. addGames
            // repeats this check for every spinner-based type.
            if (binding.optionSpinner.getVisibility() == View.VISIBLE &&
                    binding.optionSpinner.getSelectedItemPosition() == 0) {
                AppUtils.showInfoSnackbar(binding.root, "Please select option first");

                return;
            }
            // Type 18 shows three choice fields and needs at least one of them filled. Type 19
            // below hides the third field, so it checks only two.
            if (binding.choiceLayout.getVisibility() == View.VISIBLE &&
                    optionType == 18 &&
                    allChoiceFieldsEmpty()) {
                AppUtils.showInfoSnackbar(binding.root, "Please enter at least one choice digit");

                return;
            }
            if (binding.choiceLayout.getVisibility() == View.VISIBLE &&
                    optionType == 19 &&
                    choiceFieldsEmpty()) {
                AppUtils.showInfoSnackbar(binding.root, "Please enter at least one choice digit");

                return;
            }
            // Only emptiness is checked here. The minimum of 5 points and the balance limit are
            // checked in addGames.
            if (pointsInput.getVisibility() == View.VISIBLE &&
                    pointsInput.getText().toString().isEmpty()) {
                AppUtils.showInfoSnackbar(binding.root, "Please enter points");

                return;
            }

            addGames();
        }
        else if (id == R.id.add_button) {
            // With no rows, the else branch shows the no_game_added message and no dialog is
            // built.
            if (selectedGames.size()>0){
                // A positive answer routed to onConfirm then clears the list through resetGames.
                pendingAction =2;

                // Stays disabled until onConfirm or resetGames enables it again, so a second
                // dialog cannot be opened on top of this one.
                binding.submitButton.setEnabled(false);
                // Five summary lines in a fixed order: heading, row count, total points, available
                // balance, remaining balance. The dialog fields read them by those indices below.
                ArrayList<String> gmsy = new ArrayList<>();
                String op;
                op = gameName + " : " + gameType;
                gmsy.add(op);

                int total=0;

                // Sums slot 1 of every row. Example: rows of 10, 20 and 30 points give a total of
                // 60.
                for (int i = 0; i< selectedGames.size(); i++) {
                    total = total + Integer.parseInt(selectedGames.get(i)[1]);
                }

                gmsy.add(" "+ selectedGames.size());
                gmsy.add("₹"+ total);
                // With balanceText "500" and a total of 60, balance becomes 440, and the lines
                // read " 3", "₹60", "₹500" and "₹440". The value is kept in the field so
                // onResponse can save it after a successful submit.
                balance = Integer.parseInt(balanceText) - total;
                gmsy.add("₹"+balanceText);
                gmsy.add("₹"+balance);

                // A new dialog is built on each press, and the field is replaced, so onResponse
                // and returnToOpts dismiss the latest one.
                confirmDialog = new CustomDialog(activity);
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                confirmDialog.setContentView(R.layout.confirm_game);

                // Back and outside taps do not close it. It closes only through its close view,
                // the final submit path or a reply.
                confirmDialog.setCancelable(false);

                ProgressBar pd = confirmDialog.findViewById(R.id.pbc);
                TextView closeView = confirmDialog.findViewById(R.id.close_view);

                Typeface tf = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.varfon);

                // Every lookup in the inflated layout is null-checked, so a layout without one of
                // these views still opens.
                if (null != closeView){
                    // Kept in the field so onError and a refused reply can close this dialog by
                    // clicking it.
                    dialogCloseView = closeView;
                    closeView.setBackground(activity.getDrawable(R.drawable.ic_close));
                }

                ConstraintLayout mainLayout = confirmDialog.findViewById(R.id.mainLo);
                if (null != mainLayout)
                    mainLayout.setBackground(activity.getDrawable(R.drawable.blue_gradient_drawable));

                Button finalSubmitButton = confirmDialog.findViewById(R.id.submit_button);
                if (null != finalSubmitButton){
                    finalSubmitButton.setText("Final Submit");
                    finalSubmitButton.setTypeface(tf);
                    finalSubmitButton.setBackground(activity.getDrawable(R.drawable.orange_gradient_alpha));
                }

                TextView totalGamesHeadline = confirmDialog.findViewById(R.id.total_games_head);
                if (null != totalGamesHeadline)
                    totalGamesHeadline.setText("Total Games");

                TextView totalPointsHeadline = confirmDialog.findViewById(R.id.total_points_head);
                if (null != totalPointsHeadline)
                    totalPointsHeadline.setText("Total Points");

                TextView availablePointsHeadline = confirmDialog.findViewById(R.id.available_point_head);
                if (null != availablePointsHeadline)
                    availablePointsHeadline.setText("Available Points");

                TextView remainingPointsHeadline = confirmDialog.findViewById(R.id.remain_head_point);
                if (null != remainingPointsHeadline)
                    remainingPointsHeadline.setText("Remaining Points");

                TextView noteLabel = confirmDialog.findViewById(R.id.info_view);
                if (null != noteLabel) {
                    noteLabel.setText("Note : Played game(s) can't be cancelled*");
                    noteLabel.setTypeface(tf);
                }

                TextView summaryHeading = confirmDialog.findViewById(R.id.summary_heading);
                TextView gamesCount = confirmDialog.findViewById(R.id.games_count);
                TextView totalPoints = confirmDialog.findViewById(R.id.total_points);
                TextView availablePoints = confirmDialog.findViewById(R.id.available_points);
                TextView remainingPoints = confirmDialog.findViewById(R.id.remaining_points);

                // gmsy holds exactly five entries at this point, so every summary field gets its
                // line.
                if (gmsy.size()>=5) {
                    if (null != summaryHeading) {
                        summaryHeading.setText(gmsy.get(0));
                        summaryHeading.setTypeface(tf);
                    }

                    if (null != gamesCount)
                        gamesCount.setText(gmsy.get(1));

                    if (null != totalPoints)
                        totalPoints.setText(gmsy.get(2));

                    if (null != availablePoints)
                        availablePoints.setText(gmsy.get(3));

                    if (null != remainingPoints)
                        remainingPoints.setText(gmsy.get(4));
                }

                confirmDialog.show();

                if (finalSubmitButton != null){
                    // The listener gets the button, the progress bar and the close view, along
                    // with this activity as the callback owner.
                    finalSubmitButton.setOnClickListener(new GameClickListener(this,finalSubmitButton,pd,closeView,0));
                }

                if (closeView!=null){
                    // Close view clicks go to GameDeleteClickListener with code 0. The same
                    // listener class serves the action button (1), the summary panel (2) and the
                    // proceed layout (3).
                    closeView.setOnClickListener(new GameDeleteClickListener(this,0));
                }

                confirmDialog.show();
                // These changes need the window of the shown dialog. They make the textView
                // background transparent, set the sheet animation style and pin the dialog to the
                // bottom edge.
                confirmDialog.getWindow().findViewById(R.id.textView).setBackgroundResource(android.R.color.transparent);
                confirmDialog.getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
                confirmDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            else {
                AppUtils.showInfoSnackbar(binding.root, getString(R.string.no_game_added));
            }
        }
    }

    /**
     * Builds the screen for one option. It sends a session request, wires every listener,
     * configures inputs per optionType, loads the balance and game name, and styles the views.
     * Rows are only added later by addGames.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = GpointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The session list is tagged "gpoint", turned into a parameter array and encrypted before
        // sending as request 0. onResponse takes no action for that id.
        String encryptedSeed = AppUtils.encryptPayload(AppUtils.buildParamArray(AppUtils.buildSessionList(activity, "gpoint")));

        ApiRequest apiRequest = new ApiRequest(activity, this);
        apiRequest.send(0, encryptedSeed);

        binding.submitButton.setOnClickListener(this);

        Button agmButton = findViewById(R.id.agm_button);
        agmButton.setOnClickListener(this);

        animDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);

        // Back presses go to BackPressHandler with code 10, tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this,10));

        // The Add button is shown when "showagm" is true, or when it is false and "aga" is 0.
        // Otherwise it stays hidden. Each visible case narrows numberInput to wrap content at 5
        // ems.
        if (ViewFinder.prefs(activity).getBoolean("showagm",false)){
            agmButton.setVisibility(View.VISIBLE);
            binding.numberInput.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.numberInput.setEms(5);
        }
        else {
            agmButton.setVisibility(View.GONE);
            if (ViewFinder.prefs(activity).getInt("aga",0)==0){
                agmButton.setVisibility(View.VISIBLE);
                binding.numberInput.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.numberInput.setEms(5);
            }
        }

        // Requests dark status bar icons when the app is not in dark mode.
        if(!AppUtils.isDarkMode(activity))
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        digitInput = findViewById(R.id.pana_input);
        pointsInput = findViewById(R.id.points_input);
        // Starting state is the digit field visible and the spinner hidden. The spinner-based and
        // choice-based cases below reverse this.
        digitInput.setVisibility(View.VISIBLE);
        binding.optionSpinner.setVisibility(View.GONE);

        singlePanaCheck = findViewById(R.id.single_pana_box);
        doublePanaCheck = findViewById(R.id.double_pana_box);
        triplePanaCheck = findViewById(R.id.triple_pana_box);

        digitInput.requestFocus();
        binding.panaLayout.setVisibility(View.GONE);

        // A missing extra becomes -1 and takes the default branch. A non-numeric extra makes
        // parseInt throw here.
        String option = getIntent().getStringExtra("option");
        if (option==null)
            option="-1";
        optionType = Integer.parseInt(option);

        typeGroup = findViewById(R.id.type_group);
        // Each listener receives this activity plus an index that tells the shared listener class
        // which widget it serves: 0 to 2 for the three pana boxes and choice fields, and 3 and 4
        // for the points and digit watchers.
        typeGroup.setOnCheckedChangeListener(new RadioCheckListener(this,0));
        binding.singlePanaBox.setOnCheckedChangeListener(new PanelCheckListener(this,0));
        binding.doublePanaBox.setOnCheckedChangeListener(new PanelCheckListener(this,1));
        binding.triplePanaBox.setOnCheckedChangeListener(new PanelCheckListener(this,2));
        binding.proceedLayout.setOnClickListener(new GameDeleteClickListener(this,3));
        // The points field's editor action is tied to the Add button, so finishing points entry
        // from the keyboard goes through that button.
        pointsInput.setOnEditorActionListener(new EditorActionListener(agmButton,0));
        digitInput.setOnEditorActionListener(new EditorActionHandler(this,3));
        binding.firstDigitInput.setOnEditorActionListener(new EditorActionHandler(this,0));
        binding.secondDigitInput.setOnEditorActionListener(new EditorActionHandler(this,1));
        binding.thirdDigitInput.setOnEditorActionListener(new EditorActionHandler(this,2));
        binding.firstDigitInput.addTextChangedListener(new GpointInputWatcher(this,0));
        binding.secondDigitInput.addTextChangedListener(new GpointInputWatcher(this,1));
        binding.thirdDigitInput.addTextChangedListener(new GpointInputWatcher(this,2));
        pointsInput.addTextChangedListener(new GpointInputWatcher(this,3));
        pointsInput.setOnFocusChangeListener(new FocusValidationListener(0,this));
        digitInput.addTextChangedListener(new GpointInputWatcher(this,4));

        // Default is up to three characters with the "Enter Digit" hint. Cases 1, 2, 3 and 9 keep
        // the default length of 3.
        int maxLength = 3;
        String inputHint = "Enter Digit";

        switch (optionType) {
            // Single digit entry is limited to one character, and addGames adds it as one row.
            case 4:
                maxLength = 1;
                gameType = "Single Digit";
                break;
            case 5:
                // A jodi is two characters. The second session choice is hidden for this type.
                maxLength = 2;
                typeGroup.getChildAt(1).setVisibility(View.GONE);
                inputHint = "Enter Jodi";
                gameType = "Jodi";
                break;
            case 1: {
                // Threshold 1 makes the suggestion list appear after the first typed character.
                // The same setup is repeated for the other pana lists below with a different
                // source list.
                ArrayList<String> singlePanelsList = AppUtils.getSinglePanas();
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_custom, singlePanelsList);
                digitInput.setThreshold(1);
                digitInput.setAdapter(adapter);
                digitInput.setDropDownBackgroundResource(R.color.whitey);
                digitInput.setDropDownVerticalOffset(1);
                inputHint = "Single Pana";
                gameType = "Single Pana";
                break;
            }
            case 2: {
                ArrayList<String> singlePanelsList = AppUtils.getDoublePanas();
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_custom, singlePanelsList);
                digitInput.setThreshold(1);
                digitInput.setAdapter(adapter);
                digitInput.setDropDownBackgroundResource(R.color.whitey);
                digitInput.setDropDownVerticalOffset(1);
                inputHint = "Double Pana";
                gameType = "Double Pana";
                break;
            }
            case 3: {
                ArrayList<String> singlePanelsList = AppUtils.getTriplePanas();
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_custom, singlePanelsList);
                digitInput.setThreshold(1);
                digitInput.setAdapter(adapter);
                digitInput.setDropDownBackgroundResource(R.color.whitey);
                digitInput.setDropDownVerticalOffset(1);
                inputHint = "Triple Pana";
                gameType = "Triple Pana";
                break;
            }
            case 9: {
                // Any pana is accepted here. addGames labels each row by the list the entered pana
                // belongs to.
                ArrayList<String> singlePanelsList = AppUtils.getAllPanas();
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_custom, singlePanelsList);
                digitInput.setThreshold(1);
                digitInput.setAdapter(adapter);
                digitInput.setDropDownBackgroundResource(R.color.whitey);
                digitInput.setDropDownVerticalOffset(1);
                inputHint = "Enter Any Pana";
                gameType = "Group Panel";
                break;
            }
            case 7:
                // Up to eight distinct digits can be entered. addGames adds every single pana (7)
                // or double pana (8) whose three digits all appear among them.
                maxLength = 8;
                inputHint = "SP Motor";
                gameType = "SP Motor";
                break;
            case 8:
                maxLength = 8;
                inputHint = "DP Motor";
                gameType = "DP Motor";
                break;
            case 6:
                // One digit is entered. addGames adds every pana whose digit sum ends in that
                // digit, from the lists whose boxes are checked.
                maxLength = 1;
                binding.panaLayout.setVisibility(View.VISIBLE);
                // panaLayout was made visible on the line above, which restoreCheckboxes requires
                // before it touches the boxes.
                restoreCheckboxes();
                gameType = "SP DP TP";
                break;
            case 12:
                // The digit field is made INVISIBLE rather than GONE, so it keeps its place in the
                // layout while the spinner takes over the input.
                binding.panaInput.setVisibility(View.INVISIBLE);
                binding.optionSpinner.setVisibility(View.VISIBLE);
                binding.radioGroup.getChildAt(1).setVisibility(View.GONE);
                gameType = "Red Jodi";

                // Every spinner list starts with the "Select Option" placeholder at position 0, so
                // real choices start at position 1. Here 1 is Half Red and 2 is Full Red, and
                // addGames passes the position itself.
                ArrayList<stargametypes> redJodiList = new ArrayList<>();
                stargametypes redJodiSelectOption = new stargametypes();
                redJodiSelectOption.setType("Select Option");
                redJodiSelectOption.setImage(R.drawable.squareicon);
                redJodiList.add(redJodiSelectOption);

                stargametypes redJodiType1 = new stargametypes();
                redJodiType1.setType("Half Red");
                redJodiType1.setImage(R.drawable.half_red);
                redJodiList.add(redJodiType1);

                stargametypes redJodiType2 = new stargametypes();
                redJodiType2.setType("Full Red");
                redJodiType2.setImage(R.drawable.full_red);
                redJodiList.add(redJodiType2);

                ChoiceAdapter redJodiAdapter = new ChoiceAdapter(activity, redJodiList,2);
                binding.optionSpinner.setAdapter(redJodiAdapter);

                break;
            case 10:
                binding.panaInput.setVisibility(View.INVISIBLE);
                binding.optionSpinner.setVisibility(View.VISIBLE);
                gameType = "Odd Even";

                ArrayList<stargametypes> oddEvenList = new ArrayList<>();
                stargametypes oddEvenSelectOption = new stargametypes();
                oddEvenSelectOption.setType("Select Option");
                oddEvenSelectOption.setImage(R.drawable.squareicon);
                oddEvenList.add(oddEvenSelectOption);

                stargametypes oddEvenType1 = new stargametypes();
                oddEvenType1.setType("Even Digits");
                oddEvenType1.setImage(R.drawable.even_dig);
                oddEvenList.add(oddEvenType1);

                stargametypes oddEvenType2 = new stargametypes();
                oddEvenType2.setType("Odd Digits");
                oddEvenType2.setImage(R.drawable.odd_dig);
                oddEvenList.add(oddEvenType2);

                ChoiceAdapter oddEvenAdapter = new ChoiceAdapter(activity, oddEvenList,2);
                binding.optionSpinner.setAdapter(oddEvenAdapter);

                break;
            case 11:
                binding.panaInput.setVisibility(View.INVISIBLE);
                binding.optionSpinner.setVisibility(View.VISIBLE);
                gameType = "Final Digit";

                ArrayList<stargametypes> finalDigitList = new ArrayList<>();
                stargametypes finDigSelectOption = new stargametypes();
                finDigSelectOption.setType("Select Option");
                finDigSelectOption.setImage(R.drawable.squareicon);
                finalDigitList.add(finDigSelectOption);

                // Positions 1 to 10 hold digits 0 to 9, so addGames turns position p back into
                // digit p - 1.
                for (int i = 0; i<10; i++){
                    stargametypes stargametypes = new stargametypes();
                    stargametypes.setType("Final Digit  "+i);
                    stargametypes.setImage(AppUtils.getIconResource(i));
                    finalDigitList.add(stargametypes);
                }

                ChoiceAdapter finalDigitAdapter = new ChoiceAdapter(activity,finalDigitList,2);
                binding.optionSpinner.setAdapter(finalDigitAdapter);

                break;
            case 14:
                binding.panaInput.setVisibility(View.INVISIBLE);
                binding.optionSpinner.setVisibility(View.VISIBLE);
                binding.radioGroup.getChildAt(1).setVisibility(View.GONE);
                gameType = "Jodi Count";

                ArrayList<stargametypes> jodiCountList = new ArrayList<>();
                stargametypes jodiCountSelectOption = new stargametypes();
                jodiCountSelectOption.setType("Select Option");
                jodiCountSelectOption.setImage(R.drawable.squareicon);
                jodiCountList.add(jodiCountSelectOption);

                for (int i = 0; i<10; i++){
                    stargametypes stargametypes = new stargametypes();
                    stargametypes.setType("Jodi Count "+i);
                    stargametypes.setImage(AppUtils.getIconResource(i));
                    jodiCountList.add(stargametypes);
                }

                ChoiceAdapter jodiCountAdapter = new ChoiceAdapter(activity,jodiCountList,2);
                binding.optionSpinner.setAdapter(jodiCountAdapter);

                break;
            case 15:
                binding.panaInput.setVisibility(View.INVISIBLE);
                binding.optionSpinner.setVisibility(View.VISIBLE);
                gameType = "Panel Count";

                ArrayList<stargametypes> panelCountList = new ArrayList<>();
                stargametypes panelCountSelectOption = new stargametypes();
                panelCountSelectOption.setType("Select Option");
                panelCountSelectOption.setImage(R.drawable.squareicon);
                panelCountList.add(panelCountSelectOption);

                for (int i = 0; i<10; i++){
                    stargametypes stargametypes = new stargametypes();
                    stargametypes.setType("Pana Count "+i);
                    stargametypes.setImage(AppUtils.getIconResource(i));
                    panelCountList.add(stargametypes);
                }

                ChoiceAdapter panelCountAdapter = new ChoiceAdapter(activity,panelCountList,2);
                binding.optionSpinner.setAdapter(panelCountAdapter);

                break;
            case 13:
                binding.panaInput.setVisibility(View.INVISIBLE);
                binding.optionSpinner.setVisibility(View.VISIBLE);
                binding.radioGroup.getChildAt(1).setVisibility(View.GONE);
                gameType = "Family Jodi";

                ArrayList<stargametypes> familyJodiList = new ArrayList<>();
                stargametypes familyJodiSelectOption = new stargametypes();
                familyJodiSelectOption.setType("Select Option");
                familyJodiSelectOption.setImage(R.drawable.squareicon);
                familyJodiList.add(familyJodiSelectOption);

                for (int i = 0; i<10; i++){
                    // The label uses getPairDigit(i), and addGames calls getPairDigit(position -
                    // 1) for the same row, so the value used matches the label the user picked.
                    int c = AppUtils.getPairDigit(i);
                    stargametypes stargametypes = new stargametypes();
                    stargametypes.setType("Family  "+c);
                    stargametypes.setImage(AppUtils.getIconResource(c));
                    familyJodiList.add(stargametypes);
                }

                ChoiceAdapter familyJodiAdapter = new ChoiceAdapter(activity,familyJodiList,2);
                binding.optionSpinner.setAdapter(familyJodiAdapter);

                break;
            case 16:
                // Two cycle digits with pair suggestions. addGames then expands them into every
                // matching pana.
                maxLength = 2;
                gameType = "Cycle Panels";
                ArrayList<String> allPairsList = AppUtils.getAllPairs();

                ArrayAdapter<String> pairAdapter = new ArrayAdapter<>(this, R.layout.list_custom, allPairsList);
                digitInput.setThreshold(1);
                digitInput.setAdapter(pairAdapter);
                digitInput.setDropDownBackgroundResource(R.color.whitey);
                digitInput.setDropDownVerticalOffset(1);
                inputHint = "Cycle Digits";
                break;
            case 18:
                // Bulk panels use the three choice fields instead of the digit field, plus the
                // pana boxes restored from preferences.
                gameType = "Bulk Panel";
                binding.panaInput.setVisibility(View.INVISIBLE);
                binding.optionSpinner.setVisibility(View.GONE);
                binding.panaLayout.setVisibility(View.VISIBLE);
                restoreCheckboxes();

                binding.choiceLayout.setVisibility(View.VISIBLE);

                AppUtils.requestKeyboardFocus(activity,binding.firstDigitInput);

                break;
            case 19:
                gameType = "Bulk Jodi";
                binding.panaInput.setVisibility(View.INVISIBLE);
                binding.optionSpinner.setVisibility(View.GONE);
                // Bulk jodi needs only a left and a right digit, so the third choice field is
                // hidden and the second is relabelled.
                typeGroup.getChildAt(1).setVisibility(View.GONE);

                binding.choiceLayout.setVisibility(View.VISIBLE);
                binding.thirdDigitInput.setVisibility(View.GONE);
                binding.secondDigitInput.setHint("Right Digit");

                AppUtils.requestKeyboardFocus(activity,binding.firstDigitInput);

                break;
            case 17:
                // Three characters with suggestions from the triples list. addGames needs all
                // three before it expands them.
                maxLength = 3;
                gameType = "Family Panels";
                ArrayList<String> allTriplesList = AppUtils.getAllTriples();

                ArrayAdapter<String> tripleAdapter = new ArrayAdapter<>(this, R.layout.list_custom, allTriplesList);
                digitInput.setThreshold(1);
                digitInput.setAdapter(tripleAdapter);
                digitInput.setDropDownBackgroundResource(R.color.whitey);
                digitInput.setDropDownVerticalOffset(1);
                inputHint = "Family Pana";
                break;
            default:
                break;
        }

        // Applied after the switch so each case's maxLength takes effect. It replaces any earlier
        // filters on the field.
        digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        digitInput.setHint(inputHint);

        SharedPreferences spref = PreferenceManager.getDefaultSharedPreferences(activity);
        // The "bal" preference is read as text and parsed later, so a stored value must be a plain
        // integer.
        balanceText = spref.getString("bal","0");

        // The stored value needs at least six colon-separated fields, with the sixth an integer.
        // With the default "-1" there is only one field.
        String encodedOption = ViewFinder.prefs(activity).getString("encopt","-1");

        String[] optionFields = encodedOption.split(":");

        gameName = optionFields[4];
        optionPart0 = optionFields[0];
        optionPart1 = optionFields[1];
        optionPart2 = optionFields[2];
        optionPart3 = optionFields[3];

        // Only the close session is left: hide the first choice and select close
        if (Integer.parseInt(optionFields[5])==1){
            typeGroup.getChildAt(0).setVisibility(View.GONE);
            typeGroup.check(R.id.close_radio);
        }

        TextView summaryView = findViewById(R.id.summary_view);
        summaryView.setText(gameName + " : " + gameType);

        String balance = "₹" + balanceText.trim();

        binding.balanceView.setText(balance);

        gamesList = findViewById(R.id.games_list_view);
        gamesList.setNestedScrollingEnabled(false);
        gamesList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // The adapter shares selectedGames and the balance and status views. It is attached to
        // gamesList only in addGames and resetGames.
        gamesAdapter = new PanelAdapter(this,selectedGames,binding.balanceView,binding.statusView);

        binding.pendingList.setNestedScrollingEnabled(false);
        binding.pendingList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter shares the pendingGames list itself, so clearPending's clear shows as soon
        // as the adapter is set again. maxPosition starts at -1.
        NumberedAdapter numberedAdapter = new NumberedAdapter();
        numberedAdapter.maxPosition = -1;
        numberedAdapter.items = pendingGames;
        summaryAdapter = numberedAdapter;

        // The action button's clicks go to GameDeleteClickListener with code 1.
        binding.actionButton.setOnClickListener(new GameDeleteClickListener(this,1));

        ((ConstraintLayout) findViewById(R.id.buttons_layout)).setVisibility(View.VISIBLE);
        binding.titleView.setText(getString(R.string.points_and));
        binding.submitButton.setText(getString(R.string.submit_games));
        binding.singlePanaBox.setText(getString(R.string.act_single));
        binding.doublePanaBox.setText(getString(R.string.act_double));
        binding.triplePanaBox.setText(getString(R.string.act_triple));
        binding.radioRight.setText(getString(R.string.just_right));
        binding.radioLeft.setText(getString(R.string.just_left));
        binding.numberInput.setHint(getString(R.string.enter_role));

        Typeface tf = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.varfon);
        binding.actionButton.setTypeface(tf);

        binding.singlePanaBox.setTypeface(tf);
        binding.doublePanaBox.setTypeface(tf);
        binding.triplePanaBox.setTypeface(tf);

        binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info, 0, 0, 0);

        binding.cardLayout.setBackground(binding.getRoot().getContext().getDrawable(R.drawable.card_body_design));
        binding.balanceView.setTextColor(activity.getColor(R.color.steel_blue));

        binding.radioRight.setTypeface(tf);
        binding.radioLeft.setTypeface(tf);

        binding.titleView.setTypeface(tf);
        binding.submitButton.setTypeface(tf);

        binding.headerLabel.setTypeface(tf);
        binding.subLabel.setTypeface(tf);
        binding.footerLabel.setTypeface(tf);

        ((ConstraintLayout) findViewById(R.id.points_layout)).setBackground(activity.getDrawable(R.drawable.scartype));
        digitInput.setBackground(activity.getDrawable(R.drawable.carder));
        pointsInput.setBackground(activity.getDrawable(R.drawable.carder));

        typeGroup.setBackground(activity.getDrawable(R.drawable.selgrad));
        RadioButton radioOpen = findViewById(R.id.open_radio);
        RadioButton radioClose = findViewById(R.id.close_radio);
        // Starting look: the open radio gets the selected background and the close radio the
        // unselected one.
        radioOpen.setBackground(activity.getDrawable(R.drawable.aelect));
        radioClose.setBackground(activity.getDrawable(R.drawable.notselect));

        Button agm = findViewById(R.id.agm_button);
        agm.setBackground(activity.getDrawable(R.drawable.cancelb));


        binding.submitButton.setBackground(activity.getDrawable(R.drawable.green_gradient));

        // Spinner selections go to SpinnerSelectListener with index 0. The summary panel's clicks
        // go to the delete listener with code 2.
        binding.optionSpinner.setOnItemSelectedListener(new SpinnerSelectListener(0,this));
        binding.summaryPanel.setOnClickListener(new GameDeleteClickListener(this,2));
    }

    /**
     * Validates the points, turns the current input into rows for the active optionType, then
     * recomputes the shown balance and the status line. Direct-entry types append one row. Every
     * other type with a case first clears selectedGames and fills it anew, stopping once the
     * points would pass the balance.
     */
    @SuppressLint("SetTextI18n")
    public final void addGames(){
        String digit = digitInput.getText().toString();
        String points = pointsInput.getText().toString();

        // The upfront balance check runs only for types that append a single row (1 to 5, 9 and
        // unhandled values). It counts existing rows plus the new points. Example: balance "100",
        // rows of 30 and 40 and new points 40 give 100 - 110 = -10, so the row is refused.
        if (optionType != 7 && optionType != 8
                && optionType != 6 && optionType != 17 &&
                optionType != 15 && optionType != 16 &&
                optionType != 14 && optionType != 13 &&
                optionType != 12 && optionType != 10 &&
                optionType != 11 && optionType != 18 && optionType != 19){
            int i = 0;
            int existingPoints = 0;
            while (i < selectedGames.size()){
                existingPoints = existingPoints + Integer.parseInt(selectedGames.get(i)[1]);
                i++;
            }

            int available = Integer.parseInt(balanceText) - (existingPoints + Integer.parseInt(points));

            if (available<0){
                AppUtils.showInfoSnackbar(binding.root, getString(R.string.available_points_error));
                return;
            }
        }

        // Applies to every type, including the expansion types. The points field is cleared and
        // refocused so the user can enter a new value.
        if (Integer.parseInt(points)<5){
            AppUtils.showInfoSnackbar(binding.root, getString(R.string.atlest_five));
            pointsInput.getText().clear();
            pointsInput.requestFocus();
            return;
        }

        String panelType = null;
        // Type 9 labels the row by the list the entered panel belongs to. If it belongs to none,
        // the type stays null and the row is refused.
        if (optionType == 9){
            // Checked in the order single, double, triple, and a later match overwrites an earlier
            // one.
            if (AppUtils.isSinglePana(digitInput))
                panelType = "Single Pana";

            if (AppUtils.isDoublePana(digitInput))
                panelType = "Double Pana";

            if (AppUtils.isTriplePana(digitInput))
                panelType = "Triple Pana";
        }

        switch (optionType) {
            case 1:
                // Direct types add the typed value as one row labelled with the type's fixed kind.
                // Re-setting the adapter makes the list redraw with the new row.
                selectedGames.add(new String[]{digit, points, openStatus, "Single Pana"});
                gamesList.setAdapter(gamesAdapter);

                break;
            case 2:
                selectedGames.add(new String[]{digit, points, openStatus, "Double Pana"});
                gamesList.setAdapter(gamesAdapter);

                break;
            case 3:
                selectedGames.add(new String[]{digit, points, openStatus, "Triple Pana"});
                gamesList.setAdapter(gamesAdapter);

                break;
            case 5:
                selectedGames.add(new String[]{digit, points, openStatus, "Jodi"});
                gamesList.setAdapter(gamesAdapter);

                break;
            case 4:
                selectedGames.add(new String[]{digit, points, openStatus, "Single Digit"});
                gamesList.setAdapter(gamesAdapter);

                break;
            case 6:
                AppUtils.hideKeyboard(this);

                // The list is rebuilt from scratch, so earlier rows for this type are replaced
                // rather than added to.
                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);

                boolean singleSelected = singlePanaCheck.isChecked();
                boolean doubleSelected = doublePanaCheck.isChecked();
                boolean tripleSelected = triplePanaCheck.isChecked();

                // With no box checked the single box is checked, and the flags are read again so
                // the loops below see it.
                if (!singleSelected && !doubleSelected && !tripleSelected) {
                    singlePanaCheck.setChecked(true);
                }

                singleSelected = singlePanaCheck.isChecked();
                doubleSelected = doublePanaCheck.isChecked();
                tripleSelected = triplePanaCheck.isChecked();

                boolean shouldNotContinue = false;

                // The budget is the whole balance, since the list was just cleared. pointsConsumed
                // carries across the single, double and triple loops, so the limit covers all
                // three lists together.
                int pointsValue = Integer.parseInt(points);
                int remainingPoints = Integer.parseInt(balanceText);
                int pointsConsumed = 0;

                // Panas whose digit sum ends with one of the entered digits
                if (singleSelected){
                    String digit1;
                    String digit2;
                    String digit3;

                    for (int num=0; num<AppUtils.getSinglePanas().size(); num++){
                        String s = AppUtils.getSinglePanas().get(num);
                        digit1 = s.substring(0,1);
                        digit2 = s.substring(1,2);
                        digit3 = s.substring(2,3);

                        // Example: pana "128" sums to 1 + 2 + 8 = 11, whose last character is '1',
                        // so it is added when the entered digit is "1".
                        int sum = Integer.parseInt(digit1) + Integer.parseInt(digit2) + Integer.parseInt(digit3);
                        String result = String.valueOf(sum);
                        char last = result.charAt(result.length()-1);

                        if (digit.contains(String.valueOf(last))) {
                            pointsConsumed += pointsValue;
                            // The row that would pass the balance is not added. The loop stops and
                            // shouldNotContinue skips the later lists.
                            if (pointsConsumed>remainingPoints){
                                AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                                shouldNotContinue = true;
                                break;
                            }
                            else {
                                selectedGames.add(new String[]{AppUtils.getSinglePanas().get(num), String.valueOf(pointsValue), openStatus, "Single Pana"});
                                gamesList.setAdapter(gamesAdapter);
                            }
                        }
                    }
                }

                // Runs only when the single loop did not stop early. It uses the same digit-sum
                // test on the double pana list.
                if (doubleSelected && !shouldNotContinue){
                    for (int y=0; y<AppUtils.getDoublePanas().size(); y++){
                        String s = AppUtils.getDoublePanas().get(y);
                        String digit1 = s.substring(0,1);
                        String digit2 = s.substring(1,2);
                        String digit3 = s.substring(2,3);

                        int sum = Integer.parseInt(digit1) + Integer.parseInt(digit2) + Integer.parseInt(digit3);
                        String result = String.valueOf(sum);
                        char last = result.charAt(result.length()-1);

                        if (digit.contains(String.valueOf(last))) {
                            pointsConsumed = pointsConsumed + pointsValue;
                            if (pointsConsumed>remainingPoints){
                                AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                                shouldNotContinue = true;
                                break;
                            }
                            else {
                                selectedGames.add(new String[]{AppUtils.getDoublePanas().get(y), String.valueOf(pointsValue), openStatus, "Double Pana"});
                                gamesList.setAdapter(gamesAdapter);
                            }
                        }
                    }
                }

                // Same digit-sum test on the triple list. It stops at the first row that would
                // pass the balance.
                if (tripleSelected && !shouldNotContinue) {
                    for (int j = 0; j < AppUtils.getTriplePanas().size(); j++) {
                        String s = AppUtils.getTriplePanas().get(j);
                        String digit1 = s.substring(0, 1);
                        String digit2 = s.substring(1, 2);
                        String digit3 = s.substring(2, 3);

                        int sum = Integer.parseInt(digit1) + Integer.parseInt(digit2) + Integer.parseInt(digit3);
                        String result = String.valueOf(sum);
                        char last = result.charAt(result.length() - 1);

                        if (digit.contains(String.valueOf(last))) {
                            pointsConsumed = pointsConsumed + pointsValue;
                            if (pointsConsumed>remainingPoints){
                                AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                                break;
                            }
                            else {
                                selectedGames.add(new String[]{AppUtils.getTriplePanas().get(j), String.valueOf(pointsValue), openStatus, "Triple Pana"});
                                gamesList.setAdapter(gamesAdapter);
                            }
                        }
                    }
                }

                break;
            case 9:
                if (panelType == null) {
                    AppUtils.showInfoSnackbar(binding.root, "Please enter valid Panel");
                    return;
                }
                // Row kind comes from the list check above, so a type 9 row can be a single,
                // double or triple pana.
                selectedGames.add(new String[]{digit, points, openStatus, panelType});
                gamesList.setAdapter(gamesAdapter);

                break;
            case 7:
                AppUtils.hideKeyboard(this);
                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);

                String digit1;
                String digit2;
                String digit3;
                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;

                // Panas made only of the entered digits
                for (int num=0; num<AppUtils.getSinglePanas().size(); num++){
                    String s = AppUtils.getSinglePanas().get(num);
                    digit1 = s.substring(0,1);
                    digit2 = s.substring(1,2);
                    digit3 = s.substring(2,3);

                    // Example: digits "1234" match pana "123" but not "125", because 5 was not
                    // entered. Order and repetition in the input do not matter, since only
                    // contains is checked.
                    if (digit.contains(digit1) && digit.contains(digit2) && digit.contains(digit3)) {
                        pointsConsumed += pointsValue;
                        if (pointsConsumed>remainingPoints){
                            AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                            break;
                        }
                        else {
                            selectedGames.add(new String[]{AppUtils.getSinglePanas().get(num), String.valueOf(pointsValue), openStatus, "Single Pana"});
                            gamesList.setAdapter(gamesAdapter);
                        }
                    }
                }

                break;
            case 8:
                AppUtils.hideKeyboard(this);
                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);

                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;

                // Same test over the double pana list. Example: digits "12" match a pana such as
                // "112", since every digit of it is among those entered.
                for (int y=0; y<AppUtils.getDoublePanas().size(); y++) {
                    String s = AppUtils.getDoublePanas().get(y);
                    digit1 = s.substring(0, 1);
                    digit2 = s.substring(1, 2);
                    digit3 = s.substring(2, 3);

                    if (digit.contains(digit1) && digit.contains(digit2) && digit.contains(digit3)) {
                        pointsConsumed = pointsConsumed + pointsValue;
                        if (pointsConsumed > remainingPoints) {
                            AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                            break;
                        } else {
                            selectedGames.add(new String[]{AppUtils.getDoublePanas().get(y), String.valueOf(pointsValue), openStatus, "Double Pana"});
                            gamesList.setAdapter(gamesAdapter);
                        }
                    }
                }

                break;

            case 14:
                // Position 0 is the placeholder, so the count digit is position - 1. Every
                // returned value becomes a Jodi row at the entered points.
                int position = binding.optionSpinner.getSelectedItemPosition();
                if (position==0){
                    AppUtils.showInfoSnackbar(binding.root, "Please select option first");
                    return;
                }

                // The list is fetched before the old rows are cleared, but nothing here can stop
                // the add once the position is valid.
                ArrayList<String> jodiCountList = AppUtils.getNumbersWithDigitSum(String.valueOf(position-1));
                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);
                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;

                for (String value : jodiCountList) {
                    pointsConsumed += pointsValue;

                    // A row that would pass the balance stops the loop with the either_one
                    // message, as in the other jodi expansions.
                    if (pointsConsumed > remainingPoints) {
                        AppUtils.showInfoSnackbar(binding.root, getString(R.string.either_one));
                        break;
                    } else {
                        selectedGames.add(new String[]{value, points, openStatus, "Jodi"});
                        gamesList.setAdapter(gamesAdapter);
                    }
                }

                AppUtils.toggleKeyboard(this, binding.numberInput);

                break;
            case 11:
                position = binding.optionSpinner.getSelectedItemPosition();
                if (position==0){
                    AppUtils.showInfoSnackbar(binding.root, "Please select option first");
                    return;
                }

                // Example: position 4 gives digit "3".
                String getNum = String.valueOf(position-1);

                ArrayList<String> finalDigitsList = AppUtils.getNumbersForDigit(getNum);
                // A null list is refused before the existing rows are cleared, so the current list
                // stays as it was.
                if (finalDigitsList==null){
                    AppUtils.showInfoSnackbar(binding.root,"Null data catched");
                    return;
                }

                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);
                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;

                for (String value : finalDigitsList) {
                    pointsConsumed += pointsValue;

                    if (pointsConsumed > remainingPoints) {
                        AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                        break;
                    } else {
                        selectedGames.add(new String[]{value, points, openStatus, "Single Digit"});
                        gamesList.setAdapter(gamesAdapter);
                    }
                }

                AppUtils.toggleKeyboard(this, binding.numberInput);

                break;
            case 12:
                position = binding.optionSpinner.getSelectedItemPosition();
                if (position==0){
                    AppUtils.showInfoSnackbar(binding.root, "Please select option first");
                    return;
                }

                // Unlike the other spinner types, the position itself is passed: 1 for Half Red
                // and 2 for Full Red.
                ArrayList<String> redJodiList = AppUtils.getSpecialNumbers(String.valueOf(position));
                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);
                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;

                for (String value : redJodiList) {
                    pointsConsumed += pointsValue;

                    if (pointsConsumed > remainingPoints) {
                        AppUtils.showInfoSnackbar(binding.root, getString(R.string.either_one));
                        break;
                    } else {
                        selectedGames.add(new String[]{value, points, openStatus, "Jodi"});
                        gamesList.setAdapter(gamesAdapter);
                    }
                }

                AppUtils.toggleKeyboard(this, binding.numberInput);

                break;
            case 10:
                position = binding.optionSpinner.getSelectedItemPosition();
                if (position==0){
                    AppUtils.showInfoSnackbar(binding.root, "Please select option first");
                    return;
                }
                selectedGames.clear();

                gamesList.setAdapter(gamesAdapter);
                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;
                // Walks digits 0 to 9 and keeps g = -1 for the parity that was not chosen.
                int i = 0;
                int g;

                // Position 1 picks the even digits, position 2 the odd ones
                while (i < 10){
                    if (i % 2 == 0){
                        if (position==1)
                            g = i;
                        else
                            g = -1;
                    }
                    else {
                        if (position==2)
                            g = i;
                        else
                            g = -1;
                    }

                    if (g != -1){
                        pointsConsumed += pointsValue;
                        // Example: points 10 and balance "30" with even chosen add 0, 2 and 4,
                        // then stop at 6, because 40 would pass 30.
                        if (pointsConsumed>remainingPoints){
                            AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                            break;
                        }
                        else {
                            selectedGames.add(new String[]{String.valueOf(g), points, openStatus, "Single Digit"});
                        }
                    }

                    ++i;
                }

                // Rows are added without redrawing inside the loop, so the adapter is set once
                // here after the loop.
                binding.pendingLayout.setVisibility(View.GONE);
                gamesList.setAdapter(gamesAdapter);
                AppUtils.toggleKeyboard(this, binding.numberInput);

                break;

            case 15:
                position = binding.optionSpinner.getSelectedItemPosition();
                if (position==0){
                    AppUtils.showInfoSnackbar(binding.root, "Please select option first");
                    return;
                }

                // Position - 1 is the digit passed to the filter. Each resulting pana is labelled
                // with its own kind through panaType.
                ArrayList<String> panaCountList = AppUtils.filterByDigitSum(String.valueOf(position-1));
                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);
                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;

                for (String value : panaCountList) {
                    pointsConsumed += pointsValue;

                    if (pointsConsumed > remainingPoints) {
                        AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                        break;
                    } else {
                        selectedGames.add(new String[]{value, points, openStatus, panaType(value)});
                        gamesList.setAdapter(gamesAdapter);
                    }
                }

                AppUtils.toggleKeyboard(this, binding.numberInput);

                break;
            case 16:
                // Both cycle digits are needed, because the first two characters are read
                // separately below.
                if (digit.length()<2){
                    AppUtils.showInfoSnackbar(binding.root, "Please enter valid cycle digits");
                    return;
                }
                AppUtils.hideKeyboard(this);
                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);
                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;

                ArrayList<String> allPanas = AppUtils.getAllPanas();
                String inputDigit1;
                String inputDigit2;

                inputDigit1 = digit.substring(0, 1);
                inputDigit2 = digit.substring(1, 2);

                // When the two digits differ, a pana qualifies if it contains each of them
                // anywhere. When they are equal, the two-character string itself must appear in
                // the pana, so the repeated digits have to sit next to each other.
                boolean matches = inputDigit1.equals(inputDigit2);

                // Panas containing both entered digits, or the entered pair itself when both digits are equal
                for (int index = 0; index <allPanas.size(); index++) {
                    String inputDigit = allPanas.get(index);
                    if (inputDigit.contains(inputDigit1) && inputDigit.contains(inputDigit2) && !matches) {
                        pointsConsumed += pointsValue;
                        if (pointsConsumed>remainingPoints){
                            AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                            break;
                        }
                        else {
                            selectedGames.add(new String[]{inputDigit, String.valueOf(pointsValue), openStatus,panaType(inputDigit)});
                            gamesList.setAdapter(gamesAdapter);
                        }
                    } else if (inputDigit.contains(digit) && matches) {
                        pointsConsumed += pointsValue;
                        if (pointsConsumed>remainingPoints){
                            AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                            break;
                        }
                        else {
                            selectedGames.add(new String[]{inputDigit, String.valueOf(pointsValue), openStatus,panaType(inputDigit)});
                            gamesList.setAdapter(gamesAdapter);
                        }
                    }
                }

                break;
            case 17:
                // Shorter input is refused before the list is touched, so existing rows remain.
                if (digit.length()<3){
                    AppUtils.showInfoSnackbar(binding.root, "Please enter valid panel");
                    return;
                }
                ArrayList<String> tripleList = AppUtils.getTriplesForDigit(digit);
                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);
                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;

                for (String value : tripleList) {
                    pointsConsumed += pointsValue;

                    if (pointsConsumed > remainingPoints) {
                        AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                        break;
                    } else {
                        selectedGames.add(new String[]{value, points, openStatus, panaType(value)});
                        gamesList.setAdapter(gamesAdapter);
                    }
                }

                AppUtils.toggleKeyboard(this, binding.numberInput);
                break;
            case 13:
                position = binding.optionSpinner.getSelectedItemPosition();
                if (position==0){
                    AppUtils.showInfoSnackbar(binding.root, "Please select option first");
                    return;
                }
                // Recomputes the same pair digit that labelled the chosen spinner entry in
                // onCreate.
                String pairNumber = String.valueOf(AppUtils.getPairDigit(position-1));
                ArrayList<String> familyList = AppUtils.getPairsForDigit(pairNumber);
                if (familyList==null){
                    AppUtils.showInfoSnackbar(binding.root,"Null data catched");
                    return;
                }

                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);
                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);
                pointsConsumed = 0;

                for (String value : familyList) {
                    pointsConsumed += pointsValue;

                    if (pointsConsumed > remainingPoints) {
                        AppUtils.showInfoSnackbar(binding.root, getString(R.string.either_one));
                        break;
                    } else {
                        selectedGames.add(new String[]{value, points, openStatus, "Jodi"});
                        gamesList.setAdapter(gamesAdapter);
                    }
                }

                AppUtils.toggleKeyboard(this, binding.numberInput);

                break;
            case 18:
                // Bulk panels rebuild the list from the three choice fields. An empty field
                // matches nothing, because a non-empty digit is never contained in "".
                AppUtils.toggleKeyboard(this, binding.numberInput);

                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);

                singleSelected = singlePanaCheck.isChecked();
                doubleSelected = doublePanaCheck.isChecked();
                tripleSelected = triplePanaCheck.isChecked();

                // Same default as type 6: with no box checked, the single box is checked and the
                // flags are read again.
                if (!singleSelected && !doubleSelected && !tripleSelected) {
                    singlePanaCheck.setChecked(true);
                }

                singleSelected = singlePanaCheck.isChecked();
                doubleSelected = doublePanaCheck.isChecked();
                tripleSelected = triplePanaCheck.isChecked();

                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);

                ArrayList<String> singleList = AppUtils.getSinglePanas();
                ArrayList<String> doubleList = AppUtils.getDoublePanas();
                ArrayList<String> tripleList1 = AppUtils.getTriplePanas();

                String choiceLeft = binding.firstDigitInput.getText().toString();
                String choiceRight = binding.secondDigitInput.getText().toString();
                String choiceJust = binding.thirdDigitInput.getText().toString();

                ArrayList<String> choiceLeftList = new ArrayList<>();
                ArrayList<String> choiceRightList = new ArrayList<>();
                ArrayList<String> choiceJustList = new ArrayList<>();

                // Match each pana's first, second and third digit against the three choice fields
                if (singleSelected){
                    for (String val : singleList) {
                        String val1 = val.substring(0, 1);
                        String val2 = val.substring(1, 2);
                        String val3 = val.substring(2, 3);

                        // A pana goes to at most one list: left when its first digit is chosen,
                        // otherwise right when its second is, otherwise just when its third is.
                        // Example: with left "1" and right "2", "123" goes only to left, while
                        // "324" goes to right.
                        if (choiceLeft.contains(val1))
                            choiceLeftList.add(val);

                        if (choiceRight.contains(val2) && !choiceLeftList.contains(val))
                            choiceRightList.add(val);

                        if (choiceJust.contains(val3) && !choiceLeftList.contains(val) && !choiceRightList.contains(val))
                            choiceJustList.add(val);
                    }
                }

                if (doubleSelected){
                    for (String value1 : doubleList) {
                        String val1 = value1.substring(0, 1);
                        String val2 = value1.substring(1, 2);
                        String val3 = value1.substring(2, 3);

                        if (choiceLeft.contains(val1))
                            choiceLeftList.add(value1);

                        if (choiceRight.contains(val2) && !choiceLeftList.contains(value1))
                            choiceRightList.add(value1);

                        if (choiceJust.contains(val3) && !choiceLeftList.contains(value1) && !choiceRightList.contains(value1))
                            choiceJustList.add(value1);
                    }
                }

                if (tripleSelected){
                    for (String value1 : tripleList1) {
                        String val1 = value1.substring(0, 1);
                        String val2 = value1.substring(1, 2);
                        String val3 = value1.substring(2, 3);

                        if (choiceLeft.contains(val1))
                            choiceLeftList.add(value1);

                        if (choiceRight.contains(val2) && !choiceLeftList.contains(value1))
                            choiceRightList.add(value1);

                        if (choiceJust.contains(val3) && !choiceLeftList.contains(value1) && !choiceRightList.contains(value1))
                            choiceJustList.add(value1);
                    }
                }

                // Joined in left, right, just order, so rows appear grouped by the field that
                // matched and no pana appears twice.
                if (choiceRightList.size()>0){
                    choiceLeftList.addAll(choiceRightList);
                }

                if (choiceJustList.size()>0){
                    choiceLeftList.addAll(choiceJustList);
                }

                // Budget against the whole balance, as in the other expansions. The fields are
                // cleared only when at least one pana matched, so a failed choice keeps the user's
                // input.
                if (choiceLeftList.size() > 0) {
                    int pointsConsumed2 = 0;

                    for (String value1 : choiceLeftList) {
                        pointsConsumed2 += pointsValue;

                        if (pointsConsumed2 > remainingPoints) {
                            AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                            break;
                        } else {
                            selectedGames.add(new String[]{value1, String.valueOf(pointsValue), openStatus, panaType(value1)});
                            gamesList.setAdapter(gamesAdapter);
                        }
                    }

                    binding.firstDigitInput.getText().clear();
                    binding.secondDigitInput.getText().clear();
                    binding.thirdDigitInput.getText().clear();
                    binding.firstDigitInput.requestFocus();
                }
                else
                    AppUtils.showInfoSnackbar(binding.root, "Given choice panels aren't available");

                break;
            case 19:
                AppUtils.toggleKeyboard(this, binding.numberInput);

                selectedGames.clear();
                gamesList.setAdapter(gamesAdapter);

                pointsValue = Integer.parseInt(points);
                remainingPoints = Integer.parseInt(balanceText);

                String leftChoiceText = binding.firstDigitInput.getText().toString();
                String rightChoiceText = binding.secondDigitInput.getText().toString();

                ArrayList<String> leftChoiceList = new ArrayList<>();
                ArrayList<String> rightChoiceList = new ArrayList<>();

                String leftVal;
                String rightVal;

                // All jodis 00-99 whose left or right digit was chosen
                for (i = 0; i<100; i++){
                    String jodi = String.valueOf(i);

                    if (i<10){
                        rightVal = String.valueOf(i);
                        jodi = RequestSigner.prefix("0",jodi);
                        leftVal = "0";
                    }
                    else {
                        leftVal = jodi.substring(0,1);
                        rightVal = jodi.substring(1,2);
                    }

                    if (leftChoiceText.contains(leftVal))
                        leftChoiceList.add(jodi);

                    // A jodi picked by its left digit is not added again by its right digit, so
                    // each jodi appears once. Left matches come first.
                    if (rightChoiceText.contains(rightVal) && !leftChoiceList.contains(jodi))
                        rightChoiceList.add(jodi);
                }

                if (!rightChoiceList.isEmpty())
                    leftChoiceList.addAll(rightChoiceList);

                if (!leftChoiceList.isEmpty()) {
                    int pointsConsumed2 = 0;

                    for (String value1 : leftChoiceList) {
                        pointsConsumed2 += pointsValue;

                        if (pointsConsumed2 > remainingPoints) {
                            AppUtils.showInfoSnackbar(binding.root, getString(R.string.additional_points));
                            break;
                        } else {
                            selectedGames.add(new String[]{value1, String.valueOf(pointsValue), openStatus, "Jodi"});
                            gamesList.setAdapter(gamesAdapter);
                        }
                    }

                    binding.firstDigitInput.getText().clear();
                    binding.secondDigitInput.getText().clear();
                    binding.firstDigitInput.requestFocus();
                }
                else
                    AppUtils.showInfoSnackbar(binding.root, "Given choice jodis aren't available");

                break;
            default:
                break;
        }
        // Recomputed from all current rows, whichever branch ran. Example: balance "500" and rows
        // totalling 60 show "₹440".
        int totalPoints=0;

        int i = 0;
        while (i < selectedGames.size()){
            totalPoints = totalPoints + Integer.parseInt(selectedGames.get(i)[1]);
            i++;
        }

        int balepts = Integer.parseInt(balanceText);
        String bx = "₹" + (balepts - totalPoints);
        binding.balanceView.setText(bx);

        // An empty list hides the status, summary and proceed views and marks the summary for a
        // fresh fade-in next time.
        if (selectedGames.size()<=0){
            listAnimState = -1;
            Animation downfadeout = AnimationUtils.loadAnimation(activity, R.anim.downfadeout);
            binding.statusView.startAnimation(downfadeout);
            binding.statusView.setVisibility(View.GONE);
            binding.summaryView.setVisibility(View.GONE);
            binding.proceedLayout.setVisibility(View.GONE);
        }
        else {
            binding.pendingLayout.setVisibility(View.GONE);
            if (listAnimState == -1){
                binding.summaryView.setVisibility(View.VISIBLE);
                ObjectAnimator ma = ObjectAnimator.ofFloat(binding.summaryView, View.ALPHA, 0f, 1f);
                ma.setDuration(animDuration);
                ma.start();
                listAnimState = 1;
            }

            // The summary panel appears only once there are more than two rows. It must be
            // INVISIBLE, the state resetGames leaves it in, for the reveal to run.
            if ((selectedGames.size() > 2) && binding.summaryPanel.getVisibility() == View.INVISIBLE){
                binding.summaryPanel.setVisibility(View.VISIBLE);
                Animation rightfadein = AnimationUtils.loadAnimation(activity, R.anim.rightfadein);
                binding.summaryPanel.startAnimation(rightfadein);
            }

            Animation upfadein;
            // The status line slides up when it is first shown and otherwise replays the notfade
            // animation on each update.
            if (binding.statusView.getVisibility() == View.GONE){
                upfadein = AnimationUtils.loadAnimation(activity, R.anim.upfadein);
                binding.statusView.startAnimation(upfadein);
                binding.statusView.setVisibility(View.VISIBLE);
            } else {
                upfadein = AnimationUtils.loadAnimation(activity, R.anim.notfade);
                binding.statusView.startAnimation(upfadein);
            }

            // Totals of one digit are formatted with pattern "00" and totals of two digits with
            // "0". Longer totals are shown as they are.
            String digx = "00";
            String value = String.valueOf(totalPoints);
            if (String.valueOf(totalPoints).length()==1)
                value = NumberFormatter.format(totalPoints,digx);
            if (String.valueOf(totalPoints).length()==2)
                value = NumberFormatter.format(totalPoints, "0");
            binding.statusView.setText("|  Games : " + selectedGames.size() + ", Points : " + value + "  |");
            binding.proceedLayout.setVisibility(View.VISIBLE);
        }

        // Runs after every branch that did not return early, so a refused entry keeps its text and
        // an accepted one is cleared.
        digitInput.getText().clear();
        pointsInput.getText().clear();
        digitInput.requestFocus();
    }

    /**
     * Sets the three pana boxes from their stored flags, but only while panaLayout is visible.
     * Callers must show the layout first, as onCreate does for types 6 and 18. If no stored flag
     * is set, the single and double boxes are both checked.
     */
    public final void restoreCheckboxes(){
        if (binding.panaLayout.getVisibility() == View.VISIBLE) {
            binding.singlePanaBox.setChecked(AppUtils.getBooleanPref(activity,"spchk"));
            binding.doublePanaBox.setChecked(ViewFinder.prefs(activity).getBoolean("dpchk",false));
            binding.triplePanaBox.setChecked(ViewFinder.prefs(activity).getBoolean("tpchk",false));

            if (!binding.singlePanaBox.isChecked() && !binding.doublePanaBox.isChecked() && !binding.triplePanaBox.isChecked()) {
                binding.singlePanaBox.setChecked(true);
                binding.doublePanaBox.setChecked(true);
            }
        }
    }

    /**
     * Sends every row as a JSON object in one request with id 1. A JSONException stops adding
     * rows, and whatever array was built so far is still sent.
     */
    public final void submitGames(){
        String mobileNumber = AppUtils.getMobileNumber(activity);
        JSONArray array = new JSONArray();
        try {
            for (String[] game : selectedGames) {
                JSONObject o = new JSONObject();
                o.put("amount", game[1]);
                o.put("type", game[3]);
                o.put("gmnumber", game[0]);
                // Example: game name "G" with session "Open" gives gmname "G - Open". The session
                // comes from each row's own slot, set when the row was added.
                o.put("gmname", gameName + " - " + game[2]);

                array.put(o);
            }
        }catch (JSONException ignored) {}

        // The packet order is the seed list, the action name, the mobile number, the token, a
        // fixed key and then the rows JSON. The list is turned into a parameter array and
        // encrypted like the request from onCreate.
        ArrayList<String> packets = AppUtils.getSeedList();
        packets.add("addgames");
        packets.add(mobileNumber);
        packets.add(AppState.token);
        packets.add("ssionKey");
        packets.add(array.toString());
        String encryptedSeed = AppUtils.encryptPayload(AppUtils.buildParamArray(packets));
        ApiRequest apiRequest = new ApiRequest(activity, this);
        apiRequest.send(1, encryptedSeed);
    }

    /**
     * Empties the row list and returns the screen to its no-rows state. The balance view falls
     * back to balanceText, which a successful submit has already reduced. The pending layout is
     * shown only when a spinner option is selected.
     */
    public final void resetGames(){
        selectedGames.clear();
        listAnimState =-1;
        binding.balanceView.setText("₹"+balanceText);
        if (binding.optionSpinner.getSelectedItemPosition()!=0)
            binding.pendingLayout.setVisibility(View.VISIBLE);

        // Re-setting the adapter on the now empty list makes the row view redraw empty.
        binding.gamesListView.setAdapter(gamesAdapter);
        binding.submitButton.setEnabled(true);
        binding.summaryView.setVisibility(View.GONE);
        binding.proceedLayout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, which is the state addGames checks before revealing the
        // panel again.
        binding.summaryPanel.setVisibility(View.INVISIBLE);
        // The status view is animated out only when it was visible, so an already hidden view is
        // left alone.
        if (binding.statusView.getVisibility() == View.VISIBLE){
            binding.statusView.setVisibility(View.GONE);
            Animation downfadeout = AnimationUtils.loadAnimation(activity, R.anim.downfadeout);
            binding.statusView.startAnimation(downfadeout);
        }
    }

    /**
     * True only when all three choice fields are empty. onClick uses it for type 18.
     */
    public final boolean allChoiceFieldsEmpty(){
        String value1 = binding.firstDigitInput.getText().toString();
        String value2 = binding.secondDigitInput.getText().toString();
        String value3 = binding.thirdDigitInput.getText().toString();

        return value1.isEmpty() && value2.isEmpty() && value3.isEmpty();
    }

    /**
     * Checks only the first two choice fields, since type 19 hides the third. True only when both
     * are empty.
     */
    public final boolean choiceFieldsEmpty(){
        String value1 = binding.firstDigitInput.getText().toString();
        String value2 = binding.secondDigitInput.getText().toString();

        return value1.isEmpty() && value2.isEmpty();
    }

    /**
     * Dismisses any open dialog, toggles the keyboard and replaces this screen with the options
     * screen. The slide transition is set after finish, so it applies to leaving this activity.
     */
    public final void returnToOpts(){
        if (null != confirmDialog)
            confirmDialog.dismiss();
        AppUtils.toggleKeyboard(this, binding.numberInput);

        startActivity(new Intent(this,opts.class));
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Returns the kind of list that holds the value, checking single, double and triple in turn so
     * that a later match wins. A value in none of them gives the four-letter string "null", not a
     * null reference, and that string is what gets submitted as the row type.
     */
    public static String panaType(String digit){
        String panelType = "null";
        if (AppUtils.getSinglePanas().contains(digit)){
            panelType = "Single Pana";
        }
        if (AppUtils.getDoublePanas().contains(digit)){
            panelType = "Double Pana";
        }
        if (AppUtils.getTriplePanas().contains(digit)){
            panelType = "Triple Pana";
        }

        return panelType;
    }

    /**
     * Static so listeners holding the activity can call it. It empties the pending list, sets the
     * summary adapter on pendingList again so it redraws empty, and hides the pending layout.
     */
    public static void clearPending(gpoint activity){
        activity.pendingGames.clear();
        activity.binding.pendingList.setAdapter(activity.summaryAdapter);
        activity.binding.pendingLayout.setVisibility(View.GONE);
    }
}
