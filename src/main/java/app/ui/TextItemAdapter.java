/*
 * BaseAdapter that shows each element of items as one text row through RowBinding, inflating a new
 * row on every getView call.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.rows.RowBinding;

public final class TextItemAdapter extends BaseAdapter {
    public final ArrayList items;

    public TextItemAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            // A null list counts as empty, so the view shows no rows instead of throwing.
            return arrayList.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        // Returns the boxed position, not the element; callers must read items for the text.
        return Integer.valueOf(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        RowBinding inflate = RowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        // Elements must be CharSequence values, or this cast throws ClassCastException.
        CharSequence charSequence = (CharSequence) this.items.get(i);
        ((TextView) inflate.label).setText(charSequence);
        return (ConstraintLayout) inflate.root;
    }
}
