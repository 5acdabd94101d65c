/*
 * Runs a bet-entry form. onCreate styles the views and hands this activity, with a numeric code,
 * to shared click, editor, text-watcher and focus listener classes. It fills a five-entry
 * game-type spinner and reads the balance and game name from preferences. Entries live in items,
 * shown through pointsAdapter. A submission reply comes back through onResponse, which clears the
 * form and stores the balance on success. onError reports failures, and onConfirm acts on a dialog
 * answer according to mode.
 */
package og.newlife;

import app.listeners.BackPressHandler;

import databinding.GamePointLayoutBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners2.FocusValidationListener;
import app.listeners2.GamePointClickListener;
import app.listeners2.GamePointEditorActionListener;
import app.listeners2.GamePointTextWatcher;
import app.listeners2.SpinnerSelectListener;

import app.ui.ChoiceAdapter;
import app.ui.PointsAdapter;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import androidx.core.content.res.ResourcesCompat;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;
import og.newlife.modals.stargametypes;

public class starlinegamepoint extends BaseActivity implements DialogAnswerCallback, ResponseCallback {

    public GamePointLayoutBinding binding;
    public starlinegamepoint activity;
    public String balance;
    /** The same value as balance, as GamePointClickListener reads it. */
    public String availablePoints;
    public PointsAdapter pointsAdapter;
    public static  final int DEFAULT_INDEX =0;

    /**
     * Raw list shared with pointsAdapter. The form is emptied by clearing it and setting the
     * adapter on the recycler again.
     */
    public final ArrayList items = new ArrayList<>();
    public boolean ready = false;

    public boolean paused = false;
    /**
     * When it is non-null on a successful reply, it replaces balance. When it is null, the old
     * balance is stored again unchanged.
     */
    public String pendingBalance;

    public String gameName;
    public Timer timer;
    /**
     * Can be null. onError and onResponse click it only when it is set.
     */
    public TextView balanceView;

    public boolean showingDialog = false;
    public boolean hasSelection = false;
    public boolean keyboardVisible = false;
    /**
     * onConfirm reads this value: -1 clears the entries, 0 closes the screen, and any other value
     * makes a positive answer do nothing.
     */
    public int mode =-1;

    @Override
    public final void attachBaseContext(Context newBase)
    {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = AppState.scale;

        applyOverrideConfiguration(configuration);

        super.attachBaseContext(newBase);
    }
    @Override
    public final void onError(String res) {

        // The click fires before the snackbar on every error, just as it does for a reply with
        // identifier 1.
        if (balanceView != null) balanceView.performClick();
        AppUtils.showErrorSnackbar(binding.rootLayout, "err: " + res);
    }

    @Override
    public final void onResponse(response r,int identifier) {
        // Only identifier 1 is handled; a reply with any other identifier is ignored.
        if(identifier==1){
        if (balanceView != null) balanceView.performClick();
        if("success".equals(r.getStatus())) {
            AppUtils.showWarningSnackbar(binding.rootLayout, r.getResponse());
            binding.submitButton.setText("Submit Games");
            binding.summaryText.setText("| Games : 0 , Points : 00 |");
            binding.confirmLayout.setVisibility(View.GONE);

            if (pendingBalance != null) {
                balance = pendingBalance;
            }
            // The value is saved under the key "bal", the key onCreate reads the balance from.
            AppUtils.savePref(activity, 1, "bal", balance);
            availablePoints = balance;

            items.clear();
            // Setting the same adapter again makes the recycler redraw the list, which is now
            // empty.
            binding.betsRecycler.setAdapter(pointsAdapter);
            binding.listContainer.setVisibility(View.GONE);
        } else {
            AppUtils.showErrorSnackbar(binding.rootLayout, r.getResponse());
        }

    }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GamePointLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity =this;

        // Written on every creation, before any view setup runs.
        AppUtils.savePref(this, 1, "loadstatus", "yes" );

        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_back,0,0,0);
        binding.headerLayout.setBackground(activity.getDrawable(R.drawable.shade));
        binding.submitButton.setBackground(activity.getDrawable(R.drawable.wallet));

        Typeface font = ResourcesCompat.getFont(activity, R.font.jost_book);

        binding.titleText.setTypeface(font);

        binding.secondaryButton.setTypeface(font);

        binding.submitButton.setTypeface(font);

        binding.headerText.setTypeface(font);

        binding.labelText.setTypeface(font);
        binding.footerText.setTypeface(font);
        binding.secondCheckBox.setTypeface(font);
        binding.firstCheckBox.setTypeface(font);
        binding.thirdCheckBox.setTypeface(font);

        // default look and labels of the bet form
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.selectorLayout.setBackground(binding.selectorLayout.getContext().getDrawable(2131165925));
        binding.digitInput.setBackground(binding.selectorLayout.getContext().getDrawable(2131165497));
        binding.pointsInput.setBackground(binding.selectorLayout.getContext().getDrawable(2131165497));
        binding.secondaryButton.setBackground(binding.rootLayout.getContext().getDrawable(2131165393));
        binding.secondCheckBox.setText(binding.rootLayout.getContext().getString(2131820851));
        binding.firstCheckBox.setText(binding.rootLayout.getContext().getString(2131820642));
        binding.thirdCheckBox.setText(binding.rootLayout.getContext().getString(2131820861));

        if(!AppUtils.isDarkMode(activity)){
            starlinegamepoint.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);}

        // Each GamePointClickListener gets its own code: title 0, reset 1, selector 2, confirm 3,
        // secondary 4 and submit 5. The code tells the listener which view was clicked.
        binding.titleText.setOnClickListener(new GamePointClickListener (this,0));

        binding.betsRecycler.setNestedScrollingEnabled(false);

        binding.betsRecycler.setLayoutManager(new LinearLayoutManager(activity));

        pointsAdapter = new PointsAdapter(activity,items);
        binding.betsRecycler.setAdapter(pointsAdapter);

        binding.resetLayout.setOnClickListener(new GamePointClickListener (this,1));

        binding.selectorLayout.setOnClickListener(new GamePointClickListener (this,2));

        // The editor-action codes here are 0 for points and 1 for digits, while the text-watcher
        // codes below are the other way round: 0 for digits and 1 for points.
        binding.pointsInput.setOnEditorActionListener(new GamePointEditorActionListener (this,0));

        binding.digitInput.setOnEditorActionListener(new GamePointEditorActionListener (this,1));

        binding.confirmLayout.setOnClickListener(new GamePointClickListener (this,3));

        binding.secondaryButton.setOnClickListener(new GamePointClickListener (this,4));

        binding.digitInput.addTextChangedListener(new GamePointTextWatcher (this,0));

        binding.pointsInput.addTextChangedListener(new GamePointTextWatcher (this,1));

        binding.pointsInput.setOnFocusChangeListener(new FocusValidationListener (1,this));

        // Entries are added in spinner order, so they take positions 0 to 4, starting with "Single
        // Digit".
        ArrayList<stargametypes> spinneritem = new ArrayList<>();

        stargametypes s1=new stargametypes();
        s1.setType("Single Digit");
        s1.setImage(R.drawable.starline_sd);
        spinneritem.add(s1);

        stargametypes s2=new stargametypes();
        s2.setType("All Panels");
        s2.setImage(R.drawable.allpanels);
        spinneritem.add(s2);

        stargametypes s3=new stargametypes();
        s3.setType("Sp Dp Tp");
        s3.setImage(R.drawable.spdptp);
        spinneritem.add(s3);

        stargametypes s4=new stargametypes();
        s4.setType("Sp Motor");
        s4.setImage(R.drawable.spdpmotor);
        spinneritem.add(s4);

        stargametypes s5=new stargametypes();
        s5.setType("Dp Motor");
        s5.setImage(R.drawable.fav);
        spinneritem.add(s5);

        ChoiceAdapter sa= new ChoiceAdapter(activity,spinneritem,2);

        binding.gameTypeSpinner.setAdapter(sa);
        binding.gameTypeSpinner.setOnItemSelectedListener(new SpinnerSelectListener (3,this));

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 22));

        // Falls back to "0" when no balance is stored. availablePoints starts out equal to it.
        balance = PreferenceManager.getDefaultSharedPreferences(activity).getString("bal", "0");
        availablePoints = balance;
        gameName = AppUtils.getStringPref(activity, "sgname");
        binding.titleText.setText(  "Starline - "+gameName);

        // Reads the preference again instead of using balance, but the result is the same; a
        // stored "1500" shows as "₹1500".
        binding.balanceText.setText(""+"₹" + PreferenceManager.getDefaultSharedPreferences(activity).getString("bal", "0"));

        binding.submitButton.setOnClickListener(new GamePointClickListener (this,5));

        // When "showagm" is true, the button shows. Otherwise it stays hidden unless the "aga"
        // value is zero or less; for example, aga 3 hides it and aga 0 shows it.
        if (AppUtils.getBooleanPref(activity,"showagm")){
            binding.secondaryButton.setVisibility(View.VISIBLE);
        }else{
       binding.secondaryButton.setVisibility(View.GONE);
        if(AppUtils.getIntPref(activity,"aga")<=0){
            binding.secondaryButton.setVisibility(View.VISIBLE);
        }
        }

    }

    @Override
    public final void onConfirm(boolean visible) {
        // A negative answer (visible false) does nothing.
        if (visible) {
            if (mode != -1) {
                if (mode == 0) {
                    finish();
                    overridePendingTransition(R.anim.stay, R.anim.slide_down);
                }
            } else {
                // Clearing resets the form as a submission does, but the balance text goes back to
                // the current balance instead of saving anything.
                items.clear();
                binding.listContainer.setVisibility(View.GONE);
                binding.resetLayout.setVisibility(View.INVISIBLE);
                binding.betsRecycler.setAdapter(pointsAdapter);
                binding.digitInput.requestFocus();
                binding.balanceText.setText("₹" + balance);
                binding.summaryText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.highlight));
                binding.confirmLayout.setVisibility(View.GONE);

                // The keyboard is forced open after focus moves to digitInput, so the user can
                // type the next digit straight away.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }

        }
    }
}
