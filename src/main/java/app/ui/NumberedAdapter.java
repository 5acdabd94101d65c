package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import C1.h_2;

import app.compat.CompatWrapper;

import u0.X_2;
import u0.z_2;

/**
 * Shows each element as text in a card. Elements must be CharSequence, and items must be set
 * before use.
 */
public final class NumberedAdapter extends z_2 {
    public ArrayList items;
    public int maxPosition;

    @Override // u0.z_2
    public final int a() {
        return this.items.size();
    }

    @Override // u0.z_2
    public final int d(int i) {
        return i;
    }

    @Override // u0.z_2
    public final void g(X_2 viewHolder, int i) {
        ((TextView) ((CountHolder) viewHolder).binding.target).setText((CharSequence) this.items.get(i));
    }

    @Override // u0.z_2
    public final X_2 h(ViewGroup viewGroup, int i) {
        // Throws NullPointerException naming the id when the text view is absent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492942, viewGroup, false);
        TextView textView = (TextView) h_2.k(inflate, 2131296640);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296640)));
        }
        CardView cardView = (CardView) inflate;
        CompatWrapper binding = new CompatWrapper(cardView, textView);
        CountHolder countHolder = new CountHolder(cardView);
        countHolder.binding = binding;
        return countHolder;
    }

    @Override // u0.z_2
    public final void i(X_2 viewHolder) {
        CountHolder holder = (CountHolder) viewHolder;
        ArrayList items = this.items;
        if (String.valueOf(items.size()).length() < 2) {
            items.size();
        } else {
            String.valueOf(items.size());
        }
        int position = holder.b() + 1;
        if (String.valueOf(position).length() >= 2) {
            String.valueOf(position);
        }
        // Remember the furthest position attached so far.
        if (holder.b() > this.maxPosition) {
            this.maxPosition = holder.b();
        }
    }
}
