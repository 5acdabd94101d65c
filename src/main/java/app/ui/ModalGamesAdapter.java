/*
 * Shows a list of starmodalgames items as cards, each with a game name, a pana-digit result and a
 * status badge. onCreateViewHolder inflates the card layout, finds six child text views and wraps
 * them in an ItemBinding on a ModalGameHolder, or throws with the resource name of the first one
 * missing. onBindViewHolder fills that binding from the game at the position and picks the texts,
 * backgrounds and icons from its status string. It also attaches click listeners that receive this
 * adapter. Two typefaces are loaded once in the constructor and shared by every bind.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.res.ResourcesCompat;
import java.util.ArrayList;

import app.binding.ItemBinding;
import app.listeners.ActionClickListener;
import app.listeners2.GameClickListener;
import og.newlife.modals.starmodalgames;
import base.BaseActivity;
import og.newlife.R;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

public final class ModalGamesAdapter extends RecyclerView.Adapter {
    public final BaseActivity baseActivity;
    public final ArrayList<starmodalgames> data;
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;

    public ModalGamesAdapter(BaseActivity baseActivity, ArrayList<starmodalgames> data) {
        this.baseActivity = baseActivity;
        this.data = data;
        // Fonts are loaded once here rather than on every bind; both calls use the activity as the
        // Context, so baseActivity must not be null.
        this.regularTypeface = ResourcesCompat.getFont(baseActivity, 2131230726);
        this.boldTypeface = ResourcesCompat.getFont(baseActivity, 2131230727);
    }

    @Override
    public final int getItemCount() {
        // Counts the caller's own list, so changes the caller makes to that list appear once the
        // adapter is notified.
        return this.data.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only ModalGameHolder instances.
        final ModalGameHolder itemHolder = (ModalGameHolder) viewHolder;
        final starmodalgames game = this.data.get(i);
        itemHolder.binding.numberText.setAnimation(AnimationUtils.loadAnimation(this.baseActivity, R.anim.number_pop));
        itemHolder.binding.gameName.setText(game.getGname());
        // The two parts are joined with a dash, so pana "123" and digit "6" display as "123-6".
        String str = game.getPana() + "-" + game.getDigit();
        ((TextView) itemHolder.binding.numberText).setText(str);
        itemHolder.binding.infoText.setTypeface(this.regularTypeface);
        ((TextView) itemHolder.binding.rankText).setTypeface(this.boldTypeface);
        itemHolder.binding.gameName.setTypeface(this.boldTypeface);
        // Status "0" means running and "1" means closed; any other value, an empty string
        // included, falls through to holiday. This label is passed to the card's click listener.
        final String str2 = game.getStatus().equals("0") ? "running for today" : game.getStatus().equals("1") ? "closed for today" : "holiday for today";
        itemHolder.binding.infoText.setOnClickListener(new ActionClickListener(13, this));
        ((CardView) itemHolder.binding.card).setOnClickListener(new GameClickListener(this, game, itemHolder, str2, 3));
        // The same three-way status test picks the badge drawable, so the badge always matches the
        // label chosen above.
        int i2 = game.getStatus().equals("0") ? 2131165642 : game.getStatus().equals("1") ? 2131165641 : 2131165640;
        ((TextView) itemHolder.binding.badgeView).setBackground(this.baseActivity.getDrawable(i2));
        // Each branch sets text, colour, background and left icon together, so a recycled card
        // never keeps the previous game's look. All three branches share one text colour and
        // differ only in text, background and icon.
        if (game.getStatus().equals("0")) {
            itemHolder.binding.statusText.setText("is running");
            itemHolder.binding.statusText.setTextColor(this.baseActivity.getColor(2131034169));
            itemHolder.binding.statusText.setBackground(this.baseActivity.getDrawable(2131165405));
            itemHolder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131165370, 0, 0, 0);
        } else if (game.getStatus().equals("1")) {
            itemHolder.binding.statusText.setText("is closed ");
            itemHolder.binding.statusText.setTextColor(this.baseActivity.getColor(2131034169));
            itemHolder.binding.statusText.setBackground(this.baseActivity.getDrawable(2131165404));
            itemHolder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131165821, 0, 0, 0);
        } else {
            itemHolder.binding.statusText.setText("is holiday");
            itemHolder.binding.statusText.setTextColor(this.baseActivity.getColor(2131034169));
            itemHolder.binding.statusText.setBackground(this.baseActivity.getDrawable(2131165393));
            itemHolder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131165822, 0, 0, 0);
        }
        // rankText shows only for running games. INVISIBLE (4) rather than GONE keeps its space,
        // so the card layout does not shift between statuses.
        if (game.getStatus().equals("0")) {
            itemHolder.binding.rankText.setVisibility(0);
        } else {
            itemHolder.binding.rankText.setVisibility(4);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can add the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492945, viewGroup, false);
        // Each lookup records its ID first so a missing view can be reported by name.
        int missingId = 2131296496;
        TextView infoText = (TextView) ViewFinder.findChildViewById(view, 2131296496);
        if (infoText != null) {
            missingId = 2131296750;
            TextView gameName = (TextView) ViewFinder.findChildViewById(view, 2131296750);
            if (gameName != null) {
                missingId = 2131296754;
                TextView statusText = (TextView) ViewFinder.findChildViewById(view, 2131296754);
                if (statusText != null) {
                    missingId = 2131297039;
                    TextView numberText = (TextView) ViewFinder.findChildViewById(view, 2131297039);
                    if (numberText != null) {
                        missingId = 2131297091;
                        TextView badgeView = (TextView) ViewFinder.findChildViewById(view, 2131297091);
                        if (badgeView != null) {
                            missingId = 2131297095;
                            TextView rankText = (TextView) ViewFinder.findChildViewById(view, 2131297095);
                            if (rankText != null) {
                                // The inflated root itself is cast, so the layout's top element
                                // must be a CardView. It is passed twice to ItemBinding, once as
                                // the root and once as the card that receives clicks.
                                CardView card = (CardView) view;
                                ItemBinding binding = new ItemBinding(card, infoText, gameName, statusText, numberText, badgeView, rankText, card);
                                ModalGameHolder itemHolder = new ModalGameHolder(card);
                                itemHolder.binding = binding;
                                // This third font is set at creation on numberText and gameName.
                                // onBindViewHolder later replaces gameName's font with the bold
                                // one, so only numberText keeps it.
                                Typeface typeface = ResourcesCompat.getFont(card.getContext(), 2131230728);
                                numberText.setTypeface(typeface);
                                gameName.setTypeface(typeface);
                                return itemHolder;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, and missingId then holds that view's ID. For
        // example, if gameName is absent, the message names the ID set just before its lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing on attach; the number animation is set during bind instead.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    }
}
