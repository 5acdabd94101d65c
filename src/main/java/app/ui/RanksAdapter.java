/*
 * RecyclerView adapter that draws a ranked list of granks.guessor entries in card rows.
 * onCreateViewHolder inflates the row layout and checks that ten child views exist. It keeps seven
 * of them in an ItemRankBinding on a RankHolder. onBindViewHolder fills that binding from the
 * entry at the same position. Rank styling depends only on the position: the first three rows get
 * a gradient on the rank text, and only the third row shows the badge. The activity supplies the
 * verified drawable.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import og.newlife.guessorRank;
import og.newlife.modals.granks;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import app.cards.ItemRankBinding;

public final class RanksAdapter extends RecyclerView.Adapter {
    public guessorRank activity;
    /**
     * Elements must be granks.guessor, since onBindViewHolder casts each one.
     */
    public ArrayList items;

    public RanksAdapter(guessorRank activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RankHolder holder = (RankHolder) viewHolder;
        granks.guessor guessor = (granks.guessor) this.items.get(i);
        ((TextView) holder.binding.name).setText(guessor.getName());
        ItemRankBinding splashBinding = holder.binding;
        ((TextView) splashBinding.devote).setText(guessor.getDevote());
        ((TextView) splashBinding.vote).setText(guessor.getVote());
        ((TextView) splashBinding.tg).setText(guessor.getTg());
        TextView textView = (TextView) splashBinding.position;
        float textWidth;
        // Ranks below ten are shown with a leading zero.
        if (i < 9) {
            // Positions are zero-based: i=0 shows "#01", i=8 shows "#09" and i=9 shows "#10".
            textView.setText("#0" + (i + 1));
            // The measured width sets where the gradient ends, so it is taken after setText, from
            // the final string.
            textWidth = textView.getPaint().measureText(textView.getText().toString());
        } else {
            textView.setText("#" + (i + 1));
            textWidth = textView.getPaint().measureText(textView.getText().toString());
        }
        if (i < 3) {
            // The gradient runs from the text origin to (text width, text size). It spreads the
            // five colors evenly because the positions array is null, and mirrors them beyond that
            // span.
            textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, textWidth, textView.getTextSize(), new int[]{Color.parseColor("#F97C3C"), Color.parseColor("#FDB54E"), Color.parseColor("#64B678"), Color.parseColor("#E6E94426"), Color.parseColor("#E6E94426")}, (float[]) null, Shader.TileMode.MIRROR));
        } else {
            // A recycled top-three row keeps no gradient on a lower rank.
            textView.getPaint().setShader(null);
        }
        // Only the third row (i == 2) shows the badge; 0 is View.VISIBLE and 8 is View.GONE.
        if (i == 2) {
            ((TextView) splashBinding.badge).setVisibility(0);
        } else {
            // A recycled row keeps no other row's badge.
            ((TextView) splashBinding.badge).setVisibility(8);
        }
        // Any vrfy value containing "1" counts as verified; otherwise the drawable is cleared so a
        // reused row loses the mark.
        if (guessor.getVrfy().contains("1")) {
            ((ImageView) splashBinding.verified).setImageDrawable(this.activity.getDrawable(2131165554));
        } else {
            ((ImageView) splashBinding.verified).setImageDrawable(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492936, viewGroup, false);
        // i2 always holds the id being checked, so the exception names the first missing child.
        int i2 = 2131296467;
        // Some children are only checked for presence and are not kept in the binding.
        if ((CardView) ViewFinder.findChildViewById(inflate, 2131296467) != null) {
            i2 = 2131296549;
            if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131296549) != null) {
                i2 = 2131296596;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131296596);
                if (textView != null) {
                    i2 = 2131296803;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131296803);
                    if (imageView != null) {
                        CardView cardView = (CardView) inflate;
                        i2 = 2131297454;
                        if ((TextView) ViewFinder.findChildViewById(inflate, 2131297454) != null) {
                            i2 = 2131297455;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131297455);
                            if (textView2 != null) {
                                i2 = 2131297462;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131297462);
                                if (textView3 != null) {
                                    i2 = 2131297464;
                                    if ((TextView) ViewFinder.findChildViewById(inflate, 2131297464) != null) {
                                        i2 = 2131297465;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, 2131297465);
                                        if (textView4 != null) {
                                            i2 = 2131297466;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, 2131297466);
                                            if (textView5 != null) {
                                                i2 = 2131297469;
                                                if ((TextView) ViewFinder.findChildViewById(inflate, 2131297469) != null) {
                                                    i2 = 2131297470;
                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, 2131297470);
                                                    if (textView6 != null) {
                                                        ItemRankBinding splashBinding = new ItemRankBinding();
                                                        splashBinding.position = textView;
                                                        splashBinding.verified = imageView;
                                                        splashBinding.devote = textView2;
                                                        splashBinding.vote = textView3;
                                                        splashBinding.tg = textView4;
                                                        splashBinding.name = textView5;
                                                        splashBinding.badge = textView6;
                                                        RankHolder rankHolder = new RankHolder(cardView);
                                                        rankHolder.binding = splashBinding;
                                                        return rankHolder;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent; the message gives that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        RankHolder holder = (RankHolder) viewHolder;
    }
}
