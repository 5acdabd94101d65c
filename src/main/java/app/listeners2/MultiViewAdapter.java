/*
 * Drives six kinds of list rows from one RecyclerView adapter, and the viewType fixed at
 * construction chooses the kind: 0 help items (question and answer), 1 notifications, 2
 * transactionStatements, 3 rate items, 4 wrequest items. Any other value, including 5 from the
 * no-argument constructor, gives menu buttons. onCreateViewHolder inflates and checks the layout
 * for that kind, onBindViewHolder fills it from the matching element of items, and
 * onViewAttachedToWindow animates rows of kinds 1 to 4. host is cast to the activity each kind
 * expects (phis, rates, ntc, wreq or MainActivity), so a wrong host fails with ClassCastException.
 * Kinds 1 to 4 keep their furthest animated position in a field of that activity.
 */
package app.listeners2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.MainActivity;
import com.evlenix.R;

import java.util.ArrayList;

import bindings.ItemFaqBinding;
import base.BaseActivity;
import app.binding.ListItemBinding;
import androidx.core.content.res.ResourcesCompat;
import text.NumberFormatter;
import formatting.HtmlFormatter;
import app.listeners.ListRowClickListener;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.help;
import og.newlife.modals.notifications;
import og.newlife.modals.rate;
import og.newlife.modals.transactionStatements;
import og.newlife.modals.wrequest;
import og.newlife.ntc;
import og.newlife.phis;
import og.newlife.rates;
import og.newlife.wreq;
import androidx.recyclerview.widget.RecyclerView;
import rows.ItemRateBinding;
import app.ui.MenuRowHolder;
import views.ViewFinder;
import app.rows.ItemMenuBinding;

public final class MultiViewAdapter extends RecyclerView.Adapter {
    /**
     * The activity cast by each row kind that needs it; it is null after the no-argument
     * constructor.
     */
    public BaseActivity host;
    /**
     * Row data whose element type follows viewType: help, notifications, transactionStatements,
     * rate, wrequest, or String[] for menu rows.
     */
    public ArrayList items;
    /**
     * Fixed per adapter. onCreateViewHolder, onBindViewHolder and onViewAttachedToWindow all
     * switch on it rather than on the view type RecyclerView passes in.
     */
    public final int viewType;

    /**
     * Builds a menu adapter with host and items unset. getItemCount reports 0 until items is
     * assigned, because the default branch accepts a null list.
     */
    public MultiViewAdapter() {
        this.viewType = 5;
    }

    public MultiViewAdapter(BaseActivity baseActivity, ArrayList arrayList, int i) {
        this.viewType = i;
        this.host = baseActivity;
        this.items = arrayList;
    }

    @Override
    public int getItemViewType(int i) {
        // Types 0, 1 and 4 return the position, so each row has its own view type and RecyclerView
        // reuses a holder only for the same position. Type 2 returns 0, and the rest fall back to
        // the default of RecyclerView.Adapter.
        int i2 = this.viewType;
        if (i2 == 0) {
            return i;
        }
        if (i2 == 2) {
            return 0;
        }
        if (i2 != 1) {
            return i2 != 4 ? super.getItemViewType(i) : i;
        }
        return i;
    }

    @Override
    public final int getItemCount() {
        // Type 2 and the default treat a null items list as empty; types 0, 1, 3 and 4 require it
        // to be set.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                ArrayList arrayList = this.items;
                return arrayList == null ? 0 : arrayList.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                ArrayList arrayList2 = this.items;
                return arrayList2 == null ? 0 : arrayList2.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        // Badge drawable for type 3; only the jodi branch keeps this starting value.
        int i2 = 2131165723;
        switch (this.viewType) {
            case 0:
                FaqViewHolder faqViewHolder = (FaqViewHolder) viewHolderBase;
                help faqItem = (help) this.items.get(i);
                // The click listener is rebuilt on each bind so that it carries this item and
                // position, and it is handed the adapter so that it can call collapseOrExpand.
                ItemFaqBinding apiRequest = faqViewHolder.binding;
                ((TextView) apiRequest.question).setText(faqItem.getQue());
                ((TextView) apiRequest.answer).setText(faqItem.getAns());
                ((ConstraintLayout) apiRequest.container).setOnClickListener(new ToggleClickListener(this, faqViewHolder, faqItem, i));
                return;
            case 1:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolderBase;
                ArrayList arrayList = this.items;
                notificationViewHolder.dateText.setText(((notifications) arrayList.get(i)).getDatetime());
                // The message is rendered from HTML through HtmlFormatter.fromHtml; the date is
                // shown as given.
                notificationViewHolder.messageText.setText(HtmlFormatter.fromHtml(((notifications) arrayList.get(i)).getMsg()));
                return;
            case 2:
                HistoryRowHolder dateHeaderHolder = (HistoryRowHolder) viewHolderBase;
                // Holders are recycled, so the date header in fourthView is hidden with its
                // background removed, and thirdView is cleared, before this row's values are
                // applied.
                transactionStatements statementItem = (transactionStatements) this.items.get(i);
                ((TextView) dateHeaderHolder.rowBinding.fourthView).setVisibility(8);
                ((TextView) dateHeaderHolder.rowBinding.fourthView).setBackground(null);
                TextView thirdView = (TextView) dateHeaderHolder.rowBinding.thirdView;
                String str = "";
                thirdView.setText("");
                Context context = ((phis) this.host).self;
                // Host must be phis; its context supplies the font and the drawables.
                Typeface typeface = ResourcesCompat.getFont(context, 2131230726);
                TextView fourthView = (TextView) dateHeaderHolder.rowBinding.fourthView;
                fourthView.setTypeface(typeface);
                String datesDup = statementItem.getDatesDup();
                // The date header shows only when datesDup is non-empty and the row is not the
                // first, so position 0 never gets one.
                if (i > 0 && datesDup != null && datesDup.length() > 0) {
                    fourthView.setText(datesDup);
                    fourthView.setBackground(context.getDrawable(2131165930));
                    fourthView.setVisibility(0);
                }
                // A missing amount, datetime or colorcode is shown as empty text.
                String amount = statementItem.getAmount() == null ? "" : statementItem.getAmount();
                ((TextView) dateHeaderHolder.rowBinding.secondView).setText(amount);
                String datetime = statementItem.getDatetime() == null ? "" : statementItem.getDatetime();
                ((TextView) dateHeaderHolder.rowBinding.subtitle).setText(datetime);
                String colorcode = statementItem.getColorcode() == null ? "" : statementItem.getColorcode();
                ((TextView) dateHeaderHolder.rowBinding.value).setText(colorcode);
                String gnumber = statementItem.getGnumber();
                // gnumber is split once on " - ". "123 - Main" gives number "123" and tag "#Main".
                // A value without the separator keeps its whole text and gets the fixed default
                // tag, and null becomes "" with the default tag.
                String[] split = gnumber == null ? new String[0] : gnumber.split(" - ", 2);
                if (split.length > 0) {
                    gnumber = split[0];
                } else if (gnumber == null) {
                    gnumber = "";
                }
                String market = split.length > 1 ? split[1] : "";
                String tag = market.isEmpty() ? "#Starline" : "#".concat(market);
                // The title pairs the number with the logocode, for example "123 - Jodi"; a null
                // logocode leaves "123 - ".
                String logocode = gnumber + " - " + (statementItem.getLogocode() == null ? "" : statementItem.getLogocode());
                thirdView.setText(tag);
                ((TextView) dateHeaderHolder.rowBinding.firstView).setText(logocode);
                // Null is replaced with "" before the string switch, which would otherwise throw
                // NullPointerException. Any unlisted or empty code gets the default icon.
                String logocode2 = statementItem.getLogocode();
                if (logocode2 == null) {
                    logocode2 = str;
                }
                ImageView imageView = (ImageView) dateHeaderHolder.rowBinding.logoImage;
                switch (logocode2) {
                    case "Double Pana":
                        imageView.setImageDrawable(context.getDrawable(2131165489));
                        return;
                    case "Jodi":
                        imageView.setImageDrawable(context.getDrawable(2131165723));
                        return;
                    case "Single Digit":
                        imageView.setImageDrawable(context.getDrawable(2131165917));
                        return;
                    case "Single Pana":
                        imageView.setImageDrawable(context.getDrawable(2131165918));
                        return;
                    case "Triple Pana":
                        imageView.setImageDrawable(context.getDrawable(2131165942));
                        return;
                    default:
                        imageView.setImageDrawable(context.getDrawable(2131165481));
                        return;
                }
            case 3:
                RateViewHolder itemHolder = (RateViewHolder) viewHolderBase;
                // getType, getForamt and getAmount must be non-null. Both amounts get "0"
                // appended, so "9.5" shows as "9.50".
                rate rateItem = (rate) this.items.get(i);
                ((TextView) itemHolder.itemRow.type).setText(rateItem.getType());
                ((TextView) itemHolder.itemRow.forAmount).setText(rateItem.getForamt().concat("0"));
                ((TextView) itemHolder.itemRow.amount).setText(rateItem.getAmount().concat("0"));
                String type = rateItem.getType();
                TextView textView = (TextView) itemHolder.itemRow.badge;
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                // Badge height is always 50 px. Width and drawable come from the first phrase
                // found in the lower-cased type, tested in this order: single pana 55, double pana
                // 85, triple pana 105, single digit 62, jodi 62, anything else 52. For example,
                // "Double Pana Rate" gets width 85.
                layoutParams.height = 50;
                if (type.toLowerCase().contains("single pana")) {
                    layoutParams.width = 55;
                    i2 = 2131165918;
                } else if (type.toLowerCase().contains("double pana")) {
                    layoutParams.width = 85;
                    i2 = 2131165489;
                } else if (type.toLowerCase().contains("triple pana")) {
                    i2 = 2131165942;
                    layoutParams.width = 105;
                } else {
                    if (type.toLowerCase().contains("single digit")) {
                        i2 = 2131165917;
                        layoutParams.width = 62;
                    } else {
                        if (type.toLowerCase().contains("jodi")) {
                            layoutParams.width = 62;
                        } else {
                            i2 = 2131165920;
                            layoutParams.width = 52;
                        }
                        // The jodi and fallback branches apply the params and background here and
                        // return; the other branches apply them after the chain.
                        textView.setLayoutParams(layoutParams);
                        textView.setBackground(((rates) this.host).self.getDrawable(i2));
                        return;
                    }
                }
                textView.setLayoutParams(layoutParams);
                textView.setBackground(((rates) this.host).self.getDrawable(i2));
                return;
            case 4:
                WithdrawRequestViewHolder gameViewHolder = (WithdrawRequestViewHolder) viewHolderBase;
                ArrayList arrayList2 = this.items;
                gameViewHolder.titleView.setText("Amount : " + ((wrequest) arrayList2.get(i)).getAmt());
                gameViewHolder.subtitleView.setText(((wrequest) arrayList2.get(i)).getDatetime());
                // getAccuid must have at least 6 characters, or substring(0, 6) throws
                // StringIndexOutOfBoundsException; only those first 6 are shown.
                gameViewHolder.amountView.setText("(view cash-out details) " + ((wrequest) arrayList2.get(i)).getAccuid().substring(0, 6));
                // The card and dateView get different listeners, ItemActionListener mode 0 and
                // ListRowClickListener mode 5, and each is given the position.
                gameViewHolder.card.setOnClickListener(new ItemActionListener(this, i, 0));
                gameViewHolder.dateView.setOnClickListener(new ListRowClickListener(this, gameViewHolder, i, 5));
                return;
            default:
                MenuRowHolder miscHolder = (MenuRowHolder) viewHolderBase;
                // Host must be MainActivity. Each item is a String[] of at least three entries:
                // [0] a drawable id in decimal text for the left icon, [1] the label, and [2] a
                // code tested for "001", "004" and "009".
                MainActivity mainActivity = (MainActivity) this.host;
                Typeface load = ResourcesCompat.getFont(mainActivity, 2131230726);
                ((Button) miscHolder.binding.button).setText(((String[]) this.items.get(i))[1]);
                Button button = (Button) miscHolder.binding.button;
                button.setTypeface(load);
                // [0] must parse as an int, or parseInt throws NumberFormatException.
                button.setCompoundDrawablesWithIntrinsicBounds(Integer.parseInt(((String[]) this.items.get(i))[0]), 0, 0, 0);
                button.setBackground(mainActivity.getDrawable(2131165866));
                // The top margin is set on every bind because holders are recycled: row 0 gets 20
                // px and every other row gets 0.
                if (i == 0) {
                    ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).topMargin = 20;
                } else {
                    ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).topMargin = 0;
                }
                // A code containing "001" replaces the icon from [0] with fixed left and right
                // drawables.
                if (((String[]) this.items.get(i))[2].contains("001")) {
                    button.setCompoundDrawablesWithIntrinsicBounds(2131165552, 0, 2131165819, 0);
                }
                // When the preference "gmload" equals "star" (an unset value reads as "-1"), rows
                // with codes 001, 004 and 009 get replaced labels and drawables. Rows 004 and 009
                // also get a text color from resources.
                if (ViewFinder.getPrefs(mainActivity).getString("gmload", "-1").equals("star")) {
                    if (((String[]) this.items.get(i))[2].contains("001")) {
                        button.setText("Lotus Play");
                        button.setCompoundDrawablesWithIntrinsicBounds(2131165552, 0, 2131165819, 0);
                    }
                    if (((String[]) this.items.get(i))[2].contains("004")) {
                        button.setText("Starline History");
                        button.setTextColor(mainActivity.getColor(2131034250));
                        button.setCompoundDrawablesWithIntrinsicBounds(2131165556, 0, 2131165645, 0);
                    }
                    if (((String[]) this.items.get(i))[2].contains("009")) {
                        button.setText("Starline Rates");
                        button.setTextColor(mainActivity.getColor(2131034250));
                        button.setCompoundDrawablesWithIntrinsicBounds(2131165539, 0, 2131165645, 0);
                    }
                }
                // Clicks go to ListRowClickListener mode 7 with this holder and position.
                button.setOnClickListener(new ListRowClickListener(this, miscHolder, i, 7));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolderBase;
        ListItemBinding inflate;
        // The view type argument is ignored; the adapter's own viewType picks the layout.
        switch (this.viewType) {
            case 0:
                // Views are looked up one by one, and i3 always holds the id being checked. That
                // way the NullPointerException names the first view missing from the inflated
                // layout.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492937, viewGroup, false);
                int i3 = R.id.answer;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(inflate2, R.id.answer);
                if (constraintLayout != null) {
                    i3 = R.id.container;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findView(inflate2, R.id.container);
                    if (constraintLayout2 != null) {
                        i3 = R.id.header;
                        TextView textView = (TextView) ViewFinder.findView(inflate2, R.id.header);
                        if (textView != null) {
                            i3 = R.id.passwordInput;
                            TextView textView2 = (TextView) ViewFinder.findView(inflate2, R.id.passwordInput);
                            if (textView2 != null) {
                                i3 = 2131297391;
                                TextView textView3 = (TextView) ViewFinder.findView(inflate2, 2131297391);
                                if (textView3 != null) {
                                    i3 = 2131297393;
                                    // These two ids only have to exist; they are not kept in the
                                    // binding.
                                    if (((TextView) ViewFinder.findView(inflate2, 2131297393)) != null) {
                                        i3 = 2131297394;
                                        if (((TextView) ViewFinder.findView(inflate2, 2131297394)) != null) {
                                            ItemFaqBinding apiRequest2 = new ItemFaqBinding((CardView) inflate2, constraintLayout, constraintLayout2, textView, textView2, textView3);
                                            return new FaqViewHolder(apiRequest2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
            case 1:
                // Host must be ntc, since the inflater is taken from it cast to that type.
                LayoutInflater from = LayoutInflater.from((ntc) this.host);
                viewHolderBase = new NotificationViewHolder(from, viewGroup);
                break;
            case 2:
                inflate = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                HistoryRowHolder dateHeaderHolder = new HistoryRowHolder((CardView) inflate.card);
                // rowBinding is set after construction, so the holder can be bound only once this
                // assignment has run.
                dateHeaderHolder.rowBinding = inflate;
                return dateHeaderHolder;
            case 3:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492943, viewGroup, false);
                // i4 starts at the first id and moves to each next id before that id is checked.
                // When the second lookup fails, the else branch sets i4 to that id so the message
                // names the right view.
                int i4 = 2131296640;
                TextView textView4 = (TextView) ViewFinder.findView(inflate3, 2131296640);
                if (textView4 != null) {
                    if (((TextView) ViewFinder.findView(inflate3, 2131296647)) != null) {
                        i4 = 2131296757;
                        TextView textView5 = (TextView) ViewFinder.findView(inflate3, 2131296757);
                        if (textView5 != null) {
                            i4 = 2131296887;
                            TextView textView6 = (TextView) ViewFinder.findView(inflate3, 2131296887);
                            if (textView6 != null) {
                                i4 = 2131297096;
                                TextView textView7 = (TextView) ViewFinder.findView(inflate3, 2131297096);
                                if (textView7 != null) {
                                    i4 = 2131297155;
                                    if (((ConstraintLayout) ViewFinder.findView(inflate3, 2131297155)) != null) {
                                        // The root card is passed twice, along with the four kept
                                        // text views; the constraint layout is only checked for
                                        // presence.
                                        ItemRateBinding accountItemBinding = new ItemRateBinding((CardView) inflate3, (CardView) inflate3, textView4, textView5, textView6, textView7);
                                        RateViewHolder itemHolder = new RateViewHolder((CardView) inflate3);
                                        itemHolder.itemRow = accountItemBinding;
                                        return itemHolder;
                                    }
                                }
                            }
                        }
                    } else {
                        i4 = 2131296647;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i4)));
            case 4:
                // Host must be wreq, since the inflater is taken from it cast to that type.
                LayoutInflater from2 = LayoutInflater.from((wreq) this.host);
                viewHolderBase = new WithdrawRequestViewHolder(from2, viewGroup);
                break;
            default:
                View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492940, viewGroup, false);
                int i2 = R.id.button;
                Button button = (Button) ViewFinder.findView(inflate4, R.id.button);
                if (button != null) {
                    i2 = 2131297116;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findView(inflate4, 2131297116);
                    if (progressBar != null) {
                        i2 = 2131297155;
                        if (((ConstraintLayout) ViewFinder.findView(inflate4, 2131297155)) != null) {
                            // The menu binding keeps the button and the progress bar; the
                            // constraint layout is only checked for presence.
                            ItemMenuBinding buttonBinding = new ItemMenuBinding((CardView) inflate4, button, progressBar, 14);
                            MenuRowHolder miscHolder = new MenuRowHolder((CardView) inflate4);
                            miscHolder.binding = buttonBinding;
                            return miscHolder;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i2)));
        }
        return viewHolderBase;
    }

    /**
     * Restores a menu row after a failure. It shows "err: " plus the message on the row's card,
     * re-enables and shows the button, and hides the progress bar. Being static, it needs only the
     * holder.
     */
    public static void showError(MenuRowHolder miscHolder, String str) {
        AppUtils.showInfoSnackbar((CardView) miscHolder.binding.root, "err: ".concat(str));
        ItemMenuBinding buttonBinding = miscHolder.binding;
        ((Button) buttonBinding.button).setEnabled(true);
        ((Button) buttonBinding.button).setVisibility(0);
        ((ProgressBar) buttonBinding.progressBar).setVisibility(8);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolderBase) {
        // Type 0 and the default do nothing. The other types play a slide-up animation only when
        // the row's position is beyond the furthest one stored in the host, then raise that stored
        // value, so scrolling back up replays nothing.
        switch (this.viewType) {
            case 1:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolderBase;
                ntc noticesActivity = (ntc) this.host;
                // While the version delta is positive, a notification whose numeric id is above
                // savedVersion gets an animated "new" badge. The id must parse as int or this
                // throws. latestVersion is stored under "nver" on every such attach.
                if (noticesActivity.versionDelta > 0) {
                    int position = notificationViewHolder.getPosition();
                    int parseInt = Integer.parseInt(((notifications) this.items.get(position)).getId());
                    int i4 = noticesActivity.savedVersion;
                    TextView textView = notificationViewHolder.newBadge;
                    if (parseInt > i4) {
                        textView.setVisibility(0);
                        textView.setAnimation(AnimationUtils.loadAnimation(noticesActivity, R.anim.new_badge_blink));
                    } else {
                        textView.setVisibility(8);
                    }
                    AppUtils.savePref(noticesActivity.self, 0, "nver", String.valueOf(noticesActivity.latestVersion));
                }
                if (notificationViewHolder.getPosition() > noticesActivity.lastPosition) {
                    noticesActivity.lastPosition = notificationViewHolder.getPosition();
                    Animation loadAnimation = AnimationUtils.loadAnimation(noticesActivity, R.anim.item_slide_up);
                    notificationViewHolder.card.setAnimation(loadAnimation);
                    return;
                }
                return;
            case 2:
                HistoryRowHolder dateHeaderHolder = (HistoryRowHolder) viewHolderBase;
                int position2 = dateHeaderHolder.getPosition();
                // A position of -1 means the holder has no position; an empty list shows no
                // counter.
                if (position2 != -1) {
                    ArrayList arrayList = this.items;
                    int size = arrayList == null ? 0 : arrayList.size();
                    if (size > 0) {
                        // The counter reads the total, then the row number capped at the total.
                        // With 25 items and position 11 it shows "25 | 12"; values under 10 go
                        // through NumberFormatter.pad with "0".
                        int min = Math.min(position2 + 1, size);
                        String pad = size < 10 ? NumberFormatter.pad(size, "0") : String.valueOf(size);
                        String pad2 = min < 10 ? NumberFormatter.pad(min, "0") : String.valueOf(min);
                        phis historyActivity = (phis) this.host;
                        View view = historyActivity.titleText;
                        // titleText may be null on the host, in which case only the animation step
                        // runs.
                        if (view != null) {
                            view.setVisibility(0);
                            historyActivity.titleText.setText(pad + " | " + pad2);
                        }
                        if (position2 > historyActivity.selectedPosition) {
                            historyActivity.selectedPosition = position2;
                            Animation loadAnimation2 = AnimationUtils.loadAnimation(historyActivity, R.anim.item_slide_up);
                            ((CardView) dateHeaderHolder.rowBinding.iconCard).setAnimation(loadAnimation2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                RateViewHolder itemHolder = (RateViewHolder) viewHolderBase;
                // Same once-per-position animation, with the mark kept in selectedIndex on rates.
                if (itemHolder.getPosition() > ((rates) this.host).selectedIndex) {
                    ((rates) this.host).selectedIndex = itemHolder.getPosition();
                    Animation loadAnimation3 = AnimationUtils.loadAnimation(((rates) this.host).self, R.anim.item_slide_up);
                    ((CardView) itemHolder.itemRow.root).setAnimation(loadAnimation3);
                    return;
                }
                return;
            case 4:
                WithdrawRequestViewHolder gameViewHolder = (WithdrawRequestViewHolder) viewHolderBase;
                // Here the mark is kept in state on wreq.
                if (gameViewHolder.getPosition() > ((wreq) this.host).state) {
                    ((wreq) this.host).state = gameViewHolder.getPosition();
                    Animation loadAnimation4 = AnimationUtils.loadAnimation(((wreq) this.host), R.anim.item_slide_up);
                    gameViewHolder.card.setAnimation(loadAnimation4);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Run by ToggleClickListener after the label fade: applies the FAQ item's extflag ("1" hides
     * the answer, "0" shows it) to the holder and fades the toggle label back in over duration ms.
     */
    public final void collapseOrExpand(FaqViewHolder faqViewHolder, int duration) {
        ItemFaqBinding apiRequest = faqViewHolder.binding;
        int position = faqViewHolder.getAdapterPosition();
        // With no adapter position, the answer visibility is left as it is, but the label still
        // fades back in.
        if (position != -1) {
            help faqItem = (help) this.items.get(position);
            ((ConstraintLayout) apiRequest.answerLayout).setVisibility("1".equals(faqItem.getExtflag()) ? 8 : 0);
        }
        ((TextView) apiRequest.toggleLabel).animate().alpha(1.0f).setDuration(duration).start();
    }
}
