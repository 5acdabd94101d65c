/*
 * Looks up the settings screen's views by id, fails on the first absent one, and keeps them in
 * final fields. inflate inflates the layout detached and calls bind. bind fetches sixty-one
 * children in a fixed order and passes them, with the root cast to ConstraintLayout, to the
 * constructor. The constructor stores each view and then points the alias fields at the same
 * objects. Several aliases share one view: customSpinner has two extra names and grSwitch has two.
 * A listener set through one of those names therefore replaces one set through another.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.evlenix.R;

import views.ViewFinder;

/**
 * Views of the settings screen (layout activity_settings). The alias fields are the names the settings
 * listeners use for the same views.
 */
public final class SettingsBinding {

    public final ConstraintLayout root;
    public final TextView headerLabel;
    public final ScrollView settingsScroll;
    /**
     * progressView is a LinearLayout, not a ProgressBar; the ProgressBar is loadingView.
     */
    public final LinearLayout progressView;
    public final ConstraintLayout row1;
    public final TextView addGameLabel;
    public final TextView keepScreenOnDescription;
    public final AppCompatSpinner speedSpinner;
    public final SwitchMaterial addGameSwitch;
    public final RelativeLayout addGameBackground;
    public final TextView addGameButton;
    public final ConstraintLayout row2;
    public final TextView inAppLabel;
    public final AppCompatSpinner modeSpinner;
    /**
     * row9 sits between row2 and row3 in field, parameter and lookup order, not at the end.
     */
    public final ConstraintLayout row9;
    public final TextView customNameLabel;
    public final TextView customNameDescription;
    public final TextView unavailableText;
    public final AppCompatSpinner customSpinner;
    public final LinearLayout customNameLayout;
    public final EditText word1Input;
    public final EditText word2Input;
    /**
     * The buttonN fields differ in type: button1 and button3 are Buttons, button2 is a TextView
     * and button4 a LinearLayout, so click handling must not assume a Button.
     */
    public final Button button3;
    public final ConstraintLayout row3;
    public final TextView notificationsLabel;
    public final SwitchMaterial notificationsSwitch;
    public final LinearLayout notificationsOptions;
    public final LinearLayout grOptions;
    public final SwitchMaterial grSwitch;
    public final LinearLayout srOptions;
    public final SwitchMaterial srSwitch;
    public final LinearLayout otherOptions;
    public final SwitchMaterial otherSwitch;
    public final ConstraintLayout row4;
    public final TextView mpinLabel;
    public final SwitchMaterial mpinSwitch;
    public final ConstraintLayout row5;
    public final TextView shortcutsLabel;
    public final TextView shortcutsDescription;
    public final SwitchMaterial shortcutsSwitch;
    public final ConstraintLayout row6;
    public final TextView highlightLabel;
    public final TextView highlightDescription;
    public final SwitchMaterial highlightSwitch;
    public final ConstraintLayout row7;
    public final TextView holidayLabel;
    public final TextView holidayDescription;
    public final SwitchMaterial holidaySwitch;
    public final ConstraintLayout row8;
    public final TextView sortLabel;
    public final TextView sortDescription;
    public final SwitchMaterial sortSwitch;
    public final LinearLayout collapseContainer;
    public final LinearLayout button4;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView button2;
    public final LinearLayout collapsibleView;
    public final EditText editText1;
    public final EditText editText2;
    public final Button button1;
    public final ProgressBar loadingView;

    // Other names that listeners use for the same views.
    public final AppCompatSpinner timerSpinner;
    /**
     * styleSpinner is modeSpinner, and the timerSpinner above it is speedSpinner.
     */
    public final AppCompatSpinner styleSpinner;
    /**
     * appNameSpinner and customChoiceSpinner are both customSpinner, so the three names share one
     * item-selected listener slot.
     */
    public final AppCompatSpinner appNameSpinner;
    public final AppCompatSpinner customChoiceSpinner;
    /**
     * showAgmSwitch is addGameSwitch.
     */
    public final SwitchMaterial showAgmSwitch;
    public final LinearLayout topicOptions;
    public final SwitchMaterial notificationSwitch;
    /**
     * optionSwitchOne and primaryTopicSwitch are both grSwitch; optionSwitchTwo is srSwitch and
     * optionSwitchThree is otherSwitch.
     */
    public final SwitchMaterial optionSwitchOne;
    public final SwitchMaterial optionSwitchTwo;
    public final SwitchMaterial optionSwitchThree;
    public final SwitchMaterial primaryTopicSwitch;
    /**
     * passwordInput and confirmPasswordInput are editText1 and editText2, and passwordProgress is
     * loadingView.
     */
    public final EditText passwordInput;
    public final EditText confirmPasswordInput;
    public final ProgressBar passwordProgress;
    public final LinearLayout appNameLayout;
    /**
     * expandArrow is button2, a TextView.
     */
    public final TextView expandArrow;
    /**
     * notificationRow1 to notificationRow5 are typed ViewGroup so that row3, a ConstraintLayout,
     * fits beside the four LinearLayouts that fill the other four.
     */
    public final ViewGroup notificationRow1;
    public final ViewGroup notificationRow2;
    public final ViewGroup notificationRow3;
    public final ViewGroup notificationRow4;
    public final ViewGroup notificationRow5;

    /**
     * Sixty-two parameters in the exact order bind passes them. Runs of the same type, such as
     * label, description and switch per row, mean a swapped pair still compiles and mislabels
     * views. No argument is checked for null here.
     */
    public SettingsBinding(ConstraintLayout root, TextView headerLabel, ScrollView settingsScroll, LinearLayout progressView, ConstraintLayout row1, TextView addGameLabel, TextView keepScreenOnDescription, AppCompatSpinner speedSpinner, SwitchMaterial addGameSwitch, RelativeLayout addGameBackground, TextView addGameButton, ConstraintLayout row2, TextView inAppLabel, AppCompatSpinner modeSpinner, ConstraintLayout row9, TextView customNameLabel, TextView customNameDescription, TextView unavailableText, AppCompatSpinner customSpinner, LinearLayout customNameLayout, EditText word1Input, EditText word2Input, Button button3, ConstraintLayout row3, TextView notificationsLabel, SwitchMaterial notificationsSwitch, LinearLayout notificationsOptions, LinearLayout grOptions, SwitchMaterial grSwitch, LinearLayout srOptions, SwitchMaterial srSwitch, LinearLayout otherOptions, SwitchMaterial otherSwitch, ConstraintLayout row4, TextView mpinLabel, SwitchMaterial mpinSwitch, ConstraintLayout row5, TextView shortcutsLabel, TextView shortcutsDescription, SwitchMaterial shortcutsSwitch, ConstraintLayout row6, TextView highlightLabel, TextView highlightDescription, SwitchMaterial highlightSwitch, ConstraintLayout row7, TextView holidayLabel, TextView holidayDescription, SwitchMaterial holidaySwitch, ConstraintLayout row8, TextView sortLabel, TextView sortDescription, SwitchMaterial sortSwitch, LinearLayout collapseContainer, LinearLayout button4, TextView titleOne, TextView titleTwo, TextView button2, LinearLayout collapsibleView, EditText editText1, EditText editText2, Button button1, ProgressBar loadingView) {
        this.root = root;
        this.headerLabel = headerLabel;
        this.settingsScroll = settingsScroll;
        this.progressView = progressView;
        this.row1 = row1;
        this.addGameLabel = addGameLabel;
        this.keepScreenOnDescription = keepScreenOnDescription;
        this.speedSpinner = speedSpinner;
        this.addGameSwitch = addGameSwitch;
        this.addGameBackground = addGameBackground;
        this.addGameButton = addGameButton;
        this.row2 = row2;
        this.inAppLabel = inAppLabel;
        this.modeSpinner = modeSpinner;
        this.row9 = row9;
        this.customNameLabel = customNameLabel;
        this.customNameDescription = customNameDescription;
        this.unavailableText = unavailableText;
        this.customSpinner = customSpinner;
        this.customNameLayout = customNameLayout;
        this.word1Input = word1Input;
        this.word2Input = word2Input;
        this.button3 = button3;
        this.row3 = row3;
        this.notificationsLabel = notificationsLabel;
        this.notificationsSwitch = notificationsSwitch;
        this.notificationsOptions = notificationsOptions;
        this.grOptions = grOptions;
        this.grSwitch = grSwitch;
        this.srOptions = srOptions;
        this.srSwitch = srSwitch;
        this.otherOptions = otherOptions;
        this.otherSwitch = otherSwitch;
        this.row4 = row4;
        this.mpinLabel = mpinLabel;
        this.mpinSwitch = mpinSwitch;
        this.row5 = row5;
        this.shortcutsLabel = shortcutsLabel;
        this.shortcutsDescription = shortcutsDescription;
        this.shortcutsSwitch = shortcutsSwitch;
        this.row6 = row6;
        this.highlightLabel = highlightLabel;
        this.highlightDescription = highlightDescription;
        this.highlightSwitch = highlightSwitch;
        this.row7 = row7;
        this.holidayLabel = holidayLabel;
        this.holidayDescription = holidayDescription;
        this.holidaySwitch = holidaySwitch;
        this.row8 = row8;
        this.sortLabel = sortLabel;
        this.sortDescription = sortDescription;
        this.sortSwitch = sortSwitch;
        this.collapseContainer = collapseContainer;
        this.button4 = button4;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.button2 = button2;
        this.collapsibleView = collapsibleView;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.button1 = button1;
        this.loadingView = loadingView;
        // Aliases are assigned last, from the parameters, so each is exactly the same object as
        // its main field and changes nothing about the view.
        this.timerSpinner = speedSpinner;
        this.styleSpinner = modeSpinner;
        this.appNameSpinner = customSpinner;
        // customSpinner gets a second alias here, after appNameSpinner.
        this.customChoiceSpinner = customSpinner;
        this.showAgmSwitch = addGameSwitch;
        this.topicOptions = notificationsOptions;
        this.notificationSwitch = notificationsSwitch;
        this.optionSwitchOne = grSwitch;
        this.optionSwitchTwo = srSwitch;
        this.optionSwitchThree = otherSwitch;
        // grSwitch gets a second alias here, in addition to optionSwitchOne.
        this.primaryTopicSwitch = grSwitch;
        this.passwordInput = editText1;
        this.confirmPasswordInput = editText2;
        this.passwordProgress = loadingView;
        this.appNameLayout = customNameLayout;
        this.expandArrow = button2;
        // notificationRow1 is the whole row3, while rows two to five are notificationsOptions
        // followed by the grOptions, srOptions and otherOptions groups.
        this.notificationRow1 = row3;
        this.notificationRow2 = notificationsOptions;
        this.notificationRow3 = grOptions;
        this.notificationRow4 = srOptions;
        this.notificationRow5 = otherOptions;
    }

    /**
     * Returns root, which is the same view bind received and, after inflate, the inflated layout
     * root.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
     * against.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root and not parent.
     * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be the root of activity_settings. Every id here has the same name as its field, so
     * renaming one in the layout means renaming the other to match.
     */
    public static SettingsBinding bind(View view) {
        // missingId is reassigned before each lookup, and each check throws at once naming the id
        // just searched; the initial 0 is always overwritten before use.
        int missingId = 0;
        // Lookups run in constructor parameter order. The first absent id throws and no later id
        // is checked, so several missing views show up one at a time.
        missingId = R.id.headerLabel;
        TextView headerLabel = ViewFinder.findChildViewById(view, missingId);
        if (headerLabel == null) {
            // getResourceName gives the full package:type/name form. It throws
            // Resources.NotFoundException instead when the id is not in the resources.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.settingsScroll;
        ScrollView settingsScroll = ViewFinder.findChildViewById(view, missingId);
        if (settingsScroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.progressView;
        LinearLayout progressView = ViewFinder.findChildViewById(view, missingId);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.row1;
        ConstraintLayout row1 = ViewFinder.findChildViewById(view, missingId);
        if (row1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.addGameLabel;
        TextView addGameLabel = ViewFinder.findChildViewById(view, missingId);
        if (addGameLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.keepScreenOnDescription;
        TextView keepScreenOnDescription = ViewFinder.findChildViewById(view, missingId);
        if (keepScreenOnDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // speedSpinner is also stored as timerSpinner, so a listener set through either name
        // belongs to this one spinner.
        missingId = R.id.speedSpinner;
        AppCompatSpinner speedSpinner = ViewFinder.findChildViewById(view, missingId);
        if (speedSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // addGameSwitch is also stored as showAgmSwitch.
        missingId = R.id.addGameSwitch;
        SwitchMaterial addGameSwitch = ViewFinder.findChildViewById(view, missingId);
        if (addGameSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.addGameBackground;
        RelativeLayout addGameBackground = ViewFinder.findChildViewById(view, missingId);
        if (addGameBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // addGameButton must be a TextView under this id; a typed assignment of another class
        // fails with ClassCastException.
        missingId = R.id.addGameButton;
        TextView addGameButton = ViewFinder.findChildViewById(view, missingId);
        if (addGameButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.row2;
        ConstraintLayout row2 = ViewFinder.findChildViewById(view, missingId);
        if (row2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.inAppLabel;
        TextView inAppLabel = ViewFinder.findChildViewById(view, missingId);
        if (inAppLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // modeSpinner is also stored as styleSpinner.
        missingId = R.id.modeSpinner;
        AppCompatSpinner modeSpinner = ViewFinder.findChildViewById(view, missingId);
        if (modeSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // row9 is fetched here, between row2 and row3, to match its place in the constructor.
        missingId = R.id.row9;
        ConstraintLayout row9 = ViewFinder.findChildViewById(view, missingId);
        if (row9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.customNameLabel;
        TextView customNameLabel = ViewFinder.findChildViewById(view, missingId);
        if (customNameLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.customNameDescription;
        TextView customNameDescription = ViewFinder.findChildViewById(view, missingId);
        if (customNameDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.unavailableText;
        TextView unavailableText = ViewFinder.findChildViewById(view, missingId);
        if (unavailableText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // customSpinner has the most names: appNameSpinner and customChoiceSpinner as well.
        missingId = R.id.customSpinner;
        AppCompatSpinner customSpinner = ViewFinder.findChildViewById(view, missingId);
        if (customSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // customNameLayout is also stored as appNameLayout.
        missingId = R.id.customNameLayout;
        LinearLayout customNameLayout = ViewFinder.findChildViewById(view, missingId);
        if (customNameLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // word1Input and word2Input have no alias; the password aliases point at editText1 and
        // editText2 further down.
        missingId = R.id.word1Input;
        EditText word1Input = ViewFinder.findChildViewById(view, missingId);
        if (word1Input == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.word2Input;
        EditText word2Input = ViewFinder.findChildViewById(view, missingId);
        if (word2Input == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // button3 must be a Button; a different widget under this id fails the typed assignment.
        missingId = R.id.button3;
        Button button3 = ViewFinder.findChildViewById(view, missingId);
        if (button3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // row3 is stored again as notificationRow1, and the four LinearLayouts fetched after
        // notificationsSwitch become notificationRow2 to notificationRow5.
        missingId = R.id.row3;
        ConstraintLayout row3 = ViewFinder.findChildViewById(view, missingId);
        if (row3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.notificationsLabel;
        TextView notificationsLabel = ViewFinder.findChildViewById(view, missingId);
        if (notificationsLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // notificationsSwitch is also stored as notificationSwitch, a name one letter shorter.
        missingId = R.id.notificationsSwitch;
        SwitchMaterial notificationsSwitch = ViewFinder.findChildViewById(view, missingId);
        if (notificationsSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // notificationsOptions is also topicOptions and notificationRow2.
        missingId = R.id.notificationsOptions;
        LinearLayout notificationsOptions = ViewFinder.findChildViewById(view, missingId);
        if (notificationsOptions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.grOptions;
        LinearLayout grOptions = ViewFinder.findChildViewById(view, missingId);
        if (grOptions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // grSwitch is also stored as optionSwitchOne and primaryTopicSwitch.
        missingId = R.id.grSwitch;
        SwitchMaterial grSwitch = ViewFinder.findChildViewById(view, missingId);
        if (grSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.srOptions;
        LinearLayout srOptions = ViewFinder.findChildViewById(view, missingId);
        if (srOptions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // srSwitch is also stored as optionSwitchTwo.
        missingId = R.id.srSwitch;
        SwitchMaterial srSwitch = ViewFinder.findChildViewById(view, missingId);
        if (srSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.otherOptions;
        LinearLayout otherOptions = ViewFinder.findChildViewById(view, missingId);
        if (otherOptions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // otherSwitch is also stored as optionSwitchThree.
        missingId = R.id.otherSwitch;
        SwitchMaterial otherSwitch = ViewFinder.findChildViewById(view, missingId);
        if (otherSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Rows four to eight are fetched as a row, a label, a description for rows five to eight
        // only, and a switch. None of these has an alias, so listeners use the main names.
        missingId = R.id.row4;
        ConstraintLayout row4 = ViewFinder.findChildViewById(view, missingId);
        if (row4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.mpinLabel;
        TextView mpinLabel = ViewFinder.findChildViewById(view, missingId);
        if (mpinLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.mpinSwitch;
        SwitchMaterial mpinSwitch = ViewFinder.findChildViewById(view, missingId);
        if (mpinSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.row5;
        ConstraintLayout row5 = ViewFinder.findChildViewById(view, missingId);
        if (row5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.shortcutsLabel;
        TextView shortcutsLabel = ViewFinder.findChildViewById(view, missingId);
        if (shortcutsLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.shortcutsDescription;
        TextView shortcutsDescription = ViewFinder.findChildViewById(view, missingId);
        if (shortcutsDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.shortcutsSwitch;
        SwitchMaterial shortcutsSwitch = ViewFinder.findChildViewById(view, missingId);
        if (shortcutsSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.row6;
        ConstraintLayout row6 = ViewFinder.findChildViewById(view, missingId);
        if (row6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.highlightLabel;
        TextView highlightLabel = ViewFinder.findChildViewById(view, missingId);
        if (highlightLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.highlightDescription;
        TextView highlightDescription = ViewFinder.findChildViewById(view, missingId);
        if (highlightDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.highlightSwitch;
        SwitchMaterial highlightSwitch = ViewFinder.findChildViewById(view, missingId);
        if (highlightSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.row7;
        ConstraintLayout row7 = ViewFinder.findChildViewById(view, missingId);
        if (row7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.holidayLabel;
        TextView holidayLabel = ViewFinder.findChildViewById(view, missingId);
        if (holidayLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.holidayDescription;
        TextView holidayDescription = ViewFinder.findChildViewById(view, missingId);
        if (holidayDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.holidaySwitch;
        SwitchMaterial holidaySwitch = ViewFinder.findChildViewById(view, missingId);
        if (holidaySwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.row8;
        ConstraintLayout row8 = ViewFinder.findChildViewById(view, missingId);
        if (row8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.sortLabel;
        TextView sortLabel = ViewFinder.findChildViewById(view, missingId);
        if (sortLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.sortDescription;
        TextView sortDescription = ViewFinder.findChildViewById(view, missingId);
        if (sortDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.sortSwitch;
        SwitchMaterial sortSwitch = ViewFinder.findChildViewById(view, missingId);
        if (sortSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // button4 is a LinearLayout and button2 a TextView despite their names; button2 is also
        // stored as expandArrow.
        missingId = R.id.collapseContainer;
        LinearLayout collapseContainer = ViewFinder.findChildViewById(view, missingId);
        if (collapseContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.button4;
        LinearLayout button4 = ViewFinder.findChildViewById(view, missingId);
        if (button4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.titleOne;
        TextView titleOne = ViewFinder.findChildViewById(view, missingId);
        if (titleOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.titleTwo;
        TextView titleTwo = ViewFinder.findChildViewById(view, missingId);
        if (titleTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.button2;
        TextView button2 = ViewFinder.findChildViewById(view, missingId);
        if (button2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // collapsibleView has no alias and is a LinearLayout separate from collapseContainer.
        missingId = R.id.collapsibleView;
        LinearLayout collapsibleView = ViewFinder.findChildViewById(view, missingId);
        if (collapsibleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // editText1 and editText2 are also stored as passwordInput and confirmPasswordInput.
        missingId = R.id.editText1;
        EditText editText1 = ViewFinder.findChildViewById(view, missingId);
        if (editText1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.editText2;
        EditText editText2 = ViewFinder.findChildViewById(view, missingId);
        if (editText2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // button1 has no alias.
        missingId = R.id.button1;
        Button button1 = ViewFinder.findChildViewById(view, missingId);
        if (button1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // loadingView is the last required view and is also stored as passwordProgress. Passing
        // this check means all sixty-one views were found.
        missingId = R.id.loadingView;
        ProgressBar loadingView = ViewFinder.findChildViewById(view, missingId);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The
        // arguments follow the constructor's parameter order exactly.
        return new SettingsBinding((ConstraintLayout) view, headerLabel, settingsScroll, progressView, row1, addGameLabel, keepScreenOnDescription, speedSpinner, addGameSwitch, addGameBackground, addGameButton, row2, inAppLabel, modeSpinner, row9, customNameLabel, customNameDescription, unavailableText, customSpinner, customNameLayout, word1Input, word2Input, button3, row3, notificationsLabel, notificationsSwitch, notificationsOptions, grOptions, grSwitch, srOptions, srSwitch, otherOptions, otherSwitch, row4, mpinLabel, mpinSwitch, row5, shortcutsLabel, shortcutsDescription, shortcutsSwitch, row6, highlightLabel, highlightDescription, highlightSwitch, row7, holidayLabel, holidayDescription, holidaySwitch, row8, sortLabel, sortDescription, sortSwitch, collapseContainer, button4, titleOne, titleTwo, button2, collapsibleView, editText1, editText2, button1, loadingView);
    }
}
