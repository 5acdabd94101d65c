/*
 * Expands or collapses one FAQ answer when its toggle is clicked. It flips the answer layout
 * between VISIBLE and GONE, records the new state on the help item and has the host htp's adapter
 * rebind that position. It then fades the toggle label out and, after the same delay, calls
 * collapseOrExpand on the MultiViewAdapter with the holder and that duration.
 */
package app.listeners2;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ItemFaqBinding;
import og.newlife.htp;
import og.newlife.modals.help;

public final class ToggleClickListener implements View.OnClickListener {

    public final MultiViewAdapter holder;
    public final FaqViewHolder binding;
    public final help help;
    public final int index;

    public ToggleClickListener(
            MultiViewAdapter holder,
            FaqViewHolder binding,
            help help,
            int index
    ) {

        this.holder = holder;

        this.binding = binding;

        this.help = help;

        this.index = index;
    }

    @Override
    public final void onClick(View view) {

        MultiViewAdapter holder = this.holder;

        Handler handler = new Handler(Looper.getMainLooper());

        htp varLayout = (htp) holder.host;

        // Both the fade and the delay use the platform's medium animation time.
        final int shortAnimTime = varLayout.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        final int dimViewHolder = shortAnimTime;

        FaqViewHolder varViewHolder = this.binding;

        ObjectAnimator objectAnimator;
        ItemFaqBinding varBinding = varViewHolder.binding;

        ConstraintLayout varViewGroup = (ConstraintLayout) varBinding.answerLayout;

        int getViewState = varViewGroup.getVisibility();

        help helpGet = this.help;

        int indexItem = this.index;

        // toggles the answer between visible (0) and gone (8)
        switch (getViewState) {
            // A layout left INVISIBLE matches neither case, so only the label fade and the delayed
            // call happen.
            case 0:

                // The flag becomes "1" once the answer is hidden and "0" once it is shown.
                helpGet.setExtflag("1");
                varLayout.adapter.notifyItemChanged(indexItem);

                varViewGroup = (ConstraintLayout) varBinding.answerLayout;

                varViewGroup.setVisibility(View.GONE);

                break;
            case 8:

                helpGet.setExtflag("0");
                varLayout.adapter.notifyItemChanged(indexItem);

                varViewGroup = (ConstraintLayout) varBinding.answerLayout;

                varViewGroup.setVisibility(View.VISIBLE);

                break;
        }

        objectAnimator = ObjectAnimator.ofFloat((TextView) varBinding.toggleLabel, View.ALPHA, 1.0f, 0.0f);

        long duration = shortAnimTime;

        objectAnimator.setDuration(duration).start();

        // Posted on the main looper with the fade's duration as the delay, so collapseOrExpand
        // runs about when the label has faded out. It also receives that duration.
        handler.postDelayed(() -> {
            MultiViewAdapter adapView = holder;
            adapView.collapseOrExpand(varViewHolder, dimViewHolder);
        }, duration);

    }
}
