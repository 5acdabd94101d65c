package u0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the name the app/ui holders extend; b() is the holder's adapter
 * position (RecyclerView.NO_POSITION, -1, when it has none).
 */
public class X_2 extends RecyclerView.ViewHolder {

    public X_2(View itemView) {
        super(itemView);
    }

    public final int b() {
        return getAdapterPosition();
    }
}
