/*
 * Builds an options menu screen: it scales fonts, styles and labels the option tiles, sends one
 * encrypted request and fills the balance and status from saved preferences. A lock flag read from
 * those preferences decides whether the jodi section is hidden and whether four options refuse to
 * open. Each option card shares one click handler, which maps the clicked view id to an option
 * number string, opens gpoint with it and closes this screen. The request reports back through
 * onResponse or onError because the activity passes itself as the ResponseCallback.
 */
package og.newlife;

import network.ApiRequest;

import views.ViewFinder;

import databinding.OptsBinding;

import app.listeners.ActionClickListener;

import app.listeners.BackPressHandler;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import callbacks.ResponseCallback;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;

public class opts extends AppCompatActivity implements View.OnClickListener, ResponseCallback {

    /**
     * Request code passed to ApiRequest.send, with value 0.
     */
    public static final int NONE = 0;

    /**
     * Set in onCreate before any other use, so the other methods depend on onCreate having run
     * first.
     */
    public OptsBinding binding;
    /**
     * Alias of this, handed to helpers that need the activity as a context.
     */
    public final opts activity = this;
    public TextView balanceText,statusText;
    /**
     * Sixth colon-separated field of the saved "encopt" preference, set in onCreate and read again
     * in onClick to block locked options.
     */
    public String lockFlag=null;
    /**
     * Card whose click maps to option "1".
     */
    public CardView optionCard;

    @Override
    public final void attachBaseContext(Context baseContext) {
        // Copies the base configuration so the font scale can be changed without touching the
        // shared one.
        Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
        configuration.fontScale = AppState.scale;// Setting the desired font scale
        // Runs before super.attachBaseContext, so resources this activity loads afterwards use the
        // scaled configuration.
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(baseContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding must be inflated before any binding field is used below.
        binding = OptsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stores the value "yes" under the key "loadstatus" in preferences.
        AppUtils.savePref(activity, 1,"loadstatus","yes");

        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 16));
        // The loader is shown before the request is sent.
        binding.loader.setVisibility(View.VISIBLE);

        // The numeric arguments here and below are compiled resource ids for drawables, fonts and
        // colors, passed straight to the Android resource calls.
        binding.scrollView.setBackground(binding.getRoot().getContext().getDrawable(2131165350));
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131165512, 0, 0, 0);
        binding.headerLayout.setBackground(binding.getRoot().getContext().getDrawable(2131165939));
        binding.statusText.setTypeface(ResourcesCompat.getFont(binding.getRoot().getContext(), 2131230726));
        binding.ankPlayText.setBackground(binding.getRoot().getContext().getDrawable(2131165387));
        binding.jodiPlayText.setBackground(binding.getRoot().getContext().getDrawable(2131165387));
        binding.panelPlayText.setBackground(binding.getRoot().getContext().getDrawable(2131165387));
        binding.ankPlayText.setText("Ank Play");
        binding.jodiPlayText.setText("Jodi Play");
        binding.panelPlayText.setText("Panel Play");
        binding.ankPlayText.setTypeface(ResourcesCompat.getFont(binding.getRoot().getContext(), 2131230726));
        binding.jodiPlayText.setTypeface(ResourcesCompat.getFont(binding.getRoot().getContext(), 2131230726));
        binding.panelPlayText.setTypeface(ResourcesCompat.getFont(binding.getRoot().getContext(), 2131230726));
        // Only the left compound drawable is set; the zeros clear the top, right and bottom slots.
        binding.ankPlayText.setCompoundDrawablesWithIntrinsicBounds(2131165488,0,0,0);
        binding.jodiPlayText.setCompoundDrawablesWithIntrinsicBounds(2131165724,0,0,0);
        binding.panelPlayText.setCompoundDrawablesWithIntrinsicBounds(2131165826,0,0,0);

        binding.optionIcon4.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165917));
        binding.optionIcon6.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165812));
        binding.optionIcon8.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165504));
        binding.optionIcon10.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165723));
        binding.optionIcon11.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165881));
        binding.optionIcon15.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165472));
        binding.optionIcon13.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165500));
        binding.optionIcon14.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165444));

        binding.optionIcon3.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165918));
        binding.optionIcon5.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165489));
        binding.optionIcon7.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165942));
        binding.optionIcon9.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165342));
        binding.optionIcon12.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165920));
        binding.optionIcon19.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165473));
        binding.optionIcon18.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165923));

        binding.optionIcon2.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165490));
        binding.optionIcon16.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165480));
        binding.optionIcon1.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165501));
        binding.optionIcon17.setImageDrawable(binding.getRoot().getContext().getDrawable(2131165445));

        // All nine tiles get the same background drawable.
        binding.tileLayout1.setBackground(binding.getRoot().getContext().getDrawable(2131165429));
        binding.tileLayout2.setBackground(binding.getRoot().getContext().getDrawable(2131165429));
        binding.tileLayout3.setBackground(binding.getRoot().getContext().getDrawable(2131165429));
        binding.tileLayout4.setBackground(binding.getRoot().getContext().getDrawable(2131165429));
        binding.tileLayout5.setBackground(binding.getRoot().getContext().getDrawable(2131165429));
        binding.tileLayout6.setBackground(binding.getRoot().getContext().getDrawable(2131165429));
        binding.tileLayout7.setBackground(binding.getRoot().getContext().getDrawable(2131165429));
        binding.tileLayout8.setBackground(binding.getRoot().getContext().getDrawable(2131165429));
        binding.tileLayout9.setBackground(binding.getRoot().getContext().getDrawable(2131165429));

        // Labels are fixed English strings set in code rather than read from string resources.
        binding.singlePanaText.setText("Single Pana");
        binding.doublePanaText.setText("Double Pana");
        binding.triplePanaText.setText("Triple Pana");
        binding.groupPanelsText.setText("Group Panels");
        binding.singleDigitText.setText("Single Digit");
        binding.jodiText.setText("Jodi");
        binding.spDpTpText.setText("SP DP TP");
        binding.spMotorText.setText("SP Motor");
        binding.dpMotorText.setText("DP Motor");
        binding.oddEvenText.setText("Odd Even");
        binding.finalDigitText.setText("Final Digit");
        binding.redJodisText.setText("Red Jodis");
        binding.familyJodisText.setText("Family Jodis");
        binding.jodiCountText.setText("Jodi Count");
        binding.bulkJodisText.setText("Bulk Jodis");
        binding.panelCountText.setText("Panel Count");
        binding.cyclePanelsText.setText("Cycle Panels");
        binding.bulkPanelsText.setText("Bulk Panels");
        binding.familyPanelsText.setText("Family Panels");

        binding.balanceText.setTextColor(binding.getRoot().getContext().getColor(2131034169));

        // Request parameters are built for the tag "opts", turned into an array and then
        // encrypted, so the network layer only sees the encrypted string.
        String request = AppUtils.encryptPayload(AppUtils.buildParamArray(AppUtils.buildRequestParams(activity, "opts")));
        // Passing this as the callback sends the result to onResponse or to onError.
        new ApiRequest(activity, this).send(NONE, request);

        // Cards are found by id; each one that is registered sends its clicks to onClick below.
        optionCard = findViewById(2131296603);
        optionCard.setOnClickListener(this);

        ((CardView)findViewById(2131296482)).setOnClickListener(this);

        ((CardView)findViewById(2131296606)).setOnClickListener(this);

        ((CardView)findViewById(2131296602)).setOnClickListener(this);

        ((CardView)findViewById(2131296513)).setOnClickListener(this);

        ((CardView)findViewById(2131296604)).setOnClickListener(this);

        ((CardView)findViewById(2131296605)).setOnClickListener(this);

        ((CardView)findViewById(2131296483)).setOnClickListener(this);

        ((CardView)findViewById(2131296464)).setOnClickListener(this);

        binding.option10Card.setOnClickListener(this);

        binding.option11Card.setOnClickListener(this);

        binding.option12Card.setOnClickListener(this);

        binding.option13Card.setOnClickListener(this);

        binding.option14Card.setOnClickListener(this);

        binding.option15Card.setOnClickListener(this);

        binding.option17Card.setOnClickListener(this);

        binding.option16Card.setOnClickListener(this);

        binding.option18Card.setOnClickListener(this);

        binding.option19Card.setOnClickListener(this);

        balanceText = findViewById(2131296382);

        statusText = findViewById(2131297489);

        // Reads the cached balance; when no "bal" is stored the default "-1" is used.
        String balanceFromUser = ViewFinder.getPrefs(activity).getString("bal", "-1");
        // "encopt" must hold at least six colon-separated fields; for example "a:b:c:d:Open:0"
        // gives status "Open" and lock flag "0".
        String[] optionFields = ViewFinder.getPrefs(activity).getString("encopt", "-1").split(":");
        String balStatus = optionFields[4];
        lockFlag = optionFields[5];
        // Whitespace around the stored balance is trimmed, so " 250 " shows as "₹250".
        String currentBalText = "₹" + balanceFromUser.trim();
        balanceText.setText(currentBalText);
        statusText.setText(balStatus);

        // Clicking the status text is handled by ActionClickListener with the argument 4.
        statusText.setOnClickListener(new ActionClickListener(4,activity));

        //check lock status
        if(lockFlag.contains("1")) {
            // A flag containing "1" hides the jodi label and section and shows the locked layout
            // instead.
            binding.jodiPlayText.setVisibility(View.GONE);
            binding.jodiLayout.setVisibility(View.GONE);
            binding.lockedLayout.setVisibility(View.VISIBLE);

            // Adds a 10 pixel bottom margin to the scroll view while the locked layout is visible;
            // setting the params again makes the layout apply the new margin.
            ConstraintLayout.LayoutParams para = (ConstraintLayout.LayoutParams) binding.scrollView.getLayoutParams();
            para.setMargins(0, 0, 0, 10);
            binding.scrollView.setLayoutParams(para);
        }else{
            // Restores the jodi section and removes the bottom margin for the unlocked case.
            binding.jodiPlayText.setVisibility(View.VISIBLE);
            binding.jodiLayout.setVisibility(View.VISIBLE);
            binding.lockedLayout.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams para = (ConstraintLayout.LayoutParams) binding.scrollView.getLayoutParams();
            para.setMargins(0, 0, 0, 0);
            binding.scrollView.setLayoutParams(para);
        }

        //set text color
        // to get current mode
        if(!AppUtils.isDarkMode(activity)) {
            // In light mode, requests dark status bar icons so they stay visible on a light
            // background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    /**
     * Nothing is done with the response.
     */
    @Override
    public final void onResponse(response output, int code){
    }

    @Override
    public final void onError(String message){
        // Shows the message with the prefix "err: ", attached to the root view.
        requests.RequestSigner.showError("err: ", message, binding.getRoot());
    }

    /**
     * Shared click handler for all option cards: it turns the card's id into an option number and
     * hands it to gpoint.
     */
    @Override
    public void onClick(View view) {

        // The target activity is created up front and receives the chosen option as an extra.
        Intent gpointIntent = new Intent(this, gpoint.class);

        // Stays null when the clicked id matches no case, and null is then passed on as the
        // "option" extra.
        String optselected = null;
        switch (view.getId()) {
            case 2131296482:
                optselected = "2";
                break;
            case 2131296606:
                optselected = "3";
                break;
            case 2131296602:
                optselected = "4";
                break;
            case 2131296603:
                optselected = "1";
                break;
            // This case and the cases for options 12, 13 and 14 check whether the lock flag equals
            // "1"; if so they show an info snackbar and return before any activity is started.
            case 2131296513:
                if (lockFlag.equals("1")) {
                    AppUtils.showInfoSnackbar(binding.getRoot(), getString(2131820807));
                    return;
                }
                optselected = "5";
                break;
            case 2131296604:
                optselected = "6";
                break;
            case 2131296605:
                optselected = "7";
                break;
            case 2131296483:
                optselected = "8";
                break;
            case 2131296464:
                optselected = "9";
                break;
            case 2131296537:
                optselected = "10";
                break;
            case 2131296490:
                optselected = "11";
                break;
            case 2131296514:
                if (lockFlag.equals("1")) {
                    AppUtils.showInfoSnackbar(binding.getRoot(), getString(2131820807));
                    return;
                }
                optselected = "12";
                break;
            case 2131296489:
                if (lockFlag.equals("1")) {
                    AppUtils.showInfoSnackbar(binding.getRoot(), getString(2131820807));
                    return;
                }
                optselected = "13";
                break;
            case 2131296479:
                if (lockFlag.equals("1")) {
                    AppUtils.showInfoSnackbar(binding.getRoot(), getString(2131820807));
                    return;
                }
                optselected = "14";
                break;
            case 2131296599:
                optselected = "15";
                break;
            case 2131296480:
                optselected = "16";
                break;
            case 2131296491:
                optselected = "17";
                break;
            case 2131296478:
                optselected = "18";
                break;
            case 2131296481:
                optselected = "19";
                break;
        }

        // gpoint reads the chosen number under the key "option", as a string from "1" to "19".
        gpointIntent.putExtra("option", (optselected));
        // This screen is finished right after launch, so back navigation from gpoint does not
        // return here.
        startActivity(gpointIntent);

        // it able the transition on activity
        finish();
        // Called after startActivity and finish so the fade animations replace the default
        // transition.
        overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
    }

}
