/*
 * Keeps a guess-message row's views in final fields: a root, an image, two inner layouts and
 * twenty-six text views, each text view and inner layout reachable under two names. The
 * constructor copies each argument to its main field and again to its second name, so both names
 * always refer to the same object. Text set through either name shows in the one view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a guess-message row (item_guess, item_guess_motor). Arguments are stored
 * as given, with no null checks.
 */
public final class ItemGuessBinding {

    public final ConstraintLayout root;
    public final ImageView image;
    public final ConstraintLayout body;
    public final ConstraintLayout valueLayout;
    /**
     * Numbered from 1, not 0, and no array or index maps to them, so code that loops over the
     * texts must list them by name.
     */
    public final TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7;
    public final TextView textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18;
    public final TextView textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26;
    // The names the guess adapter and its click listener read: contentLayout is body, footerLayout
    // is valueLayout, and text1 to text26 are textView1 to textView26.
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13;
    public final TextView text14, text15, text16, text17, text18, text19, text20, text21, text22, text23, text24, text25, text26;

    /**
     * Argument order must match the field order. t1 to t26 go to textView1 to textView26 in
     * sequence, so swapping two arguments swaps the views silently.
     */
    public ItemGuessBinding(ConstraintLayout root,
                               ImageView image,
                               ConstraintLayout body,
                               ConstraintLayout value,
                               TextView t1, TextView t2, TextView t3, TextView t4, TextView t5,
                               TextView t6, TextView t7, TextView t8, TextView t9, TextView t10,
                               TextView t11, TextView t12, TextView t13, TextView t14, TextView t15,
                               TextView t16, TextView t17, TextView t18, TextView t19, TextView t20,
                               TextView t21, TextView t22, TextView t23, TextView t24, TextView t25,
                               TextView t26) {
        this.root = root;
        this.image = image;
        // body also becomes contentLayout, and value both valueLayout and footerLayout.
        this.body = body;
        this.valueLayout = value;
        // textViewN always takes tN; keeping that pattern on every line is what makes the long
        // mapping checkable by eye.
        this.textView1 = t1; this.textView2 = t2; this.textView3 = t3; this.textView4 = t4; this.textView5 = t5;
        this.textView6 = t6; this.textView7 = t7; this.textView8 = t8; this.textView9 = t9; this.textView10 = t10;
        this.textView11 = t11; this.textView12 = t12; this.textView13 = t13; this.textView14 = t14; this.textView15 = t15;
        this.textView16 = t16; this.textView17 = t17; this.textView18 = t18; this.textView19 = t19; this.textView20 = t20;
        this.textView21 = t21; this.textView22 = t22; this.textView23 = t23; this.textView24 = t24; this.textView25 = t25;
        this.textView26 = t26;
        // The second names read the parameters and not the fields, so the order of these
        // assignments relative to the ones above does not matter.
        this.contentLayout = body;
        this.footerLayout = value;
        this.text1 = t1; this.text2 = t2; this.text3 = t3; this.text4 = t4; this.text5 = t5;
        this.text6 = t6; this.text7 = t7; this.text8 = t8; this.text9 = t9; this.text10 = t10;
        this.text11 = t11; this.text12 = t12; this.text13 = t13; this.text14 = t14; this.text15 = t15;
        this.text16 = t16; this.text17 = t17; this.text18 = t18; this.text19 = t19; this.text20 = t20;
        this.text21 = t21; this.text22 = t22; this.text23 = t23; this.text24 = t24; this.text25 = t25;
        this.text26 = t26;
    }
}
