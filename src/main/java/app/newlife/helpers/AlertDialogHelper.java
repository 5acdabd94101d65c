/*
 * Builds and shows a bottom-anchored dialog in three variants (exit, confirm, remove) on one
 * CustomDialog, and wires its buttons to small listener classes that read this helper's public
 * fields. Each show method sets the item_dailog layout, styles the action bar and buttons,
 * attaches click and dismiss or cancel listeners, calls show(), and then runs setupWindow for
 * background, animation and gravity. The callback constructor serves showExitDialog and
 * showConfirmDialog, whose buttons answer through DialogAnswerCallback. The adapter constructor
 * serves showRemoveDialog, whose buttons and cancel report a row decision to the AccountsAdapter.
 */
package app.newlife.helpers;

import androidx.core.content.res.ResourcesCompat;

import dialogs.CustomDialog;

import app.listeners.CashoutAccountViewHolder;
import app.listeners.AccountsAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.R;
import com.evlenix.cashout;

import callbacks.DialogAnswerCallback;

public final class AlertDialogHelper {

    /**
     * Receives row decisions from ConfirmClickListener and DialogCancelListener. It is null with
     * the callback constructor, so showRemoveDialog needs the adapter constructor.
     */
    public final AccountsAdapter listener;
    /**
     * Receives yes/no answers from DialogButtonClickListener. It is null with the adapter
     * constructor, so the exit and confirm dialogs need the callback constructor.
     */
    public final DialogAnswerCallback callback;
    public final Context context;
    public final CustomDialog dialog;
    /**
     * DialogButtonClickListener sets this to true just before it dismisses the dialog. No method
     * here resets it, so it stays true if the same helper is shown again.
     */
    public boolean handled;

    public AlertDialogHelper(cashout c, AccountsAdapter adapter) {
        listener = adapter;
        callback = null;
        handled = false;
        context = c;
        dialog = new CustomDialog(context);
        // The no-title feature is requested before any setContentView call in the show methods,
        // because Android rejects window features requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public AlertDialogHelper(Context context, DialogAnswerCallback callback) {
        listener = null;
        handled = false;
        this.callback = callback;
        this.context = context;
        dialog = new CustomDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Looks up dialog_layout in the window's content, so a layout must already be set. If that id
     * is absent, the lookup returns null and setBackgroundResource throws.
     */
    public final void setupWindow() {

            dialog.getWindow().findViewById(R.id.dialog_layout).setBackgroundResource(android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    public final void showExitDialog(String text) {

        dialog.setContentView(R.layout.item_dailog);

        // Passing "exit" gives the "Alert Message" title and the fixed Confirm and Cancel labels.
        styleExitViews("exit");

        TextView content = dialog.findViewById(R.id.content);
        if (content != null) {
            content.setText(text);
        }

        ConstraintLayout btnOk = dialog.findViewById(R.id.layout_positive);
        if (btnOk != null) {
            // Codes 4 and 5 map to onConfirm(true) and onConfirm(false) in
            // DialogButtonClickListener.
            btnOk.setOnClickListener(new DialogButtonClickListener(this, 4));
        }

        ConstraintLayout btnCancel = dialog.findViewById(R.id.layout_negative);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new DialogButtonClickListener(this, 5));
        }


        // AlertDialogDismissListener gets code 2 here and code 1 in showConfirmDialog.
        dialog.setOnDismissListener(new AlertDialogDismissListener(this, 2));

        dialog.show();

        setupWindow();

    }

    public final void showConfirmDialog(String text, String title, String button1, String button2, int resId) {

        dialog.setContentView(R.layout.item_dailog);

        // The argument order differs from this method's, with title last. An empty title or
        // button2 falls back to "Alert Message" or "Cancel", and resId 0 adds no icon.
        configureButtons(button1, button2, resId, title);

        TextView content = dialog.findViewById(R.id.content);
        if (content != null) {
            content.setText(text);
        }

        ConstraintLayout holdButton = dialog.findViewById(R.id.layout_positive);
        if (holdButton != null) {
            // Codes 2 and 3 map to onConfirm(true) and onConfirm(false).
            holdButton.setOnClickListener(new DialogButtonClickListener(this, 2));
        }

        ConstraintLayout cancelButton = dialog.findViewById(R.id.layout_negative);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new DialogButtonClickListener(this, 3));
        }

        dialog.setOnDismissListener(new AlertDialogDismissListener(this, 1));

        dialog.show();

        setupWindow();

    }

    public final void showRemoveDialog(CashoutAccountViewHolder holder, int position) {

        dialog.setContentView(R.layout.item_dailog);

        configureButtons("Confirm", "Cancel", 0, "Removing Details");

        // Lets the user cancel, for example with Back, which fires DialogCancelListener. The
        // buttons' own dismiss() calls do not fire it, so each close reports one row decision.
        dialog.setCancelable(true);

        TextView content = dialog.findViewById(R.id.content);
        if (content != null) {
            content.setText("All pending cash-out requests referenced by this details will be cancelled and points will be credited back to wallet.");
        }

        ConstraintLayout btnOk = dialog.findViewById(R.id.layout_positive);
        if (btnOk != null) {
            // Action 1 reports a confirmed removal (true), and action 0 below reports false.
            btnOk.setOnClickListener(new ConfirmClickListener(this, holder, position, 1));
        }

        ConstraintLayout btnCancel = dialog.findViewById(R.id.layout_negative);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new ConfirmClickListener(this, holder, position, 0));
        }

        dialog.setOnCancelListener(new DialogCancelListener(this, holder, position));
        dialog.show();

        setupWindow();

    }

    /**
     * Reduces the argument to one of two fixed titles. Text containing "exit" (case-sensitive)
     * gives "Alert Message" and anything else gives "Confirmation", so "Exit" gives
     * "Confirmation". Button labels are always Confirm and Cancel.
     */
    public final void styleExitViews(String title) {

        if (title.contains("exit")) {
            title = "Alert Message";
        } else {
            title = "Confirmation";
        }

        ConstraintLayout layout = dialog.findViewById(R.id.custom_dialog_layout_actionbar);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.setBackground(context.getDrawable(R.drawable.top_round_blue_filled_dark_theme));
        }

        Typeface fontLight = ResourcesCompat.getFont(context, R.font.roboto_light);

        TextView text = dialog.findViewById(R.id.action_bar_title_text);
        if (text != null) {
            text.setText(title);
            text.setTypeface(fontLight);
        }

        TextView start = dialog.findViewById(R.id.action_bar_start_button);
        if (start != null) {
            start.setBackground(context.getDrawable(R.drawable.load));
        }
        TextView end = dialog.findViewById(R.id.action_bar_end_button);
        if (end != null) {
            end.setBackground(context.getDrawable(R.drawable.trophy_complete));
        }

        // Here the positive button gets top_round_blue and the negative gets top_round_blue_rev,
        // the reverse of configureButtons.
        Button button2 = dialog.findViewById(R.id.buttonPositive);
        if (button2 != null) {
            button2.setText("Confirm");
            button2.setTypeface(fontLight);
        }
        ConstraintLayout button2l = dialog.findViewById(R.id.layout_positive);
        if (button2l != null) {
            button2l.setBackground(context.getDrawable(R.drawable.top_round_blue));
        }
        Button button3 = dialog.findViewById(R.id.buttonNegative);
        if (button3 != null) {
            button3.setText("Cancel");
            button3.setTypeface(fontLight);
        }
        ConstraintLayout button3l = dialog.findViewById(R.id.layout_negative);
        if (button3l != null) {
            button3l.setBackground(context.getDrawable(R.drawable.top_round_blue_rev));
        }

    }

    /**
     * Works like styleExitViews but with a caller-supplied title and labels. button1 is used as
     * given even when empty, and a null title or button2 throws on length().
     */
    public final void configureButtons(String button1, String button2, int resId, String title) {

        ConstraintLayout layout = dialog.findViewById(R.id.custom_dialog_layout_actionbar);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.setBackground(context.getDrawable(R.drawable.top_round_blue_filled_dark_theme));
        }
        Typeface fontLight = ResourcesCompat.getFont(context, R.font.roboto_light);
        TextView text = dialog.findViewById(R.id.action_bar_title_text);
        if (text != null) {
            text.setTypeface(fontLight);
            if (title.length() > 0) {
                text.setText(title);
            } else {
                text.setText("Alert Message");
            }
        }

        TextView start = dialog.findViewById(R.id.action_bar_start_button);
        if (start != null) {
            start.setBackground(context.getDrawable(R.drawable.load));
        }

        TextView end = dialog.findViewById(R.id.action_bar_end_button);
        if (end != null) {
            end.setBackground(context.getDrawable(R.drawable.trophy_complete));
        }

        Button btnOk = dialog.findViewById(R.id.buttonPositive);
        ConstraintLayout btnOkL = dialog.findViewById(R.id.layout_positive);
        ConstraintLayout btnCancelL = dialog.findViewById(R.id.layout_negative);
        if (btnOkL != null) {
            btnOkL.setBackground(context.getDrawable(R.drawable.top_round_blue_rev));
        }
        if (btnCancelL != null) {
            btnCancelL.setBackground(context.getDrawable(R.drawable.top_round_blue));
        }
        if (btnOk != null) {

            btnOk.setText(button1);
            btnOk.setTypeface(fontLight);

            // With a non-zero drawable id, the icon goes on the button's left. Padding becomes 30
            // px on the left and 0 on the other sides. With resId 0, padding and icon are left
            // untouched.
            if (resId != 0) {
                btnOk.setPadding(30, 0, 0, 0);
                btnOk.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            }

        }

        Button btnCancel = dialog.findViewById(R.id.buttonNegative);
        if (btnCancel != null) {
            btnCancel.setTypeface(fontLight);
            if (button2.length() > 0) {
                btnCancel.setText(button2);
            } else {
                btnCancel.setText("Cancel");
            }
        }

    }

    /** WpointsClickListener's name for styleExitViews. */
    public final void setTitle(String title) {
        // Any text without "exit" shows "Confirmation", not the given text.
        styleExitViews(title);
    }

    /** WpointsClickListener's name for setupWindow. */
    public final void adjustWindow() {
        setupWindow();
    }
}
