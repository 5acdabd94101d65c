/*
 * Holds the add-points screen's views in final fields. There is no inflate or bind, so whoever
 * builds it must find every view and pass them in the exact constructor order. Many parameters
 * share a type, so a swap still compiles but wires the wrong view. Three trailing fields are
 * second names for earlier views, and no argument is checked for null.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding of the add-points screen (layout activity_apoints); apoints looks the views up
 * itself and passes them in this order. clearAmountButton clears the amount, the seven
 * preset*Button chips set theirs (AmountButtonListener 2 to 8), and the overlays are the app
 * rows. root, pointsInput and submitButton are the names the listeners read.
 */
public final class ActivityApointsBinding {

    public final ConstraintLayout rootView;
    public final EditText amountInput;
    /**
     * The LinearLayout overlays and the five Button fields are separate views; an overlay and its
     * button are not linked by this class.
     */
    public final LinearLayout phonePeOverlay;
    public final LinearLayout gpayOverlay;
    public final Button amazonPayButton;
    public final Button googlePayButton;
    public final Button paytmButton;
    public final Button phonePeButton;
    public final Button whatsAppButton;
    public final TextView clearAmountButton;
    public final FlexboxLayout presetAmounts;
    public final LinearLayout whatsAppOverlay;
    public final TextView preset500Button;
    public final TextView preset1000Button;
    public final TextView preset2000Button;
    public final TextView preset3000Button;
    public final TextView preset5000Button;
    public final TextView preset7000Button;
    public final TextView preset10000Button;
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

    /**
     * The thirty arguments go positionally. The seven preset TextViews come in ascending amount
     * order between whatsAppOverlay and infoText, so inserting a view there shifts every later
     * preset.
     */
    public ActivityApointsBinding(ConstraintLayout rootView, EditText amountInput, LinearLayout phonePeOverlay,
                           LinearLayout gpayOverlay, Button amazonPayButton, Button googlePayButton,
                           Button paytmButton, Button phonePeButton, Button whatsAppButton, TextView clearAmountButton,
                           FlexboxLayout presetAmounts, LinearLayout whatsAppOverlay, TextView preset500Button,
                           TextView preset1000Button, TextView preset2000Button, TextView preset3000Button, TextView preset5000Button,
                           TextView preset7000Button, TextView preset10000Button, TextView infoText, TextView badgeText,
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
        this.clearAmountButton = clearAmountButton;
        this.presetAmounts = presetAmounts;
        this.whatsAppOverlay = whatsAppOverlay;
        this.preset500Button = preset500Button;
        this.preset1000Button = preset1000Button;
        this.preset2000Button = preset2000Button;
        this.preset3000Button = preset3000Button;
        this.preset5000Button = preset5000Button;
        this.preset7000Button = preset7000Button;
        this.preset10000Button = preset10000Button;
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
        // root and rootView are one object, and getRoot returns it under either name.
        this.root = rootView;
        // pointsInput is amountInput itself, so text read or set through either name is the same
        // EditText content.
        this.pointsInput = amountInput;
        // submitButton is clearAmountButton, so a click listener set through one name replaces a
        // listener set through the other; setOnClickListener keeps only the last listener.
        this.submitButton = clearAmountButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
