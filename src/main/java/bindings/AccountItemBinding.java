/*
 * Binds the saved-account row: inflate builds the layout unattached, and bind looks up its six
 * child views by id in a fixed order, building the binding only when all are found. Two lists use
 * this same row under different field names, so the constructor stores each view under every name
 * either list reads. A layout missing any of the views fails at bind time with that view's
 * resource name, instead of failing later on a null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import og.newlife.R;

import views.ViewFinder;

/**
 * Views of the saved-account row (layout item_saved_account). cashout's list reads card,
 * titleText, numberText, ifscText and removeButton; wpoints' list reads root, uidView and
 * deleteButton (also read as iconView). Aliases point at the same view.
 */
public final class AccountItemBinding {

    public final CardView root;
    public final CardView card;
    public final TextView titleText;
    public final TextView uidView;
    public final TextView nameText;
    public final TextView numberText;
    public final TextView ifscText;
    public final ImageView removeButton;
    public final ImageView deleteButton;
    public final ImageView iconView;

    public AccountItemBinding(CardView root, TextView titleText, TextView uidView, TextView nameText,
                              TextView numberText, TextView ifscText, ImageView removeButton) {
        this.root = root;
        this.card = root;
        this.titleText = titleText;
        this.uidView = uidView;
        this.nameText = nameText;
        this.numberText = numberText;
        this.ifscText = ifscText;
        this.removeButton = removeButton;
        this.deleteButton = removeButton;
        this.iconView = removeButton;
    }

    public static AccountItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout parameters; the row comes back unattached.
        return bind(inflater.inflate(R.layout.item_saved_account, parent, false));
    }

    public static AccountItemBinding bind(View view) {
        // id always holds the id being looked up, so the throw below names the view that failed;
        // for example, a missing account_number leaves id at R.id.account_number.
        int id = R.id.titleText;
        TextView titleText = ViewFinder.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.uidView;
            TextView uidView = ViewFinder.findChildViewById(view, id);
            if (uidView != null) {
                id = R.id.account_name;
                TextView nameText = ViewFinder.findChildViewById(view, id);
                if (nameText != null) {
                    id = R.id.account_number;
                    TextView numberText = ViewFinder.findChildViewById(view, id);
                    if (numberText != null) {
                        id = R.id.ifscText;
                        TextView ifscText = ViewFinder.findChildViewById(view, id);
                        if (ifscText != null) {
                            id = R.id.removeButton;
                            ImageView removeButton = ViewFinder.findChildViewById(view, id);
                            if (removeButton != null) {
                                // The cast requires item_saved_account's top view to be a
                                // CardView; any other root type throws ClassCastException here.
                                return new AccountItemBinding((CardView) view, titleText, uidView, nameText,
                                        numberText, ifscText, removeButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
