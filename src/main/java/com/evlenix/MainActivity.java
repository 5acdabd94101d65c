/*
 * Builds a side menu screen with a theme picker. attachBaseContext first overrides the font scale,
 * then onCreate inflates the layout, checks that every required view exists and wraps them in a
 * binding used by all later setup. The stored theme preference selects one of three radio buttons,
 * stored name and mobile number fill the profile texts, and a fixed list of string-array rows
 * feeds a RecyclerView adapter whose host is this activity. Click, checked-change and back-press
 * handlers each receive this activity, so they share its fields. A preference flag is written
 * "true" on create and "false" on destroy.
 */
package com.evlenix;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import app.listeners.BackPressHandler;
import app.listeners.MainActivityCheckedListener;
import app.listeners.MainActivityClickListener;

import app.binding.GameItemBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.text.TextUtils;

import app.listeners2.MultiViewAdapter;

import base.BaseActivity;

import java.util.ArrayList;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;

public class MainActivity extends BaseActivity {
    /**
     * Fixed at zero by the static initializer rather than a field initializer, so it is not a
     * compile-time constant and uses read it at run time.
     */
    public static final int INITIAL_STATE;
    /**
     * Self reference filled in onCreate before any helper, listener or adapter uses it; it is null
     * until then.
     */
    public MainActivity activity;
    /**
     * Starts true and is cleared only as the last step of a successful onCreate, so it stays true
     * if a view lookup throws.
     */
    public boolean isLoading = true;
    /**
     * Raw list whose elements are all four-entry String arrays; it is handed to the adapter as a
     * typed list without a check, so any other element type would fail only when read as a String
     * array.
     */
    public ArrayList items;
    /**
     * Holds the views found in onCreate; set once, just before the layout becomes the content
     * view.
     */
    public GameItemBinding binding;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Copies the base configuration so the base context's own object is not changed, replaces its
     * font scale with the shared app value rather than multiplying the system one, and applies the
     * override before calling super, since ContextThemeWrapper throws IllegalStateException if an
     * override arrives after its resources exist.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration newConfig = new Configuration(newBase.getResources().getConfiguration());
        newConfig.fontScale = AppState.scale;
        applyOverrideConfiguration(newConfig);
        super.attachBaseContext(newBase);
    }

    /**
     * Runs in two phases: a chain of lookups that must all succeed, then setup that needs every
     * view. The theme radio listeners are attached only after the stored theme has been applied,
     * so restoring the saved choice does not fire them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, so no parent layout params are built here;
        // setContentView attaches the root later.
        View root = getLayoutInflater().inflate(2131492907, null, false);
        // Each view of the layout is looked up; the first missing one is reported by its resource name.
        int missingId = 2131296524;
        // missingId is set to the ID about to be looked up before each lookup, so when a lookup
        // returns null it already names that view; if only the second view is missing, the message
        // names 2131296569's resource.
        Button backButton = (Button) ViewFinder.findChild(root, 2131296524);
        if (backButton != null) {
            missingId = 2131296569;
            // Some lookups only prove the view exists and their results are not kept, as here and
            // for the list container, scroll view, radio group and one text view further in.
            if ((ConstraintLayout) ViewFinder.findChild(root, 2131296569) != null) {
                missingId = 2131296613;
                AppCompatRadioButton darkRadio = (AppCompatRadioButton) ViewFinder.findChild(root, 2131296613);
                if (darkRadio != null) {
                    missingId = 2131296634;
                    AppCompatRadioButton defaultRadio = (AppCompatRadioButton) ViewFinder.findChild(root, 2131296634);
                    if (defaultRadio != null) {
                        missingId = 2131296857;
                        AppCompatRadioButton lightRadio = (AppCompatRadioButton) ViewFinder.findChild(root, 2131296857);
                        if (lightRadio != null) {
                            missingId = 2131296880;
                            ConstraintLayout panelLayout = (ConstraintLayout) ViewFinder.findChild(root, 2131296880);
                            if (panelLayout != null) {
                                // The inflated root itself is cast, so the layout's top element
                                // must be a ConstraintLayout or this throws ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                missingId = 2131296898;
                                TextView titleView = (TextView) ViewFinder.findChild(root, 2131296898);
                                if (titleView != null) {
                                    missingId = 2131296926;
                                    ConstraintLayout menuLayout = (ConstraintLayout) ViewFinder.findChild(root, 2131296926);
                                    if (menuLayout != null) {
                                        missingId = 2131296927;
                                        RecyclerView menuList = (RecyclerView) ViewFinder.findChild(root, 2131296927);
                                        if (menuList != null) {
                                            missingId = 2131296928;
                                            if ((LinearLayout) ViewFinder.findChild(root, 2131296928) != null) {
                                                missingId = 2131296968;
                                                TextView headerView = (TextView) ViewFinder.findChild(root, 2131296968);
                                                if (headerView != null) {
                                                    missingId = 2131296983;
                                                    if ((NestedScrollView) ViewFinder.findChild(root, 2131296983) != null) {
                                                        missingId = 2131297002;
                                                        TextView subtitleView = (TextView) ViewFinder.findChild(root, 2131297002);
                                                        if (subtitleView != null) {
                                                            missingId = 2131297136;
                                                            if ((RadioGroup) ViewFinder.findChild(root, 2131297136) != null) {
                                                                missingId = 2131297330;
                                                                if ((TextView) ViewFinder.findChild(root, 2131297330) != null) {
                                                                    missingId = 2131297553;
                                                                    TextView nameView = (TextView) ViewFinder.findChild(root, 2131297553);
                                                                    if (nameView != null) {
                                                                        missingId = 2131297554;
                                                                        TextView phoneView = (TextView) ViewFinder.findChild(root, 2131297554);
                                                                        if (phoneView != null) {
                                                                            // Built only after every lookup above returned
                                                                            // non-null; the root layout fills two of its slots.
                                                                            this.binding = new GameItemBinding(rootLayout, backButton, darkRadio, defaultRadio, lightRadio, panelLayout, rootLayout, titleView, menuLayout, menuList, headerView, subtitleView, nameView, phoneView);
                                                                            setContentView(rootLayout);
                                                                            // Must be set before the calls below, which pass
                                                                            // this field to helpers, listeners and the adapter.
                                                                            this.activity = this;

                                                                            // Registered with this activity as lifecycle owner,
                                                                            // so the dispatcher drops the callback when the
                                                                            // activity is destroyed.
                                                                            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 0));
                                                                            // Paired with onDestroy, which writes "false" under
                                                                            // the same key, so as far as this class writes it
                                                                            // the value is "true" only between creation and
                                                                            // destruction of this screen.
                                                                            AppUtils.savePref(this.activity, 2, "mop", "true");

                                                                            AppUtils.styleHeaderViews(this.binding.titleText, this.binding.labelText, this.binding.captionText);

                                                                            ((AppCompatRadioButton) this.binding.defaultRadio).setText("Default");
                                                                            ((AppCompatRadioButton) this.binding.lightRadio).setText("Light");
                                                                            ((AppCompatRadioButton) this.binding.darkRadio).setText("Dark");
                                                                            // One Typeface is loaded and shared by all three
                                                                            // radio buttons.
                                                                            Typeface faceRadioFont = ResourcesCompat.getFont(this.activity, R.font.robotoregular);
                                                                            ((AppCompatRadioButton) this.binding.defaultRadio).setTypeface(faceRadioFont);
                                                                            ((AppCompatRadioButton) this.binding.lightRadio).setTypeface(faceRadioFont);
                                                                            ((AppCompatRadioButton) this.binding.darkRadio).setTypeface(faceRadioFont);
                                                                            // Read before the radio listeners exist; the switch
                                                                            // below maps "-1", "0" and "1" to default, light and
                                                                            // dark, and any other value leaves the radios in
                                                                            // their layout state.
                                                                            String appTheme = AppUtils.getStringPref(((ConstraintLayout) this.binding.rootView).getContext(), "mode");


                                                                            // The stored theme has not been applied yet, so this
                                                                            // checked state comes from the layout alone.
                                                                            if (((AppCompatRadioButton) this.binding.lightRadio).isChecked()) {
                                                                                ((AppCompatRadioButton) this.binding.lightRadio).setCompoundDrawablesWithIntrinsicBounds(2131165903, 0, 0, 0);
                                                                            } else {
                                                                                ((AppCompatRadioButton) this.binding.lightRadio).setCompoundDrawablesWithIntrinsicBounds(2131165902, 0, 0, 0);
                                                                            }

                                                                            ((AppCompatRadioButton) this.binding.darkRadio).setCompoundDrawablesWithIntrinsicBounds(R.drawable._ic_radio_ball, 0, 0, 0);
                                                                            ((AppCompatRadioButton) this.binding.defaultRadio).setBackground(((ConstraintLayout) this.binding.rootView).getContext().getDrawable(R.drawable._bg_radio));
                                                                            ((AppCompatRadioButton) this.binding.lightRadio).setBackground(((ConstraintLayout) this.binding.rootView).getContext().getDrawable(R.drawable._bg_radio));
                                                                            ((AppCompatRadioButton) this.binding.darkRadio).setBackground(((ConstraintLayout) this.binding.rootView).getContext().getDrawable(R.drawable._bg_radio));
                                                                            ((ConstraintLayout) this.binding.contentLayout).setBackground(this.binding.titleText.getContext().getDrawable(R.drawable._bg_main_corner));
                                                                            // setChecked here does not reach the
                                                                            // MainActivityCheckedListener instances, because
                                                                            // they are attached further down; for example a
                                                                            // stored "1" checks the dark button silently, and
                                                                            // the listeners get indexes 0, 1 and 2 to tell the
                                                                            // radios apart.
                                                                            switch (appTheme) {
                                                                                case "-1":
                                                                                    ((AppCompatRadioButton) this.binding.defaultRadio).setChecked(true);
                                                                                    break;
                                                                                case "0":
                                                                                    ((AppCompatRadioButton) this.binding.lightRadio).setChecked(true);
                                                                                    break;
                                                                                case "1":
                                                                                    ((AppCompatRadioButton) this.binding.darkRadio).setChecked(true);
                                                                                    break;
                                                                            }
                                                                            ((Button) this.binding.backButton).setBackground(this.binding.titleText.getContext().getDrawable(R.drawable._bg_back));
                                                                            ((Button) this.binding.backButton).setCompoundDrawablesWithIntrinsicBounds(R.drawable._ic_back, 0, 0, 0);
                                                                            // Screen width in pixels; the end margin is a
                                                                            // quarter of it, truncated by the int cast, so 1080
                                                                            // gives 270 and 1081 also gives 270.
                                                                            int width = this.activity.getResources().getDisplayMetrics().widthPixels;
                                                                            ((ViewGroup.MarginLayoutParams) ((ConstraintLayout) this.binding.drawerLayout).getLayoutParams()).setMarginEnd((int) (width * 0.25));

                                                                            // Runs after the saved theme is applied: drawable
                                                                            // 2131165902 is used only when the default option is
                                                                            // checked and the system is not in dark mode, so a
                                                                            // stored "0" or "1", or "-1" under a dark system,
                                                                            // all give 2131165903.
                                                                            if (((AppCompatRadioButton) this.binding.defaultRadio).isChecked() && !AppUtils.isDarkMode(this.activity)) {
                                                                                ((AppCompatRadioButton) this.binding.lightRadio).setCompoundDrawablesWithIntrinsicBounds(2131165902, 0, 0, 0);
                                                                            } else {
                                                                                ((AppCompatRadioButton) this.binding.lightRadio).setCompoundDrawablesWithIntrinsicBounds(2131165903, 0, 0, 0);
                                                                            }

                                                                            // The stored number is shown after a fixed "+91 "
                                                                            // prefix, whatever the number holds.
                                                                            this.binding.mobileText.setText("+91 "+AppUtils.getMobileNumber(this.activity));
                                                                            TextView nameText = this.binding.nameText;
                                                                            // Title prefix for the display name; the builder is
                                                                            // finished in the setText call below.
                                                                            StringBuilder append = new StringBuilder().append("Mr./Ms. ");
                                                                             String uname =  AppUtils.getStringPref(this.activity, "name");
                                                                            // When the name is empty, before or after
                                                                            // lowercasing, the value is appended as it stands.
                                                                            if (!TextUtils.isEmpty(uname)) {
                                                                                // Lowercasing first means only word starts end up
                                                                                // capitalised, for example "aBc dEF" becomes "abc
                                                                                // def" and then "Abc Def".
                                                                                uname = uname.toLowerCase();
                                                                                if (!TextUtils.isEmpty(uname)) {
                                                                                    // Capitalise the first letter of every word
                                                                                    char[] chars = uname.toCharArray();
                                                                                    // Starts true so the very first character counts as
                                                                                    // a word start; any whitespace, including repeated
                                                                                    // spaces or tabs, sets it again.
                                                                                    boolean atWordStart = true;
                                                                                    for (int index = 0; index < chars.length; index++) {
                                                                                        char ch = chars[index];
                                                                                        if (Character.isWhitespace(ch)) {
                                                                                            atWordStart = true;
                                                                                        } else if (atWordStart) {
                                                                                            // Title-cases a single char; for example "xy  zw"
                                                                                            // becomes "Xy  Zw", keeping the double space, and a
                                                                                            // character with no title-case form is left as it
                                                                                            // is.
                                                                                            chars[index] = Character.toTitleCase(ch);
                                                                                            atWordStart = false;
                                                                                        }
                                                                                    }
                                                                                    uname = new String(chars);
                                                                                }
                                                                            }
                                                                            // A stored name "ab cd" is shown as "Mr./Ms. Ab Cd".
                                                                            nameText.setText(append.append(uname).toString());

                                                                            ((ConstraintLayout) this.binding.profileLayout).setOnClickListener(new MainActivityClickListener(this, 0));
                                                                            // setSystemUiVisibility replaces the decor view's
                                                                            // flag set with only this flag; in dark mode nothing
                                                                            // is set and the icons keep their default style.
                                                                            if (!AppUtils.isDarkMode(this.activity)) {
                                                                                // Dark status bar icons for the light theme
                                                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                            }


                                                                            ((Button) this.binding.backButton).setOnClickListener(new MainActivityClickListener(this,1));


                                                                            ((AppCompatRadioButton) this.binding.defaultRadio).setOnCheckedChangeListener(new MainActivityCheckedListener(this, 0));
                                                                            ((AppCompatRadioButton) this.binding.lightRadio).setOnCheckedChangeListener(new MainActivityCheckedListener(this, 1));
                                                                            ((AppCompatRadioButton) this.binding.darkRadio).setOnCheckedChangeListener(new MainActivityCheckedListener(this, 2));


                                                                            // Each row holds the icon resource ID as decimal
                                                                            // text, the title, a code and "0". Rows appear in
                                                                            // insertion order, not code order. For example,
                                                                            // "012" comes before "010", and "011" does
                                                                            // not occur.
                                                                            this.items = new ArrayList();
                                                                            // The icon ID is stored as decimal text rather than
                                                                            // an int, and both game rows use the same logo
                                                                            // drawable.
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_sl_logo),"Orbit Games","001","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_sl_logo),"Starline Games","016","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_person),"My Profile","002","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_add_points),"Add Points","003","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_book),"Play History","004","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_wallet),"Wallet Statements","005","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_cash_out),"Cash-out Points","006","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_transfer),"Transfer Points","007","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_bell),"Notifications","008","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_game_rate),"Game Rates","009","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_settings),"App Settings","012","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_about),"About us","010","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_rate),"Rate & Review","013","0"});
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_share),"Share App","014","0"});
                                                                            // Last of fifteen rows; every row's fourth entry is
                                                                            // "0".
                                                                            this.items.add(new String[]{String.valueOf(R.drawable.drawable_ic_logout),"Logout","015","0"});

                                                                            ((RecyclerView) binding.menuList).setNestedScrollingEnabled(false);
                                                                            ((RecyclerView) binding.menuList).setLayoutManager(new LinearLayoutManager(this));
                                                                            // The adapter's fields are assigned directly rather
                                                                            // than through a constructor, and both are set
                                                                            // before setAdapter so the list has its rows and
                                                                            // host by the time it first binds.
                                                                            MultiViewAdapter rAdapter = new MultiViewAdapter();
                                                                            // Unchecked assignment from the raw list; it holds
                                                                            // because every element added above is a String
                                                                            // array.
                                                                            ArrayList<String[]> data = this.items;
                                                                            MainActivity mainActivity = this.activity;
                                                                            rAdapter.items = data;
                                                                            rAdapter.host = mainActivity;
                                                                            ((RecyclerView) binding.menuList).setAdapter(rAdapter);
                                                                            // Reached only when setup completes; the return
                                                                            // skips the exception at the end.
                                                                            this.isLoading = false;
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName gives the full
        // "package:type/entry" name and throws Resources.NotFoundException if the ID is unknown to
        // the resources.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        // Thrown as NullPointerException, so onCreate never returns normally with an incomplete
        // binding.
        throw new NullPointerException(message);
    }

    /**
     * Writes "false" under the key set to "true" in onCreate, after super.onDestroy has run.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.savePref(this.activity, 2, "mop", "false");
    }
}
