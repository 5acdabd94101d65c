/*
 * Plain holder for seven rank-card views, all typed as View; fields nobody has assigned are null.
 */
package app.cards;

import android.view.View;

/**
 * Views of one guessor rank card (RanksAdapter): position, devote, vote, tg, name and badge are
 * TextViews, verified is an ImageView; readers cast them.
 */
public final class ItemRankBinding {

    public View position;
    public View devote;
    public View vote;
    public View tg;
    public View name;
    public View badge;
    public View verified;
}
