package u0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the name the app/ui adapters extend, with the short method names they
 * override: a() item count, d() view type, g() bind, h() create, i()/j() attached/detached, and
 * e() notifyDataSetChanged.
 */
public abstract class z_2 extends RecyclerView.Adapter<X_2> {

    public abstract int a();

    public int d(int position) {
        return 0;
    }

    public abstract void g(X_2 holder, int position);

    public abstract X_2 h(ViewGroup parent, int viewType);

    public void i(X_2 holder) {
    }

    public void j(X_2 holder) {
    }

    public final void e() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return d(position);
    }

    @Override
    public final void onBindViewHolder(X_2 holder, int position) {
        g(holder, position);
    }

    @Override
    public final X_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public final void onViewAttachedToWindow(X_2 holder) {
        i(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(X_2 holder) {
        j(holder);
    }
}
