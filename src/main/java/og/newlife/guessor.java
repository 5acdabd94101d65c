/*
 * Runs the guess screen: onCreate wires the views to listener objects, then sends two signed
 * ApiRequest calls whose replies return to onResponse by type (1 fills the game spinner, 2 applies
 * the registration check). The registration reply shows either the register form or the post
 * button, then calls loadMessagesSince, which hands its animation and timestamp to
 * GuessListCallback. Search goes out through searchGuess to CompatWrapper type 24, and a confirmed
 * dialog reaches onConfirm, which sends the registration. The static helpers change the inputs of
 * the shared CustomDialog held in dialog.
 */
package og.newlife;

import network.ApiRequest;

import dialogs.CustomDialog;

import app.binding.ActivityGuessorBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.listeners.BackPressHandler;
import app.listeners2.EditorActionListener;
import app.listeners2.SpinnerSelectListener;
import app.listeners2.GuessDialogClickListener;
import app.listeners2.GuessorInputWatcher;
import app.listeners2.GuessorRequestCallback;
import app.compat.CompatWrapper;

import app.listeners2.GuessListCallback;

import app.ui.GuessMsgAdapter;
import app.ui.TextItemAdapter;

import requests.RequestSigner;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;

import callbacks.DialogAnswerCallback;

import base.BaseActivity;

import network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import og.newlife.modals.games;
import og.newlife.modals.guessmsg;
import og.newlife.modals.response;

/**
 * ResponseCallback gives onResponse and onError for the ApiRequest calls, and DialogAnswerCallback
 * gives onConfirm for the dialog's answer.
 */
public class guessor extends BaseActivity implements callbacks.ResponseCallback, DialogAnswerCallback {

    /**
     * Copies the incoming configuration and replaces its font scale with AppState.scale, so text
     * size follows the app's setting and not the system's; the override is applied before the base
     * context is attached, because an override configuration must be set before resources are
     * first used.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = AppState.scale; // Force your scale
        applyOverrideConfiguration(configuration); // Apply the override
        super.attachBaseContext(newBase);
    }
    // Static base value
    public static final int DEFAULT_VALUE = 0;


    /**
     * DEFAULT_VALUE doubles as the first index into hintParts and as the code passed to
     * GuessorRequestCallback on registration.
     */
    // Time stamp of the last message shown, sent to load only newer ones; "x": load all afresh.
    public String lastTimestamp = "x";
    public String selectedGame;
    public boolean enabled=true;

    // View binding
    public ActivityGuessorBinding binding;
    // App state
    public String mobileNumber;
    public guessor activity;

    // Manage guess mode
    private static final int MODE_UNKNOWN = -1;
    private static final int MODE_NOT_REGISTERED = 0;
    public GuessMsgAdapter gamesAdapter;

    /**
     * onConfirm only sends a registration while mode equals MODE_NOT_REGISTERED; from the starting
     * value -1 a confirmation does nothing.
     */
    public int mode = MODE_UNKNOWN; // -1 = unknown, 0 = not registered
    /**
     * The "guessorViewMsg" value split on ':'; stays null when that value is absent.
     */
    public String[]  hintParts;
    public CustomDialog dialog ;
    /**
     * Backs gamesAdapter, the adapter that onCreate attaches to the guess list.
     */
    public final ArrayList<guessmsg.msg> gameList = new ArrayList<>();
    /**
     * Game subnames from the type-1 reply, in reply order; the spinner shows them after its "All
     * Games" entry.
     */
    public final ArrayList<String> subnameList = new ArrayList<>();
    public final ArrayList<String> resultList = new ArrayList<>();
    /** The guess text the post dialog builds, sent by GuessSubmitListener. */
    public String pendingText = "";
    /** The same value as mobileNumber, as GuessSubmitListener reads it. */
    public String userId;
    /** Search results (CompatWrapper type 24) and their adapter. */
    public final ArrayList<guessmsg.msg> items = new ArrayList<>();
    public GuessMsgAdapter adapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Initialize binding
        binding = ActivityGuessorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Code 11 tells the shared back-press handler which screen it is serving.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 11));


        // Initialize basic variables
        activity= this;
        mobileNumber = AppUtils.getMobileNumber(this);
        // Both fields hold the same number, read once here.
        userId = mobileNumber;
        dialog = new CustomDialog(activity);
        // A window feature must be requested before the dialog's content is set, so this comes
        // straight after construction.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // In light mode the status bar gets dark icons so they stay visible on a light background.
        if (!AppUtils.isDarkMode(activity)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        binding.backButton.setOnClickListener(new GuessDialogClickListener(this, GuessDialogClickListener.BACK));
        // Example: "Title:Info:Agree" splits into three parts, used below for title, info and
        // checkbox; "Title:Info:" gives only two, since split drops trailing empty strings.
        String hintMsg = AppUtils.getDataValue("guessorViewMsg");
        if (hintMsg!=null) {
             hintParts = hintMsg.split(":");
        }
        // With fewer parts the form keeps its own texts.
        if (hintParts != null && hintParts.length >= 3) {
            binding.titleText.setText(hintParts[DEFAULT_VALUE]);
            binding.infoText.setText(hintParts[1]);
            binding.agreeCheckBox.setText(hintParts[2]);
        }
        //Recycleview default layout

        gamesAdapter = new GuessMsgAdapter(activity, gameList);
        adapter = new GuessMsgAdapter(activity, items);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        (mLayoutManager).setStackFromEnd(true);
        RecyclerView recyclerView = binding.guessList;
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The guess list starts on gamesAdapter; adapter over items is built above but not
        // attached here.
        binding.guessList.setAdapter(gamesAdapter);
        binding.searchInput.setOnEditorActionListener(new EditorActionListener(this,1));
        binding.searchButton.setOnClickListener(new GuessDialogClickListener(this, GuessDialogClickListener.MORE));
        binding.searchInput.addTextChangedListener(new GuessorInputWatcher(this,0));
        binding.clearButton.setOnClickListener(new GuessDialogClickListener(this, GuessDialogClickListener.SEARCH_GO));

        binding.sendButton.setOnClickListener(new GuessDialogClickListener(this, GuessDialogClickListener.RESET));


        // Hidden again by the type-2 reply or by onError; the type-1 reply leaves it as it is.
        binding.progressBar.setVisibility(View.VISIBLE);
        // This local list, not the field items: seed values plus the "main" tag and the number,
        // signed with the session token and sent as request type 1.
        ArrayList<String> items = AppUtils.getSeedList();
        items.add("main");
        items.add(AppUtils.getMobileNumber(activity));
        String signedParams = RequestSigner.signParams(items, AppState.token, "ssionKey",items);
        new ApiRequest(activity,this).execute(1,signedParams);






        // Sent right after the type-1 request, so the two replies may reach onResponse in either
        // order.
        checkRegistration();

        binding.registerView.setOnClickListener(new GuessDialogClickListener(this, GuessDialogClickListener.SHOW_SPINNER));
        binding.nameInput.addTextChangedListener(new GuessorInputWatcher(this,1));
        binding.confirmButton.setOnClickListener(new GuessDialogClickListener(this, GuessDialogClickListener.OPEN_REGISTER_DIALOG));
        binding.cancelButton.setOnClickListener(new GuessDialogClickListener(this, GuessDialogClickListener.OPEN_POST_DIALOG));

        // The spinner's selection goes to SpinnerSelectListener with code 1.
        binding.gameSpinner.setOnItemSelectedListener(new SpinnerSelectListener(1,this));

    }
    /**
     * Issues request type 2. onResponse case 2 shows the register form or the post button from
     * that reply and loads the messages.
     */
    public final void checkRegistration() {

        binding.progressBar.setVisibility(View.VISIBLE);

        // Same signed seed-list pattern as the type-1 request, tagged "guessorregcheck".
        ArrayList<String> paramsList = AppUtils.getSeedList();
        paramsList.add("guessorregcheck");
        paramsList.add(AppUtils.getMobileNumber(activity));
        String signedParams = RequestSigner.signParams(paramsList, AppState.token, "ssionKey",paramsList);

        new ApiRequest(activity,this).execute(2,signedParams);



    }


    /**
     * Both fades are added with play() and no ordering, so they run together over 250 ms: the send
     * button dims to 0.3 alpha while the progress view fades in. The set and the timestamp go to
     * GuessListCallback.
     */
    public final void loadMessagesSince(String since){
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.sendButton, View.ALPHA, 1f, 0.3f)
                .setDuration(250));
        animatorSet.play(ObjectAnimator.ofFloat(binding.sendProgress, View.ALPHA, 0f, 1f)
                .setDuration(250));

        animatorSet.start();
        // Made visible right after the fade starts; its alpha starts at 0, so it appears through
        // the fade and not all at once.
        binding.sendProgress.setVisibility(View.VISIBLE);

        ApiClient.getInstance();
        // since goes both into the request and into the callback, so the reply is read against the
        // timestamp it was asked for; "x" asks for every message.
        ApiClient.createApi().getnewMsg( "0123456789",AppState.token, mobileNumber, since).enqueue(new GuessListCallback(this,animatorSet,since));




    }

    /**
     * Shows progress and disables the send button until the reply is handled by CompatWrapper with
     * code 24; the query is trimmed first, so "  abc " is sent as "abc".
     */
    public final void searchGuess(String query) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.sendButton.setEnabled(false);
        ApiClient.getInstance();
        ApiClient.createApi().search_guess("0123456789", AppState.token, mobileNumber, query.trim()).enqueue(new CompatWrapper(24, this));
    }

    @Override
    public final void onResponse(response response, int type) {
        // Type 0 is ignored. Type 1 rebuilds the spinner. Type 2 applies the registration check.
        switch (type){
            case 0:


                return;

            case 1:

                if (response.getStatus().equals("success")) {

                    // Cleared first, so a repeated type-1 reply replaces the subnames and does not
                    // add them a second time.
                    subnameList.clear();

                    ArrayList<String> spinItems = new ArrayList<>();
                    // Position 0 is "All Games", so spinner position n maps to subnameList.get(n -
                    // 1); with subnames [A, B] the spinner shows [All Games, A, B] and position 2
                    // is B.
                    spinItems.add("All Games");

                    List<games> foundGames1 = (List<games>) AppUtils.parseGameList(response.getResponse());
                    for (games gmos : foundGames1) {

                        subnameList.add(gmos.getSubname());



                    }
                    spinItems.addAll(subnameList);
                    TextItemAdapter adapter = new TextItemAdapter(spinItems);
                    ((AppCompatSpinner)binding.gameSpinner).setAdapter(adapter);

                } else {
                    // On any status other than "success", the spinner keeps its earlier adapter
                    // and the error is shown on the root view.
                    RequestSigner.showError(response,binding.getRoot());
                }

                return;

            case 2:

                // Hidden before the status is checked, so both outcomes end the loading state.
                binding.progressBar.setVisibility(View.GONE);
                // A registered guessor gets the post button instead of the register form; the
                // messages load for everyone.
                boolean registered = response.getStatus().equals("success");
                binding.registerScroll.setVisibility(registered ? View.GONE : View.VISIBLE);
                binding.cancelButton.setVisibility(registered ? View.VISIBLE : View.GONE);
                // The first call passes the initial "x", so every message loads.
                loadMessagesSince(lastTimestamp);
                return;

        }

    }

    @Override
    public final void onError(String errorMessage) {
        // Hides the progress bar after logging; the send button is not touched here.
        RequestSigner.logError("err: ", errorMessage, binding.getRoot());



        binding.progressBar.setVisibility(View.GONE);

    }

    /**
     * b is true for a confirmed dialog. The name is sent exactly as typed, without trimming, and
     * GuessorRequestCallback receives code DEFAULT_VALUE (0) with the reply.
     */
    @Override
    public final void onConfirm(boolean b) {

        if(b) {
            if (mode == MODE_NOT_REGISTERED) {
                String name = binding.nameInput.getText().toString();

                binding.progressBar.setVisibility(View.VISIBLE);
                ApiClient.getInstance();
                ApiClient.createApi()
                        .guessorReg("0123456789", AppState.token,
                                mobileNumber, name)
                        .enqueue(new GuessorRequestCallback(this,DEFAULT_VALUE));
            }
        }
    }
    // Method to toggle fields enabled state
    public final void setFieldsEnabled(boolean enabled) {
        if (dialog != null) {
            EditText etName = dialog.findViewById(R.id.g1);
            EditText etNumber = dialog.findViewById(R.id.g2);
            EditText etUri = dialog.findViewById(R.id.g3);
            EditText etAddress = dialog.findViewById(R.id.g4);
            EditText etUri1 = dialog.findViewById(R.id.g5);
            EditText etNumber1 = dialog.findViewById(R.id.g6);
            EditText etNumber2 = dialog.findViewById(R.id.g7);
            EditText etNumber3 = dialog.findViewById(R.id.g8);
            EditText etName1 = dialog.findViewById(R.id.g10);
            EditText etNumber11 = dialog.findViewById(R.id.g11);
            EditText etNumber12 = dialog.findViewById(R.id.g12);
            EditText etNumber13 = dialog.findViewById(R.id.g13);
            EditText etName2 = dialog.findViewById(R.id.v6);

            TextView dob = dialog.findViewById(R.id.editTextDate);
            Spinner spinner1 = dialog.findViewById(R.id.spinnerYear);
            Spinner spinner2 = dialog.findViewById(R.id.spinnerMonth);
            Spinner spinner3 = dialog.findViewById(R.id.spinnerDay);

            // Set enabled state accordingly
            if (dob != null) dob.setEnabled(enabled);

            if (spinner1 != null) spinner1.setEnabled(enabled);
            if (spinner2 != null) spinner2.setEnabled(enabled);
            if (spinner3 != null) spinner3.setEnabled(enabled);

            if (etName != null) etName.setEnabled(enabled);
            if (etNumber != null) etNumber.setEnabled(enabled);
            if (etUri != null) etUri.setEnabled(enabled);
            if (etAddress != null) etAddress.setEnabled(enabled);
            if (etUri1 != null) etUri1.setEnabled(enabled);
            if (etNumber1 != null) etNumber1.setEnabled(enabled);
            if (etNumber2 != null) etNumber2.setEnabled(enabled);
            if (etNumber3 != null) etNumber3.setEnabled(enabled);
            if (etName1 != null) etName1.setEnabled(enabled);
            if (etNumber11 != null) etNumber11.setEnabled(enabled);
            if (etNumber12 != null) etNumber12.setEnabled(enabled);
            if (etNumber13 != null) etNumber13.setEnabled(enabled);
            if (etName2 != null) etName2.setEnabled(enabled);
        }
        }
    /**
     * Collapses the dialog's bottom sheet and hides the inputs g5 to g8. Lookups here are not
     * null-checked, so the dialog must contain design_bottom_sheet and g5 to g8;
     * BottomSheetBehavior.from throws if that view has no bottom-sheet behavior.
     */
    public static void hideExtraFields(CustomDialog dialog) {
        EditText edit1 = dialog.findViewById(R.id.g5);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        edit1.setVisibility(View.GONE);
        dialog.findViewById(R.id.g5).setVisibility(View.GONE);
        dialog.findViewById(R.id.g6).setVisibility(View.GONE);
        dialog.findViewById(R.id.g7).setVisibility(View.GONE);
        dialog.findViewById(R.id.g8).setVisibility(View.GONE);
    }
  /**
   * For each of g1 to g8 and g10 to g13 that exists, replaces all input filters with one
   * LengthFilter(limit), clears the text and sets hint. Example: with limit 4, typing "12345"
   * keeps "1234". Unlike setFieldsEnabled, v6, the date view and the spinners are left alone.
   * Nothing happens when screen.dialog is null.
   */
  public static void applyInputLimits(guessor screen, int limit, String hint) {

        if (screen.dialog != null) {
            EditText etName = screen.dialog.findViewById(R.id.g1);
            EditText etNumber = screen.dialog.findViewById(R.id.g2);
            EditText etUri = screen.dialog.findViewById(R.id.g3);
            EditText etAddress = screen.dialog.findViewById(R.id.g4);

            EditText etUri1 = screen.dialog.findViewById(R.id.g5);
            EditText etNumber1 = screen.dialog.findViewById(R.id.g6);
            EditText etNumber2 = screen.dialog.findViewById(R.id.g7);
            EditText etNumber3 = screen.dialog.findViewById(R.id.g8);

            EditText etName1 = screen.dialog.findViewById(R.id.g10);
            EditText etNumber11 = screen.dialog.findViewById(R.id.g11);
            EditText etNumber12 = screen.dialog.findViewById(R.id.g12);
            EditText etNumber13 = screen.dialog.findViewById(R.id.g13);
            if (etName != null) {
                // setFilters replaces the whole filter array, so any earlier limit on this field
                // is dropped, not combined.
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etName.getText().clear();
                etName.setHint(hint);
            }
            if (etNumber != null) {
                etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etNumber.getText().clear();
                etNumber.setHint(hint);

            }
            if (etUri != null) {
                etUri.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etUri.getText().clear();
                etUri.setHint(hint);
            }

            if (etAddress != null) {
                etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etAddress.getText().clear();
                etAddress.setHint(hint);
            }

            if (etUri1 != null) {
                etUri1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etUri1.getText().clear();
                etUri1.setHint(hint);
            }

            if (etNumber1 != null) {
                etNumber1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etNumber1.getText().clear();
                etNumber1.setHint(hint);

            }
            if (etNumber2 != null) {
                etNumber2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etNumber2.getText().clear();
                etNumber2.setHint(hint);

            }
            if (etNumber3 != null) {
                etNumber3.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etNumber3.getText().clear();
                etNumber3.setHint(hint);

            }
            if (etName1 != null) {
                etName1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etName1.getText().clear();
                etName1.setHint(hint);

            }
            if (etNumber11 != null) {
                etNumber11.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etNumber11.getText().clear();
                etNumber11.setHint(hint);

            }
            if (etNumber12 != null) {
                etNumber12.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etNumber12.getText().clear();
                etNumber12.setHint(hint);

            }
            if (etNumber13 != null) {
                etNumber13.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
                etNumber13.getText().clear();
                etNumber13.setHint(hint);

            }
        }
    }


}
