/*
 * Binds three kinds of RecyclerView rows, chosen once by the final type field: type 0 shows
 * statement rows for a txn screen, type 1 shows game cards for a mainGames screen, and any other
 * value shows game cards for a restrView screen. onCreateViewHolder inflates the layout for the
 * mode, checks each required child view and wraps them in a binding kept on the holder.
 * onBindViewHolder then fills that binding from the element of items at the bound position. In
 * statement mode the adapter keeps the last date header text in screen between binds, so which
 * headers appear depends on the order rows are bound, and onViewAttachedToWindow writes a row
 * counter and a high-water position back into the txn screen.
 */
package app.listeners2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.mainGames;
import com.evlenix.restrView;

import java.util.ArrayList;

import app.binding.GameItemBinding;
import app.binding.HistoryBinding;
import app.binding.StatementOrNoticesBinding;
import androidx.core.content.res.ResourcesCompat;
import text.NumberFormatter;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.games;
import og.newlife.modals.transactionStatements;
import og.newlife.txn;
import androidx.recyclerview.widget.RecyclerView;
import og.newlife.R;
import app.ui.ClickActionListener;
import app.ui.ChartClickListener;
import app.ui.GameHolder;
import app.ui.LayoutHolder;
import app.ui.RestrChartClickListener;
import views.ViewFinder;

/**
 * Type 0 expects items of transactionStatements with owner set to a txn. The game modes expect
 * games items, screen set to a Context (mainGames for type 1, restrView otherwise) and owner set
 * to a Typeface for the play, click and chart labels.
 */
public final class GameStatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; each adapter method switches on it to pick the row kind, and
     * getItemCount gives the same answer for every value.
     */
    public final int type;
    /**
     * Declared as Object because its role depends on type: in mode 0 it holds the last date header
     * text, seeded by the two-argument constructor; in the game modes it is the screen, cast to
     * mainGames, restrView or Context for drawables, colors, fonts, animations and preferences.
     */
    public Object screen;
    /**
     * In mode 0 this is the txn screen whose self, scrollToTop, dateLabel and selectedPosition the
     * adapter reads and writes; in the game modes it is cast to Typeface on every bind.
     */
    public Object owner;
    /**
     * Raw list read by position in bind and attach; while it is null, getItemCount reports zero,
     * so no row is created or bound.
     */
    public ArrayList items;

    /**
     * Leaves items, screen and owner null, so the caller must assign all three before rows are
     * bound; each bind casts screen or owner and calls methods on it, so a null there ends in
     * NullPointerException.
     */
    public GameStatementAdapter(int type) {
        super();
        this.type = type;
    }

    /**
     * Statement mode: keeps the list and the txn screen as given and puts a String into screen, so
     * the cast to String in the first bind succeeds before any date has been stored.
     */
    public GameStatementAdapter(txn screen, ArrayList data) {
        super();
        this.type = 0;
        this.items = data;
        this.owner = screen;
        this.screen = "";
    }

    /**
     * Turns a logo code into a drawable resource ID by exact, case-sensitive match. Null and any
     * code not listed share one fallback ID, so callers always get an ID they can pass to
     * getDrawable. It is static and reads no adapter state.
     */
    public static int logoIconRes(String logoCode) {
        // Checked before the switch because switching on a null String throws
        // NullPointerException.
        if (logoCode == null)
            return 2131165360;
        // A string switch matches with equals, so "jodi" or "Jodi " fall to the default branch.
        switch (logoCode) {
            case "Single Digit":
                return 2131165917;
            case "Double Pana":
                return 2131165489;
            case "Triple Pana":
                return 2131165942;
            case "Single Pana":
                return 2131165918;
            case "Jodi":
                return 2131165723;
            case "win":
                return 2131165948;
            case "tps":
                return 2131165366;
            case "tpr":
                return 2131165367;
            case "bhim":
                return 2131165728;
            case "gpay":
                return 2131165729;
            case "phpe":
                return 2131165731;
            case "pytm":
                return 2131165730;
            case "wssp":
                return 2131165608;
            case "admin":
                return 2131165530;
            case "reqapproved":
                return 2131165574;
            case "reqhold":
                return 2131165636;
            case "reqcancel":
                return 2131165635;
            default:
                return 2131165360;
        }
    }

    @Override
    public final int getItemCount() {

        // All three branches return the size of items, or zero while items is null.
        switch (this.type) {
            case 0:
                if (this.items == null) {
                    return 0;
                }
                return this.items.size();

            case 1:
                if (this.items == null) {
                    return 0;
                }
                return this.items.size();

            default:
                if (this.items == null) {
                    return 0;
                }
                return this.items.size();
        }
    }

    /**
     * With a distinct view type per position in statement mode, RecyclerView only reuses a holder
     * for the same position it was built for, so a statement holder never carries another row's
     * state.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.type) {
            case 0:
                // every statement row gets its own view type
                return i;

            // Game modes return the base class value, so all game cards share one holder pool;
            // this is why their bind resets visibility, backgrounds and margins on every call.
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        String str;
        switch (this.type) {
            case 0: {

                StatementRowHolder customViewHolder = (StatementRowHolder) viewHolderBase;
                // The item at this position must be a transactionStatements; owner supplies the
                // txn screen whose self field is the Context for fonts, colors and drawables.
                transactionStatements statement = (transactionStatements) this.items.get(i);
                txn activity = (txn) this.owner;
                Context context = activity.self;
                // The date font is loaded on every bind and applied before the header's visibility
                // is decided.
                Typeface utility = ResourcesCompat.getFont(context, 2131230726);
                ((TextView) customViewHolder.rowBinding.dateHeader).setTypeface(utility);
                // the date header is shown only when the date differs from the last one shown
                if (((String) this.screen).contains(statement.getDates())) {
                    ((TextView) customViewHolder.rowBinding.dateHeader).setVisibility(
                            View.GONE);
                } else {
                    // scrollToTop is a one-shot flag on the txn screen: the first row bound with a
                    // date not found in the stored text stores that date and clears the flag. The
                    // header is then shown only under the condition below; otherwise this branch
                    // leaves its visibility as it was.
                    if (activity.scrollToTop) {
                        String dates = statement.getDates();
                        this.screen = dates;
                        activity.scrollToTop = false;
                        // toLowerCase makes the "today" test case-insensitive: a date of "Today, 5
                        // PM" or any date at position 0 does not show a header here.
                        if (!dates.toLowerCase().contains("today") && i != 0) {
                            ((TextView) customViewHolder.rowBinding.dateHeader).setText((String) this.screen);
                            ((TextView) customViewHolder.rowBinding.dateHeader).setVisibility(0);
                        }
                    } else {
                        // Normal path: the new date becomes the stored text and its header is
                        // shown. The check above uses contains, not equality, so a later row whose
                        // date text is found inside the stored text, the same text included, hides
                        // its header.
                        String dates = statement.getDates();
                        this.screen = dates;
                        ((TextView) customViewHolder.rowBinding.dateHeader).setText(dates);
                        ((TextView) customViewHolder.rowBinding.dateHeader).setVisibility(0);
                    }
                }

                // The color code drives both the amount's end drawable and the text colors of
                // amount and status.
                TextView adr = ((TextView) customViewHolder.rowBinding.amount);
                String ccode = statement.getColorcode();

                // Nested checks: "1", "2" and "3" each get their own end drawable; null and every
                // other code, "0" and "4" included, get the fallback.
                int resID;
                if (ccode == null ||
                        !ccode.equals("1")) {
                    if (ccode == null ||
                            !ccode.equals("2")) {
                        if (ccode == null ||
                                !ccode.equals("3")) {
                            resID = 2131165542;
                        } else {
                            resID = 2131165569;
                        }
                    } else {
                        resID = 2131165544;
                    }
                } else {
                    resID = 2131165568;
                }

                // Only the end slot is filled; passing zero for start, top and bottom leaves those
                // slots without a drawable.
                adr.setCompoundDrawablesWithIntrinsicBounds(0, 0, resID, 0);
                // Read again from the statement before the color mapping; the value is the same as
                // for the drawable above.
                ccode = statement.getColorcode();

                // Text color mapping: "2" and "3" share one color, "0", "1" and "4" each have
                // their own, and null or any other code uses the fallback. The null check sits
                // outside the switch because a switch on a null String throws.
                if (ccode != null) {
                    switch (ccode) {
                        case "0":
                            resID = 2131034260;
                            break;
                        case "1":
                            resID = 2131034182;
                            break;
                        case "2":
                            resID = 2131034932;
                            break;
                        case "3":
                            resID = 2131034932;
                            break;
                        case "4":
                            resID = 2131034251;
                            break;
                        default:
                            resID = 2131034981;

                    }
                } else {
                    resID = 2131034981;
                }

                // getColor resolves the color resource ID to the ARGB value that setTextColor
                // takes.
                int colorID = context.getColor(resID);
                ((TextView) customViewHolder.rowBinding.amount).setTextColor(colorID);

                // The status text repeats the amount's mapping, so a row's status and amount
                // always share one color.
                ccode = statement.getColorcode();

                if (ccode != null) {
                    switch (ccode) {
                        case "0":
                            resID = 2131034260;
                            break;

                        case "1":
                            resID = 2131034182;
                            break;

                        case "2":
                            resID = 2131034932;
                            break;

                        case "3":
                            resID = 2131034932;
                            break;

                        case "4":
                            resID = 2131034251;
                            break;

                        default:
                            resID = 2131034981;

                    }
                } else {
                    resID = 2131034981;
                }

                colorID = context.getColor(resID);
                ((TextView) customViewHolder.rowBinding.status).setTextColor(colorID);

                // The logo comes from logoIconRes, so a null or unknown logo code still shows the
                // fallback icon.
                Drawable icon = context.getDrawable(logoIconRes(statement.getLogocode()));
                ((ImageView) customViewHolder.rowBinding.logo).setImageDrawable(icon);

                // The rupee sign is prefixed to the amount string as given, with no number
                // formatting.
                str = "₹" + statement.getAmount();
                ((TextView) customViewHolder.rowBinding.amount).setText(str);

                // The balance line uses the getBefbal value with the same prefix style.
                str = "Bal : ₹" + statement.getBefbal();
                ((TextView) customViewHolder.rowBinding.balance).setText(str);

                ((TextView) customViewHolder.rowBinding.message).setText(statement.getMsg());
                ((TextView) customViewHolder.rowBinding.status).setText(statement.getStatus());
                ((TextView) customViewHolder.rowBinding.dateTime).setText(statement.getDatetime());
                ((TextView) customViewHolder.rowBinding.gameNumber).setText(statement.getGnumber());
                // The logo is resolved from the same code and set again just before returning.
                icon = context.getDrawable(logoIconRes(statement.getLogocode()));
                ((ImageView) customViewHolder.rowBinding.logo).setImageDrawable(icon);
                return;
            }
            // Game mode for a mainGames screen: the holder's GameItemBinding is filled with name,
            // times, results, status, listeners and a bottom margin.
            case 1: {

                GameHolder gameHolder = (GameHolder) viewHolderBase;
                games item = (games) this.items.get(i);
                // The preference decides whether hlt is read at all: with it on, a game whose hlt
                // equals "1" gets the alternate name background; every other case sets the plain
                // one, so a reused holder loses an earlier highlight.
                boolean highlight = AppUtils.getBooleanPref(((mainGames) this.screen), "highlight");
                if (highlight) {
                    if (item.getHlt().equals("1")) {
                        (gameHolder.binding.nameView).setBackground(((mainGames) this.screen).getDrawable(2131165858));
                    } else {
                        (gameHolder.binding.nameView).setBackground(((mainGames) this.screen).getDrawable(2131165857));
                    }
                } else {
                    (gameHolder.binding.nameView).setBackground(((mainGames) this.screen).getDrawable(2131165857));
                }
                (gameHolder.binding.nameView).setCompoundDrawablesWithIntrinsicBounds(2131165901, 0, 0, 0);
                // Each of the three result views gets its own Animation instance loaded from the
                // same pulse resource.
                Animation animation = AnimationUtils.loadAnimation((Context) this.screen, R.anim.pulse);
                ((TextView) gameHolder.binding.openPanaView).setAnimation(animation);
                Animation anim = AnimationUtils.loadAnimation((Context) this.screen, R.anim.pulse);
                (gameHolder.binding.closePanaView).setAnimation(anim);
                Animation anim2 = AnimationUtils.loadAnimation((Context) this.screen, R.anim.pulse);
                (gameHolder.binding.digitView).setAnimation(anim2);
                // Fonts are resolved from the screen on every bind: the name uses the first, the
                // live result the second and the three result views the third, while the play,
                // click and chart labels take the Typeface held in owner.
                Typeface font = ResourcesCompat.getFont((Context) this.screen, 2131230728);
                Typeface font1 = ResourcesCompat.getFont((Context) this.screen, 2131230731);
                Typeface font2 = ResourcesCompat.getFont((Context) this.screen, 2131230728);
                ((TextView) gameHolder.binding.playView).setTypeface((Typeface) this.owner);
                (gameHolder.binding.clickView).setTypeface((Typeface) this.owner);
                (gameHolder.binding.chartView).setTypeface((Typeface) this.owner);
                ((TextView) gameHolder.binding.openPanaView).setTypeface(font2);
                (gameHolder.binding.closePanaView).setTypeface(font2);
                (gameHolder.binding.digitView).setTypeface(font2);
                ((TextView) gameHolder.binding.liveResultView).setTypeface(font1);
                (gameHolder.binding.nameView).setTypeface(font);
                // Read again from items at the same position, so it is the same element as item
                // above.
                games game = (games) this.items.get(i);
                (gameHolder.binding.nameView).setText(game.getGname());
                ((TextView) gameHolder.binding.liveResultView).setText(game.getLiveres());
                // Open and close times joined by " / ", so otime "x" and ctime "y" give "x / y";
                // the close time also goes alone into its own view.
                String str3 = game.getOtime() + " / " + game.getCtime();
                (gameHolder.binding.timeView).setText(str3);
                (gameHolder.binding.closeTimeView).setText(game.getCtime());
                // Puts one character on each line: "123" becomes "1\n2\n3". insert(3) needs the
                // value to be at least two characters long; a one-character value throws
                // StringIndexOutOfBoundsException. A null value clears the view, so a recycled
                // holder shows no result of another game.
                if (game.getOrpana() != null) {
                    StringBuilder str4 = new StringBuilder(game.getOrpana());
                    str4.insert(1, '\n');
                    str4.insert(3, '\n');
                    ((TextView) gameHolder.binding.openPanaView).setText(str4.toString());
                } else {
                    ((TextView) gameHolder.binding.openPanaView).setText("");
                }
                if (game.getCrpana() != null) {
                    StringBuilder str5 = new StringBuilder(game.getCrpana());
                    str5.insert(1, '\n');
                    str5.insert(3, '\n');
                    (gameHolder.binding.closePanaView).setText(str5);
                } else {
                    (gameHolder.binding.closePanaView).setText("");
                }
                // Digits: when both are present they are concatenated with no separator, e.g. "4"
                // and "7" give "47"; with only the open digit it shows alone; with no open digit
                // the view is cleared even if a close digit exists.
                if (game.getOrdigit() != null && game.getCrdigit() != null) {
                    (gameHolder.binding.digitView).setText(game.getOrdigit() + game.getCrdigit());
                } else if (game.getOrdigit() != null) {
                    (gameHolder.binding.digitView).setText(game.getOrdigit());
                } else {
                    (gameHolder.binding.digitView).setText("");
                }
                // The same clock drawable goes at the start of both time views, with the other
                // three slots cleared.
                TextView adr5 = ((TextView) gameHolder.binding.timeView);
                adr5.setCompoundDrawablesWithIntrinsicBounds(2131165893, 0, 0, 0);
                TextView adr6 = ((TextView) gameHolder.binding.closeTimeView);
                adr6.setCompoundDrawablesWithIntrinsicBounds(2131165893, 0, 0, 0);
                // Holiday is checked first and overrides the closed state. Closed needs both opass
                // and cpass to contain "1". All checks use contains, so "10" also counts, and a
                // null gstatus, opass or cpass throws NullPointerException.
                // A recycled holder may come from a holiday or closed row, so the views they hide
                // are shown first.
                ((TextView) gameHolder.binding.playView).setVisibility(0);
                (gameHolder.binding.timeView).setVisibility(0);
                ((TextView) gameHolder.binding.openPanaView).setVisibility(0);
                (gameHolder.binding.digitView).setVisibility(0);
                (gameHolder.binding.closePanaView).setVisibility(0);
                (gameHolder.binding.closeTimeView).setVisibility(0);
                // Each branch sets the status icon, text, text color, background and start
                // drawable, so a reused holder shows only the current state. Holiday hides the
                // play, time, result and close-time views; closed hides only the play view;
                // running keeps them visible and sets the play label.
                if (game.getGstatus().contains((CharSequence) "1")) {
                    ((ImageView) gameHolder.binding.statusIcon).setImageDrawable(((mainGames) this.screen).getDrawable(2131165835));
                    ((TextView) gameHolder.binding.statusText).setText((CharSequence) "is holiday");
                    ((TextView) gameHolder.binding.statusText).setTextColor(((mainGames) this.screen).getColor(2131034169));
                    ((TextView) gameHolder.binding.statusText).setBackground(((mainGames) this.screen).getDrawable(2131165396));
                    ((TextView) gameHolder.binding.statusText).setCompoundDrawablesWithIntrinsicBounds(2131165822, 0, 0, 0);
                    ((TextView) gameHolder.binding.playView).setVisibility(8);
                    (gameHolder.binding.timeView).setVisibility(8);
                    ((TextView) gameHolder.binding.openPanaView).setVisibility(8);
                    (gameHolder.binding.digitView).setVisibility(8);
                    (gameHolder.binding.closePanaView).setVisibility(8);
                    (gameHolder.binding.closeTimeView).setVisibility(8);
                } else if (game.getOpass().contains((CharSequence) "1") && game.getCpass().contains((CharSequence) "1")) {
                    ((ImageView) gameHolder.binding.statusIcon).setImageDrawable(((mainGames) this.screen).getDrawable(2131165834));
                    ((TextView) gameHolder.binding.statusText).setText((CharSequence) "is closed ");
                    ((TextView) gameHolder.binding.statusText).setTextColor(((mainGames) this.screen).getColor(2131034169));
                    ((TextView) gameHolder.binding.statusText).setBackground(((mainGames) this.screen).getDrawable(2131165404));
                    ((TextView) gameHolder.binding.statusText).setCompoundDrawablesWithIntrinsicBounds(2131165821, 0, 0, 0);
                    ((TextView) gameHolder.binding.playView).setVisibility(8);
                } else {
                    ((ImageView) gameHolder.binding.statusIcon).setImageDrawable(((mainGames) this.screen).getDrawable(2131165833));
                    ((TextView) gameHolder.binding.statusText).setText((CharSequence) "is running");
                    ((TextView) gameHolder.binding.statusText).setTextColor(((mainGames) this.screen).getColor(2131034169));
                    ((TextView) gameHolder.binding.statusText).setBackground(((mainGames) this.screen).getDrawable(2131165406));
                    ((TextView) gameHolder.binding.statusText).setCompoundDrawablesWithIntrinsicBounds(2131165370, 0, 0, 0);
                    ((TextView) gameHolder.binding.playView).setText((CharSequence) "Play Now");
                }
                // A new listener is made on each bind so it carries the game of the current
                // position. The whole card goes to ClickActionListener with the adapter, game,
                // holder and 2; chart and click views get ChartClickListener with 0 and 1.
                View card = (CardView) gameHolder.binding.card;
                card.setOnClickListener(new ClickActionListener(this, game, gameHolder, 2));
                (gameHolder.binding.chartView).setOnClickListener(new ChartClickListener(this, game, 0));
                (gameHolder.binding.clickView).setOnClickListener(new ChartClickListener(this, game, 1));
                // Only the last card can get a bottom margin: when the "showshort" preference is
                // true it gets 51dp converted to pixels by display density, e.g. 102 px at density
                // 2.0. Every other case writes a zero margin, which a reused holder needs after it
                // was the last card.
                if (i == this.getItemCount() - 1) {
                    // The preference defaults to false, so without a stored value the last card
                    // gets no extra margin.
                    if (ViewFinder.getPrefs(((mainGames) this.screen)).getBoolean("showshort", false)) {
                        int marginInDp = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 51,
                                ((mainGames) this.screen).getResources().getDisplayMetrics());
                        // The cast requires the card's layout params to be MarginLayoutParams.
                        // setMargins replaces all four sides, so any left, top or right margin
                        // from the layout becomes 0, and setting the params back requests a new
                        // layout.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
                        params.setMargins(0, 0, 0, marginInDp);
                        card.setLayoutParams(params);
                    }
                    else {
                        // Zero margin for the last card when the preference is off.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        card.setLayoutParams(params);
                    }
                } else {
                    // Every card before the last is reset to zero margin, since the shared holder
                    // pool may hand it a holder that was once the last card.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    card.setLayoutParams(params);
                }

                return;
            }
            // Any other type: game cards for a restrView screen, built on LayoutHolder with a
            // HistoryBinding. It follows the game mode's steps but sets no highlight, no card
            // click listener and no last-row margin, and its chart and click views use
            // RestrChartClickListener.
            default: {
                // Every name gets the plain background, as there is no highlight check in this
                // mode.
                LayoutHolder layoutHolder = (LayoutHolder) viewHolderBase;
                ((TextView) layoutHolder.binding.nameView).setBackground(((restrView) this.screen).getDrawable(2131165857));
                ((TextView) layoutHolder.binding.nameView).setCompoundDrawablesWithIntrinsicBounds(2131165901, 0, 0, 0);
                // As in the game mode, each result view gets a fresh Animation; the local is
                // reassigned, but each call loads a new instance.
                Animation animation = AnimationUtils.loadAnimation((Context) this.screen, R.anim.pulse);
                ((TextView) layoutHolder.binding.openPanaView).setAnimation(animation);
                animation = AnimationUtils.loadAnimation((Context) this.screen, R.anim.pulse);
                ((TextView) layoutHolder.binding.closePanaView).setAnimation(animation);
                animation = AnimationUtils.loadAnimation((Context) this.screen, R.anim.pulse);
                ((TextView) layoutHolder.binding.digitView).setAnimation(animation);
                // Same font roles as the game mode: name, live result, and the three result views,
                // with owner's Typeface on the labels.
                Typeface font = ResourcesCompat.getFont((Context) this.screen, 2131230728);
                Typeface font3 = ResourcesCompat.getFont((Context) this.screen, 2131230731);
                Typeface font4 = ResourcesCompat.getFont((Context) this.screen, 2131230728);
                ((TextView) layoutHolder.binding.playView).setTypeface((Typeface) this.owner);
                ((TextView) layoutHolder.binding.clickView).setTypeface((Typeface) this.owner);
                ((TextView) layoutHolder.binding.chartView).setTypeface((Typeface) this.owner);
                ((TextView) layoutHolder.binding.closePanaView).setTypeface(font4);
                ((TextView) layoutHolder.binding.digitView).setTypeface(font4);
                ((TextView) layoutHolder.binding.openPanaView).setTypeface(font4);
                ((TextView) layoutHolder.binding.liveResultView).setTypeface(font3);
                ((TextView) layoutHolder.binding.nameView).setTypeface(font);
                // The pana formatting below has the same two-character minimum as the game mode;
                // shorter values throw StringIndexOutOfBoundsException.
                // Null values clear the view, as in the game mode.
                games game = (games) this.items.get(i);
                ((TextView) layoutHolder.binding.nameView).setText(game.getGname());
                ((TextView) layoutHolder.binding.liveResultView).setText(game.getLiveres());
                // Same time text as the game mode: open and close joined by " / ".
                String str7 = game.getOtime() + " / " + game.getCtime();
                ((TextView) layoutHolder.binding.timeView).setText(str7);
                ((TextView) layoutHolder.binding.closeTimeView).setText(game.getCtime());
                if (game.getOrpana() != null) {
                    StringBuilder str8 = new StringBuilder(game.getOrpana());
                    str8.insert(1, '\n');
                    str8.insert(3, '\n');
                    ((TextView) layoutHolder.binding.openPanaView).setText(str8.toString());
                } else {
                    ((TextView) layoutHolder.binding.openPanaView).setText("");
                }
                if (game.getCrpana() != null) {
                    StringBuilder str9 = new StringBuilder(game.getCrpana());
                    str9.insert(1, '\n');
                    str9.insert(3, '\n');
                    ((TextView) layoutHolder.binding.closePanaView).setText(str9);
                } else {
                    ((TextView) layoutHolder.binding.closePanaView).setText("");
                }
                // Same digit rule as the game mode: both concatenated, the open digit alone, or
                // cleared.
                if (game.getOrdigit() != null && game.getCrdigit() != null) {
                    ((TextView) layoutHolder.binding.digitView).setText(game.getOrdigit() + game.getCrdigit());
                } else if (game.getOrdigit() != null) {
                    ((TextView) layoutHolder.binding.digitView).setText(game.getOrdigit());
                } else {
                    ((TextView) layoutHolder.binding.digitView).setText("");
                }
                // Clock drawable at the start of both time views, as in the game mode.
                TextView adr9 = ((TextView) layoutHolder.binding.timeView);
                adr9.setCompoundDrawablesWithIntrinsicBounds(2131165893, 0, 0, 0);
                TextView adr10 = ((TextView) layoutHolder.binding.closeTimeView);
                adr10.setCompoundDrawablesWithIntrinsicBounds(2131165893, 0, 0, 0);
                // Same precedence as the game mode: holiday over closed, closed only when both
                // pass flags contain "1".
                // As there, the views they hide are shown first.
                ((TextView) layoutHolder.binding.playView).setVisibility(0);
                ((TextView) layoutHolder.binding.timeView).setVisibility(0);
                ((TextView) layoutHolder.binding.openPanaView).setVisibility(0);
                ((TextView) layoutHolder.binding.digitView).setVisibility(0);
                ((TextView) layoutHolder.binding.closePanaView).setVisibility(0);
                ((TextView) layoutHolder.binding.closeTimeView).setVisibility(0);
                // Each branch sets every status view, as in the game mode, so a reused holder
                // carries no earlier state.
                if (game.getGstatus().contains((CharSequence) "1")) {
                    ((ImageView) layoutHolder.binding.statusIcon).setImageDrawable(((restrView) this.screen).getDrawable(2131165835));
                    ((TextView) layoutHolder.binding.statusText).setText((CharSequence) "is holiday");
                    ((TextView) layoutHolder.binding.statusText).setTextColor(((restrView) this.screen).getColor(2131034169));
                    ((TextView) layoutHolder.binding.statusText).setBackground(((restrView) this.screen).getDrawable(2131165396));
                    ((TextView) layoutHolder.binding.statusText).setCompoundDrawablesWithIntrinsicBounds(2131165822, 0, 0, 0);
                    ((TextView) layoutHolder.binding.playView).setVisibility(8);
                    ((TextView) layoutHolder.binding.timeView).setVisibility(8);
                    ((TextView) layoutHolder.binding.openPanaView).setVisibility(8);
                    ((TextView) layoutHolder.binding.digitView).setVisibility(8);
                    ((TextView) layoutHolder.binding.closePanaView).setVisibility(8);
                    ((TextView) layoutHolder.binding.closeTimeView).setVisibility(8);
                } else if (game.getOpass().contains((CharSequence) "1") && game.getCpass().contains((CharSequence) "1")) {
                    ((ImageView) layoutHolder.binding.statusIcon).setImageDrawable(((restrView) this.screen).getDrawable(2131165834));
                    ((TextView) layoutHolder.binding.statusText).setText((CharSequence) "is closed ");
                    ((TextView) layoutHolder.binding.statusText).setTextColor(((restrView) this.screen).getColor(2131034169));
                    ((TextView) layoutHolder.binding.statusText).setBackground(((restrView) this.screen).getDrawable(2131165404));
                    ((TextView) layoutHolder.binding.statusText).setCompoundDrawablesWithIntrinsicBounds(2131165821, 0, 0, 0);
                    ((TextView) layoutHolder.binding.playView).setVisibility(8);
                } else {
                    ((ImageView) layoutHolder.binding.statusIcon).setImageDrawable(((restrView) this.screen).getDrawable(2131165833));
                    ((TextView) layoutHolder.binding.statusText).setText((CharSequence) "is running");
                    ((TextView) layoutHolder.binding.statusText).setTextColor(((restrView) this.screen).getColor(2131034169));
                    ((TextView) layoutHolder.binding.statusText).setBackground(((restrView) this.screen).getDrawable(2131165406));
                    ((TextView) layoutHolder.binding.statusText).setCompoundDrawablesWithIntrinsicBounds(2131165370, 0, 0, 0);
                    ((TextView) layoutHolder.binding.playView).setText((CharSequence) "Play Now");
                }
                ((TextView) layoutHolder.binding.chartView).setOnClickListener(new RestrChartClickListener(this, game, 0));
                ((TextView) layoutHolder.binding.clickView).setOnClickListener(new RestrChartClickListener(this, game, 1));

                // The chart and click listeners above are new on each bind and hold the current
                // game.
                return;
            }
        }
    }

    /**
     * Inflates the layout for the mode and looks up each required child in a fixed order.
     * missingId always holds the ID about to be checked, so when a lookup returns null the
     * exception below names the first missing view. The returned holder always has its binding
     * set.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0: {
                // Passing viewGroup with false gives the row the parent's layout params without
                // attaching it; RecyclerView attaches it later.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492947, viewGroup, false);
                int missingId = 2131296349;
                TextView dateHeader = (TextView) ViewFinder.findChildView(view, 2131296349);
                if (dateHeader != null) {
                    missingId = 2131296384;
                    // Lookups nest so each runs only after all earlier ones succeeded.
                    TextView amount = (TextView) ViewFinder.findChildView(view, 2131296384);
                    if (amount != null) {
                        // The root must be a CardView; any other root throws ClassCastException
                        // here. The same card is passed as both card fields of StatementOrNoticesBinding.
                        CardView cardView = (CardView) view;
                        missingId = 2131296467;
                        // This lookup, like the two layout lookups after it, must succeed for
                        // creation to finish, though the view is not passed to the binding.
                        if ((CardView) ViewFinder.findChildView(view, 2131296467) != null) {
                            missingId = 2131296557;
                            if ((ConstraintLayout) ViewFinder.findChildView(view, 2131296557) != null) {
                                missingId = 2131296583;
                                if ((ConstraintLayout) ViewFinder.findChildView(view, 2131296583) != null) {
                                    missingId = 2131296614;
                                    TextView status = (TextView) ViewFinder.findChildView(view, 2131296614);
                                    if (status != null) {
                                        missingId = 2131296616;
                                        TextView balance = (TextView) ViewFinder.findChildView(view, 2131296616);
                                        if (balance != null) {
                                            missingId = 2131296758;
                                            TextView message = (TextView) ViewFinder.findChildView(view, 2131296758);
                                            if (message != null) {
                                                missingId = 2131296803;
                                                ImageView logo = (ImageView) ViewFinder.findChildView(view, 2131296803);
                                                if (logo != null) {
                                                    missingId = 2131296943;
                                                    TextView datetime = (TextView) ViewFinder.findChildView(view, 2131296943);
                                                    if (datetime != null) {
                                                        missingId = 2131297272;
                                                        // The game number view is the last child stored in
                                                        // the binding; one more ID must still be present
                                                        // before the binding is built.
                                                        TextView gameNumber = (TextView) ViewFinder.findChildView(view, 2131297272);
                                                        if (gameNumber != null) {
                                                            missingId = 2131297541;
                                                            if (ViewFinder.findChildView(view, 2131297541) != null) {
                                                                // The views go to the binding in constructor order;
                                                                // the root card fills the last two slots.
                                                                StatementOrNoticesBinding itemAdapter = new StatementOrNoticesBinding(logo, dateHeader, amount,
                                                                        status, balance, message, datetime,
                                                                        gameNumber, cardView, cardView);
                                                                // The holder wraps the root card, and rowBinding is
                                                                // set before returning because onBindViewHolder and
                                                                // onViewAttachedToWindow read it.
                                                                StatementRowHolder holder = new StatementRowHolder(cardView);
                                                                holder.rowBinding = itemAdapter;
                                                                return holder;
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
                // Reached only after a failed lookup: getResourceName turns the recorded ID into
                // its resource name for the exception message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // Game layout: its root is cast to CardView before any child check, so a different
                // root type throws ClassCastException at once.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492928, viewGroup, false);
                CardView cardView = (CardView) view;
                int missingId = 2131296497;
                // Same check-and-record pattern as statement mode, with missingId set before each
                // lookup.
                TextView clickView = (TextView) ViewFinder.findChildView(view, 2131296497);
                if (clickView != null) {
                    missingId = 2131296498;
                    TextView chartView = (TextView) ViewFinder.findChildView(view, 2131296498);
                    if (chartView != null) {
                        missingId = 2131296525;
                        TextView closePanaView = (TextView) ViewFinder.findChildView(view, 2131296525);
                        if (closePanaView != null) {
                            missingId = 2131296528;
                            TextView closeTimeView = (TextView) ViewFinder.findChildView(view, 2131296528);
                            if (closeTimeView != null) {
                                missingId = 2131296637;
                                // This view must exist for creation to finish, though the binding
                                // does not take it; the layout lookup further down works the same
                                // way.
                                if ((TextView) ViewFinder.findChildView(view, 2131296637) != null) {
                                    missingId = 2131296749;
                                    TextView nameView = (TextView) ViewFinder.findChildView(view, 2131296749);
                                    if (nameView != null) {
                                        missingId = 2131296753;
                                        TextView statusText = (TextView) ViewFinder.findChildView(view, 2131296753);
                                        if (statusText != null) {
                                            missingId = 2131296883;
                                            TextView liveResultView = (TextView) ViewFinder.findChildView(view, 2131296883);
                                            if (liveResultView != null) {
                                                missingId = 2131297039;
                                                TextView digitView = (TextView) ViewFinder.findChildView(view, 2131297039);
                                                if (digitView != null) {
                                                    missingId = 2131297040;
                                                    TextView openPanaView = (TextView) ViewFinder.findChildView(view, 2131297040);
                                                    if (openPanaView != null) {
                                                        missingId = 2131297042;
                                                        TextView timeView = (TextView) ViewFinder.findChildView(view, 2131297042);
                                                        if (timeView != null) {
                                                            missingId = 2131297090;
                                                            ImageView statusIcon = (ImageView) ViewFinder.findChildView(view, 2131297090);
                                                            if (statusIcon != null) {
                                                                missingId = 2131297092;
                                                                if ((ConstraintLayout) ViewFinder.findChildView(view, 2131297092) != null) {
                                                                    missingId = 2131297094;
                                                                    TextView playView = (TextView) ViewFinder.findChildView(view, 2131297094);
                                                                    if (playView != null) {
                                                                        // The root card is passed as both of the first two
                                                                        // arguments, followed by the found views.
                                                                        GameItemBinding gameItemBinding = new GameItemBinding(cardView, cardView, clickView, chartView,
                                                                                closePanaView, closeTimeView, nameView, statusText, liveResultView,
                                                                                digitView, openPanaView, timeView, statusIcon, playView);
                                                                        // The binding is set on the holder before returning,
                                                                        // since bind reads holder.binding.
                                                                        GameHolder holder = new GameHolder(cardView);
                                                                        holder.binding = gameItemBinding;
                                                                        return holder;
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
                    }
                }
                // Names the first missing view found in the game layout.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // A separate layout for this mode, checked for the same IDs in the same order as
                // the game mode, so both layouts must share these IDs.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492929, viewGroup, false);
                // The root must be a CardView here as well; it becomes the holder's view.
                CardView cardView = (CardView) view;
                int missingId = 2131296497;
                TextView clickView = (TextView) ViewFinder.findChildView(view, 2131296497);
                if (clickView != null) {
                    missingId = 2131296498;
                    TextView chartView = (TextView) ViewFinder.findChildView(view, 2131296498);
                    if (chartView != null) {
                        missingId = 2131296525;
                        TextView closePanaView = (TextView) ViewFinder.findChildView(view, 2131296525);
                        if (closePanaView != null) {
                            missingId = 2131296528;
                            TextView closeTimeView = (TextView) ViewFinder.findChildView(view, 2131296528);
                            if (closeTimeView != null) {
                                missingId = 2131296637;
                                if ((TextView) ViewFinder.findChildView(view, 2131296637) != null) {
                                    missingId = 2131296749;
                                    TextView nameView = (TextView) ViewFinder.findChildView(view, 2131296749);
                                    if (nameView != null) {
                                        missingId = 2131296753;
                                        TextView statusText = (TextView) ViewFinder.findChildView(view, 2131296753);
                                        if (statusText != null) {
                                            missingId = 2131296883;
                                            TextView liveResultView = (TextView) ViewFinder.findChildView(view, 2131296883);
                                            if (liveResultView != null) {
                                                missingId = 2131297039;
                                                TextView digitView = (TextView) ViewFinder.findChildView(view, 2131297039);
                                                if (digitView != null) {
                                                    missingId = 2131297040;
                                                    TextView openPanaView = (TextView) ViewFinder.findChildView(view, 2131297040);
                                                    if (openPanaView != null) {
                                                        missingId = 2131297042;
                                                        TextView timeView = (TextView) ViewFinder.findChildView(view, 2131297042);
                                                        if (timeView != null) {
                                                            missingId = 2131297090;
                                                            ImageView statusIcon = (ImageView) ViewFinder.findChildView(view, 2131297090);
                                                            if (statusIcon != null) {
                                                                missingId = 2131297092;
                                                                if ((ConstraintLayout) ViewFinder.findChildView(view, 2131297092) != null) {
                                                                    missingId = 2131297094;
                                                                    TextView playView = (TextView) ViewFinder.findChildView(view, 2131297094);
                                                                    if (playView != null) {
                                                                        // The binding is created with 0 and then filled
                                                                        // field by field with the same views the game mode
                                                                        // passes to its constructor; the root card is kept
                                                                        // only by the holder.
                                                                        HistoryBinding historyBinding = new HistoryBinding(0);
                                                                        historyBinding.clickView = clickView;
                                                                        historyBinding.chartView = chartView;
                                                                        historyBinding.closePanaView = closePanaView;
                                                                        historyBinding.closeTimeView = closeTimeView;
                                                                        historyBinding.nameView = nameView;
                                                                        historyBinding.statusText = statusText;
                                                                        historyBinding.liveResultView = liveResultView;
                                                                        historyBinding.digitView = digitView;
                                                                        historyBinding.openPanaView = openPanaView;
                                                                        historyBinding.timeView = timeView;
                                                                        historyBinding.statusIcon = statusIcon;
                                                                        historyBinding.playView = playView;
                                                                        // The holder wraps the root card and carries the
                                                                        // filled binding for bind to read.
                                                                        LayoutHolder history = new LayoutHolder(cardView);
                                                                        history.binding = historyBinding;
                                                                        return history;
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
                    }
                }
                // Names the first missing view found in this mode's layout.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Only statement mode acts here: each time a row becomes visible it updates the counter label
     * on the txn screen and may start the slide-up animation.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolderBase) {
        switch (this.type) {
            case 0: {
                StatementRowHolder customViewHolder = (StatementRowHolder) viewHolderBase;
                // The total is padded to two digits with a leading zero: 7 items give "07", 12
                // give "12", and 100 or more is used as is.
                String total = String.valueOf(this.items.size()).length() < 2 ? "0" + this.items.size() : String.valueOf(this.items.size());
                // getPosition is zero-based, so the row at position 0 counts as 1. One-digit
                // values go through NumberFormatter.prefix with "0"; longer ones print as they
                // are.
                int position = customViewHolder.getPosition() + 1;
                String current = String.valueOf(position).length() < 2 ? NumberFormatter.prefix(position, "0") : String.valueOf(position);
                // Example: 15 items and a row at adapter position 11 give "15 | 12".
                String str = total + " | " + current;
                txn activity = (txn) this.owner;
                activity.dateLabel.setText(str);

                // selectedPosition on the txn screen is a high-water mark: only a row attached
                // past every earlier one raises it and animates. With the mark at 5, row 3
                // attaching does nothing and row 6 animates and sets the mark to 6.
                if (customViewHolder.getPosition() > activity.selectedPosition) {
                    activity.selectedPosition = customViewHolder.getPosition();
                    // The animation is loaded from the screen's own Context and set on the row's
                    // card.
                    Animation animation = AnimationUtils.loadAnimation(activity.self, R.anim.item_slide_up);
                    ((CardView) customViewHolder.rowBinding.card).setAnimation(animation);
                }
                return;
            }
            // The game modes do nothing on attach.
            default:
                return;
        }
    }

}
