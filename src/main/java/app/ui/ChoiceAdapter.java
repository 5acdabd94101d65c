/*
 * BaseAdapter that draws one of three row styles for a list of model objects, chosen by kind. Kind
 * 0 shows cashoutdetailstype entries with an icon and text. Kind 1 shows stargametypes entries as
 * text rows through RowBinding. Any other kind shows stargametypes entries with an icon and text
 * in a second layout. getCount, getItem and getItemId act the same for every kind; only getView
 * differs, and it inflates a new row on every call. The list is untyped, so its elements must
 * match the class the chosen kind casts to.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.cashout;

import java.util.ArrayList;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import base.BaseActivity;

import app.rows.RowBinding;

import og.newlife.modals.cashoutdetailstype;
import og.newlife.modals.stargametypes;

public final class ChoiceAdapter extends BaseAdapter {
    /**
     * Set at construction; picks both the row layout and the element type that getView casts to.
     */
    public final int kind;
    public final Context context;
    public final ArrayList items;

    /**
     * The context must suit the kind: kind 0 casts it to cashout before it loads the font and
     * icon.
     */
    public ChoiceAdapter(Context context, ArrayList arrayList, int i) {
        super();
        this.kind = i;
        this.context = context;
        this.items = arrayList;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = this.items;
                // A null list counts as empty, so the view shows no rows instead of throwing.
                return arrayList != null ? arrayList.size() : 0;
            case 1:
                ArrayList arrayList2 = this.items;
                return arrayList2 != null ? arrayList2.size() : 0;
            default:
                ArrayList arrayList3 = this.items;
                return arrayList3 != null ? arrayList3.size() : 0;
        }
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        switch (this.kind) {
            case 0:
                // Returns the boxed position, not the list element; code that needs the model must
                // read items itself.
                return Integer.valueOf(i);
            case 1:
                return Integer.valueOf(i);
            default:
                return Integer.valueOf(i);
        }
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        switch (this.kind) {
            case 0:
                // Row ids are just positions, so an id follows the slot and not the element when
                // the list changes.
                return i;
            case 1:
                return i;
            default:
                return i;
        }
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0: {
                // Passing false uses the parent only for layout params and does not attach the row
                // to it.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492974, viewGroup, false);
                // i2 holds the id currently being looked up, so the exception below names the
                // first required child that is missing.
                int i2 = 2131296802;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131296802);
                if (imageView != null) {
                    i2 = 2131297527;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131297527);
                    if (textView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        ArrayList arrayList = this.items;
                        textView.setText(((cashoutdetailstype) arrayList.get(i)).getType());
                        Context context = (cashout) this.context;
                        textView.setTypeface(ResourcesCompat.getFont(context, 2131230726));
                        int image = ((cashoutdetailstype) arrayList.get(i)).getImage();
                        // An image value of -1 leaves the icon with no drawable set; any other
                        // value is loaded as a drawable resource.
                        if (image != -1) {
                            imageView.setImageDrawable(context.getDrawable(image));
                        }
                        return constraintLayout;
                    }
                }
                // Reached only when the layout lacks a required child view; the message gives that
                // view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
            case 1: {
                RowBinding inflate = RowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                ArrayList arrayList = this.items;
                // This row style shows the type text only; no icon is shown.
                String type = ((stargametypes) arrayList.get(i)).getType();
                TextView textView = (TextView) inflate.label;
                textView.setText(type);
                // Kind 1 requires the context to be castable to BaseActivity.
                textView.setTypeface(ResourcesCompat.getFont((BaseActivity) this.context, 2131230726));
                ((stargametypes) arrayList.get(i)).getImage();
                return (ConstraintLayout) inflate.root;
            }
            default: {
                // Same steps as kind 0, but with another layout, stargametypes elements, and the
                // context used without a cast.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492975, viewGroup, false);
                int i2 = 2131296802;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131296802);
                if (imageView != null) {
                    i2 = 2131297527;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131297527);
                    if (textView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        ArrayList arrayList = this.items;
                        textView.setText(((stargametypes) arrayList.get(i)).getType());
                        Context context = this.context;
                        textView.setTypeface(ResourcesCompat.getFont(context, 2131230726));
                        int image = ((stargametypes) arrayList.get(i)).getImage();
                        if (image != -1) {
                            imageView.setImageDrawable(context.getDrawable(image));
                        }
                        return constraintLayout;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
        }
    }
}
