package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding of the add-points screen (layout activity_apoints), under the name apoints imports
 * it by; apoints looks the views up itself and passes them in this order. The names are the roles
 * apoints gives them: amount10 is the clear-amount control, amount50 to amount2000 with
 * proceedButton and goBackText are the seven preset chips (AmountButtonListener 2 to 8), the
 * overlays are the app rows. root, pointsInput and submitButton are the names the listeners read.
 */
public final class ActivityBinding {

    public final ConstraintLayout rootView;
    public final EditText amountInput;
    public final LinearLayout phonePeOverlay;
    public final LinearLayout gpayOverlay;
    public final Button amazonPayButton;
    public final Button googlePayButton;
    public final Button paytmButton;
    public final Button phonePeButton;
    public final Button whatsAppButton;
    public final TextView amount10;
    public final FlexboxLayout presetAmounts;
    public final LinearLayout whatsAppOverlay;
    public final TextView amount50;
    public final TextView amount100;
    public final TextView amount500;
    public final TextView amount1000;
    public final TextView proceedButton;
    public final TextView goBackText;
    public final TextView amount2000;
    public final TextView infoText;
    public final TextView badgeText;
    public final TextView amountCard;
    public final ConstraintLayout amountPanel;
    public final TextView payUsingTitle;
    public final LinearLayout bhimOverlay;
    public final LinearLayout paytmOverlay;
    public final TextView topTitle;
    public final TextView balanceText;
    public final ConstraintLayout topBar;
    public final LinearLayout paymentOptionsLayout;

    // The same views under the names the listeners read them by.
    public final ConstraintLayout root;
    public final EditText pointsInput;
    public final TextView submitButton;

    public ActivityBinding(ConstraintLayout rootView, EditText amountInput, LinearLayout phonePeOverlay,
                           LinearLayout gpayOverlay, Button amazonPayButton, Button googlePayButton,
                           Button paytmButton, Button phonePeButton, Button whatsAppButton, TextView amount10,
                           FlexboxLayout presetAmounts, LinearLayout whatsAppOverlay, TextView amount50,
                           TextView amount100, TextView amount500, TextView amount1000, TextView proceedButton,
                           TextView goBackText, TextView amount2000, TextView infoText, TextView badgeText,
                           TextView amountCard, ConstraintLayout amountPanel, TextView payUsingTitle,
                           LinearLayout bhimOverlay, LinearLayout paytmOverlay, TextView topTitle,
                           TextView balanceText, ConstraintLayout topBar, LinearLayout paymentOptionsLayout) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.phonePeOverlay = phonePeOverlay;
        this.gpayOverlay = gpayOverlay;
        this.amazonPayButton = amazonPayButton;
        this.googlePayButton = googlePayButton;
        this.paytmButton = paytmButton;
        this.phonePeButton = phonePeButton;
        this.whatsAppButton = whatsAppButton;
        this.amount10 = amount10;
        this.presetAmounts = presetAmounts;
        this.whatsAppOverlay = whatsAppOverlay;
        this.amount50 = amount50;
        this.amount100 = amount100;
        this.amount500 = amount500;
        this.amount1000 = amount1000;
        this.proceedButton = proceedButton;
        this.goBackText = goBackText;
        this.amount2000 = amount2000;
        this.infoText = infoText;
        this.badgeText = badgeText;
        this.amountCard = amountCard;
        this.amountPanel = amountPanel;
        this.payUsingTitle = payUsingTitle;
        this.bhimOverlay = bhimOverlay;
        this.paytmOverlay = paytmOverlay;
        this.topTitle = topTitle;
        this.balanceText = balanceText;
        this.topBar = topBar;
        this.paymentOptionsLayout = paymentOptionsLayout;
        this.root = rootView;
        this.pointsInput = amountInput;
        this.submitButton = amount10;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
