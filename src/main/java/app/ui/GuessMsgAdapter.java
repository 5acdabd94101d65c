/*
 * Shows a list of guess messages in a RecyclerView, with one row kind for the user's own messages
 * and another for everyone else's. getItemViewType compares each message's mobile field with the
 * user's number from AppUtils and returns 1 or 2. onCreateViewHolder then inflates one of two
 * layouts for that type, checks that every required view is present, and wraps the views in an
 * ItemGuessBinding held by a GuessHolder or MotorGuessHolder. onBindViewHolder fills that binding
 * from the message: plain texts, a verified badge, highlighted game-type and guess-type tags, and
 * up to eight strong and four support games parsed from ':'-separated strings. Rows are recycled,
 * so resetRow clears all per-message styling before it is applied again.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.binding.ItemGuessBinding;
import og.newlife.guessor;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.guessmsg;

import androidx.recyclerview.widget.RecyclerView;
import views.ViewFinder;

/**
 * Adapter for guess messages. Each row is bound through ItemGuessBinding, and both row
 * kinds use the same set of view ids.
 */
public final class GuessMsgAdapter
        extends RecyclerView.Adapter {
    /**
     * Used as the source of drawables and colours, and as the argument to AppUtils.getMobileNumber
     * when a row's type is chosen.
     */
    public guessor context;
    /**
     * The constructor stores the passed list as it is, and null is allowed. Positions handed to
     * the other methods index straight into this list.
     */
    public ArrayList<guessmsg.msg> messages;

    /**
     * The parameter is a raw ArrayList, so its element type is not checked here. An element that
     * is not a guessmsg.msg fails only when a row reads it and the implicit cast to guessmsg.msg
     * throws.
     */
    public GuessMsgAdapter(guessor context, ArrayList messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public final int getItemCount() {
        // The field is read once into a local, so the null check and the size call see the same
        // list. With a null list the count is 0, so RecyclerView asks for no types or bindings and
        // never reaches the other methods, which do no null check.
        ArrayList<guessmsg.msg> arrayList = this.messages;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final int getItemViewType(int n) {
        // The match is a substring test, so a stored mobile value that merely contains the user's
        // number, for example with a prefix in front, still counts as the user's own. Type 1 leads
        // onCreateViewHolder to build a GuessHolder, and any other value leads it to build a
        // MotorGuessHolder.
        guessmsg.msg msg2 = this.messages.get(n);
        // type 1 marks messages posted from this user's own mobile number
        if (msg2.getMobile().contains(AppUtils.getMobileNumber(this.context))) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        // The branch is chosen by the holder's exact class, not by instanceof. Only an exact
        // GuessHolder takes the first branch, and every other holder is cast to MotorGuessHolder.
        // The two branches fill the same views in the same way and differ only in the holder type
        // and the last argument passed to ClickActionListener.
        guessmsg.msg msg = this.messages.get(n);
        Class c = holder.getClass();

        // Reused for the strong-game split and then for the support-game split; each split
        // replaces the earlier tokens.
        String[] tokens;
        if (c == GuessHolder.class) {
            GuessHolder guessHolder = (GuessHolder) holder;
            ItemGuessBinding binding = guessHolder.binding;
            // Every one of these six texts is overwritten on each bind, which is why resetRow does
            // not touch them.
            binding.text21.setText(msg.getGuessor());
            binding.text2.setText(msg.getDatetime());
            binding.text25.setText(msg.getVotes());
            binding.text1.setText(msg.getGamename());
            binding.text22.setText(msg.getDevotes());
            binding.text26.setText(msg.getTotguess());
            // This is a substring test, so "1" shows the badge and so does any longer value
            // containing a 1, such as "10". Every other value clears the image, so a recycled row
            // does not keep the badge of its previous message.
            if (msg.getVerified().contains("1")) {
                binding.image.setImageDrawable(this.context.getDrawable(2131165554));
            } else {
                binding.image.setImageDrawable(null);
            }
            // Must run after the plain texts and before the tag and game blocks below. Those
            // blocks only ever turn a tag on or make a game view visible, so without this reset a
            // recycled row would keep highlights and games from its last message. Running the
            // reset later would wipe out what those blocks set.
            resetRow(binding);

            // Lower-casing makes the test case-insensitive. The checks are ordered and "open"
            // wins, so a value such as "Open/Close" highlights only text3. A value with neither
            // word leaves both tags plain after the reset.
            if (msg.getGametype().toLowerCase().contains("open")) {
                binding.text3.setTextColor(this.context.getColor(2131034161));
                binding.text3.setBackground(this.context.getDrawable(2131165519));
            } else if (msg.getGametype().toLowerCase().contains("close")) {
                binding.text4.setTextColor(this.context.getColor(2131034161));
                binding.text4.setBackground(this.context.getDrawable(2131165519));
            }

            // The first match wins, in the order digit, jodi, pan, sp, dp. For example, "SP Motor"
            // lower-cases to "sp motor", fails the first three tests and highlights text23. A
            // value containing both "pan" and "sp" is treated as pan. Because matching is by
            // substring, any word that happens to contain "sp" or "dp" also lands in those
            // branches.
            if (msg.getGuesstype().toLowerCase().contains("digit")) {
                binding.text5.setTextColor(this.context.getColor(2131034161));
                binding.text5.setBackground(this.context.getDrawable(2131165519));
            } else if (msg.getGuesstype().toLowerCase().contains("jodi")) {
                binding.text6.setTextColor(this.context.getColor(2131034161));
                binding.text6.setBackground(this.context.getDrawable(2131165519));
            } else if (msg.getGuesstype().toLowerCase().contains("pan")) {
                binding.text7.setTextColor(this.context.getColor(2131034161));
                binding.text7.setBackground(this.context.getDrawable(2131165519));
            } else if (msg.getGuesstype().toLowerCase().contains("sp")) {
                binding.text23.setTextColor(this.context.getColor(2131034161));
                binding.text23.setBackground(this.context.getDrawable(2131165519));
                // The sp and dp kinds both also relabel text8. The other kinds keep its "Strong
                // games" label.
                binding.text8.setText("Motor Patti");
            } else if (msg.getGuesstype().toLowerCase().contains("dp")) {
                binding.text24.setTextColor(this.context.getColor(2131034161));
                binding.text24.setBackground(this.context.getDrawable(2131165519));
                binding.text8.setText("Motor Patti");
            }

            // games are ':'-separated; a value containing "x" means there are none
            if (!msg.getStronggame().contains("x")) {
                // Shown as soon as there are strong games. The support block below also shows it
                // when it has games of its own.
                binding.contentLayout.setVisibility(View.VISIBLE);
                // String.split drops trailing empty tokens, so "12:34::" gives two tokens and
                // shows only text13 and text9. An empty string still gives one empty token, which
                // shows text13 blank. Tokens fill text13, text9, text11, text15, text18, text19,
                // text17 and text20 in that order. Tokens past the eighth are not shown, and views
                // with no token stay hidden from resetRow.
                tokens = msg.getStronggame().split(":");
                if (tokens.length >= 1) {
                    binding.text13.setVisibility(View.VISIBLE);
                    binding.text13.setText(tokens[0]);
                }

                if (tokens.length >= 2) {
                    binding.text9.setVisibility(View.VISIBLE);
                    binding.text9.setText(tokens[1]);
                }

                if (tokens.length >= 3) {
                    binding.text11.setVisibility(View.VISIBLE);
                    binding.text11.setText(tokens[2]);
                }

                if (tokens.length >= 4) {
                    binding.text15.setVisibility(View.VISIBLE);
                    binding.text15.setText(tokens[3]);
                }

                if (tokens.length >= 5) {
                    binding.text18.setVisibility(View.VISIBLE);
                    binding.text18.setText(tokens[4]);
                }

                if (tokens.length >= 6) {
                    binding.text19.setVisibility(View.VISIBLE);
                    binding.text19.setText(tokens[5]);
                }

                if (tokens.length >= 7) {
                    binding.text17.setVisibility(View.VISIBLE);
                    binding.text17.setText(tokens[6]);
                }

                if (tokens.length >= 8) {
                    binding.text20.setVisibility(View.VISIBLE);
                    binding.text20.setText(tokens[7]);
                }
            }

            // Set on every bind, replacing the listener from the row's earlier use, so a click
            // always refers to the message now shown. Only text13, the first strong game, gets a
            // listener. The last argument is 0 here and 1 in the other branch.
            binding.text13.setOnClickListener(new ClickActionListener(this, msg, guessHolder, 0));

            // The same "x" marker hides the footer. When there are support games, the footer and
            // the content layout that holds it are made visible.
            if (msg.getSupportgame().contains("x")) {
                // footerLayout is set on both paths of this test on every bind, which is why
                // resetRow leaves it alone.
                binding.footerLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                // Uses the same split rule as the strong games. For example, "5:6" shows text14
                // and text10, while text12 and text16 stay hidden from resetRow. Tokens after the
                // fourth are ignored.
                tokens = msg.getSupportgame().split(":");
                if (tokens.length >= 1) {
                    binding.text14.setVisibility(View.VISIBLE);
                    binding.text14.setText(tokens[0]);
                }

                if (tokens.length >= 2) {
                    binding.text10.setVisibility(View.VISIBLE);
                    binding.text10.setText(tokens[1]);
                }

                if (tokens.length >= 3) {
                    binding.text12.setVisibility(View.VISIBLE);
                    binding.text12.setText(tokens[2]);
                }
                if (tokens.length >= 4) {
                    binding.text16.setVisibility(View.VISIBLE);
                    binding.text16.setText(tokens[3]);
                }
            }
        } else {
            // Repeats the GuessHolder branch step for step. Any change to how a row is filled has
            // to be made in both branches, or the two row kinds will diverge.
            MotorGuessHolder motorHolder = (MotorGuessHolder) holder;
            ItemGuessBinding binding = motorHolder.binding;
            binding.text21.setText(msg.getGuessor());
            binding.text2.setText(msg.getDatetime());
            binding.text25.setText(msg.getVotes());
            binding.text22.setText(msg.getDevotes());
            binding.text1.setText(msg.getGamename());
            binding.text26.setText(msg.getTotguess());
            if (msg.getVerified().contains("1")) {
                binding.image.setImageDrawable(this.context.getDrawable(2131165554));
            } else {
                binding.image.setImageDrawable(null);
            }
            resetRow(binding);

            if (msg.getGametype().toLowerCase().contains("open")) {
                binding.text3.setTextColor(this.context.getColor(2131034161));
                binding.text3.setBackground(this.context.getDrawable(2131165519));
            } else if (msg.getGametype().toLowerCase().contains("close")) {
                binding.text4.setTextColor(this.context.getColor(2131034161));
                binding.text4.setBackground(this.context.getDrawable(2131165519));
            }

            if (msg.getGuesstype().toLowerCase().contains("digit")) {
                binding.text5.setTextColor(this.context.getColor(2131034161));
                binding.text5.setBackground(this.context.getDrawable(2131165519));
            } else if (msg.getGuesstype().toLowerCase().contains("jodi")) {
                binding.text6.setTextColor(this.context.getColor(2131034161));
                binding.text6.setBackground(this.context.getDrawable(2131165519));
            } else if (msg.getGuesstype().toLowerCase().contains("pan")) {
                binding.text7.setTextColor(this.context.getColor(2131034161));
                binding.text7.setBackground(this.context.getDrawable(2131165519));
            } else if (msg.getGuesstype().toLowerCase().contains("sp")) {
                binding.text23.setTextColor(this.context.getColor(2131034161));
                binding.text23.setBackground(this.context.getDrawable(2131165519));
                binding.text8.setText("Motor Patti");
            } else if (msg.getGuesstype().toLowerCase().contains("dp")) {
                binding.text24.setTextColor(this.context.getColor(2131034161));
                binding.text24.setBackground(this.context.getDrawable(2131165519));
                binding.text8.setText("Motor Patti");
            }

            // Same "x" test, split and view order as in the GuessHolder branch.
            if (!msg.getStronggame().contains("x")) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                tokens = msg.getStronggame().split(":");

                if (tokens.length >= 1) {
                    binding.text13.setVisibility(View.VISIBLE);
                    binding.text13.setText(tokens[0]);
                }

                if (tokens.length >= 2) {
                    binding.text9.setVisibility(View.VISIBLE);
                    binding.text9.setText(tokens[1]);
                }

                if (tokens.length >= 3) {
                    binding.text11.setVisibility(View.VISIBLE);
                    binding.text11.setText(tokens[2]);
                }

                if (tokens.length >= 4) {
                    binding.text15.setVisibility(View.VISIBLE);
                    binding.text15.setText(tokens[3]);
                }

                if (tokens.length >= 5) {
                    binding.text18.setVisibility(View.VISIBLE);
                    binding.text18.setText(tokens[4]);
                }

                if (tokens.length >= 6) {
                    binding.text19.setVisibility(View.VISIBLE);
                    binding.text19.setText(tokens[5]);
                }

                if (tokens.length >= 7) {
                    binding.text17.setVisibility(View.VISIBLE);
                    binding.text17.setText(tokens[6]);
                }

                if (tokens.length >= 8) {
                    binding.text20.setVisibility(View.VISIBLE);
                    binding.text20.setText(tokens[7]);
                }
            }

            // Passes 1 where the GuessHolder branch passes 0. Apart from the holder type, this is
            // the only difference between the two bindings.
            binding.text13.setOnClickListener(new ClickActionListener(this, msg, motorHolder, 1));
            if (msg.getSupportgame().contains("x")) {
                binding.footerLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                tokens = msg.getSupportgame().split(":");
                if (tokens.length >= 1) {
                    binding.text14.setVisibility(View.VISIBLE);
                    binding.text14.setText(tokens[0]);
                }

                if (tokens.length >= 2) {
                    binding.text10.setVisibility(View.VISIBLE);
                    binding.text10.setText(tokens[1]);
                }

                if (tokens.length >= 3) {
                    binding.text12.setVisibility(View.VISIBLE);
                    binding.text12.setText(tokens[2]);
                }

                if (tokens.length >= 4) {
                    binding.text16.setVisibility(View.VISIBLE);
                    binding.text16.setText(tokens[3]);
                }
            }
        }
    }

    /**
     * Puts a row back as its layout inflates it: no tag highlighted, text8 labelled "Strong
     * games", and no strong or support game shown, so a recycled row keeps nothing of the message
     * it showed before.
     */
    private static void resetRow(ItemGuessBinding binding) {
        // These seven views are exactly the tags that the game-type and guess-type blocks can
        // highlight, so any highlight set in onBindViewHolder is undone on the next bind.
        for (TextView tag : new TextView[]{binding.text3, binding.text4, binding.text5, binding.text6, binding.text7, binding.text23, binding.text24}) {
            // text1, the game name, is never highlighted and keeps the layout's text colour.
            tag.setTextColor(binding.text1.getTextColors());
            tag.setBackground(null);
        }
        // Set before the guess-type block, which relabels it for sp and dp, so only those rows
        // show "Motor Patti".
        binding.text8.setText("Strong games");
        // Hidden here and shown again in onBindViewHolder only when the strong or the support
        // games are not "x". When both are "x", the row shows no game area at all.
        binding.contentLayout.setVisibility(View.GONE);
        // All twelve game views, eight strong and four support, start hidden. A message with fewer
        // tokens than the last one shown in this row therefore leaves no old games on screen.
        for (TextView game : new TextView[]{binding.text13, binding.text9, binding.text11, binding.text15, binding.text18, binding.text19, binding.text17, binding.text20, binding.text14, binding.text10, binding.text12, binding.text16}) {
            game.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 rows inflate one layout and become a GuessHolder; every other type inflates a
        // second layout and becomes a MotorGuessHolder. Both layouts must carry the same ids,
        // because the lookups are the same. attachToRoot is false because RecyclerView adds the
        // row itself.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(2131492934, parent, false);
            // the id of the first required view that is missing, if any
            int missingId = 2131296467;
            // The labelled block works as a checklist. Each step first stores its id in missingId
            // and then looks the view up, so a break leaves missingId on the view that was not
            // found. Only the path where every lookup succeeds returns from inside the block.
            findViews:
            {
                // Views that are only checked and not kept, such as this CardView and the
                // LinearLayout below, are still required. If any of them is absent, creation stops
                // with the exception after the block.
                if ((CardView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131296546;
                if ((ConstraintLayout) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131296548;
                if ((ConstraintLayout) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131296803;
                ImageView image = (ImageView) ViewFinder.findView(itemView, missingId);
                if (image == null) break findViews;
                missingId = 2131296873;
                if ((LinearLayout) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297276;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(itemView, missingId);
                if (contentLayout == null) break findViews;
                missingId = 2131297282;
                ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findView(itemView, missingId);
                if (footerLayout == null) break findViews;
                missingId = 2131297417;
                TextView text1 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text1 == null) break findViews;
                missingId = 2131297418;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297419;
                TextView text2 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text2 == null) break findViews;
                missingId = 2131297420;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297421;
                TextView text3 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text3 == null) break findViews;
                missingId = 2131297422;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297425;
                TextView text4 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text4 == null) break findViews;
                missingId = 2131297426;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297427;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297428;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297429;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297430;
                TextView text5 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text5 == null) break findViews;
                missingId = 2131297431;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297432;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297433;
                TextView text6 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text6 == null) break findViews;
                missingId = 2131297434;
                TextView text7 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text7 == null) break findViews;
                missingId = 2131297436;
                TextView text8 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text8 == null) break findViews;
                missingId = 2131297437;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297438;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297439;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297440;
                TextView text9 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text9 == null) break findViews;
                missingId = 2131297441;
                TextView text10 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text10 == null) break findViews;
                missingId = 2131297442;
                TextView text11 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text11 == null) break findViews;
                missingId = 2131297443;
                TextView text12 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text12 == null) break findViews;
                missingId = 2131297444;
                TextView text13 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text13 == null) break findViews;
                missingId = 2131297445;
                TextView text14 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text14 == null) break findViews;
                missingId = 2131297446;
                TextView text15 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text15 == null) break findViews;
                missingId = 2131297447;
                TextView text16 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text16 == null) break findViews;
                missingId = 2131297448;
                TextView text17 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text17 == null) break findViews;
                missingId = 2131297449;
                TextView text18 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text18 == null) break findViews;
                missingId = 2131297450;
                TextView text19 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text19 == null) break findViews;
                missingId = 2131297451;
                TextView text20 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text20 == null) break findViews;
                missingId = 2131297453;
                TextView text21 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text21 == null) break findViews;
                missingId = 2131297454;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297455;
                TextView text22 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text22 == null) break findViews;
                missingId = 2131297456;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297458;
                TextView text23 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text23 == null) break findViews;
                missingId = 2131297459;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297460;
                TextView text24 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text24 == null) break findViews;
                missingId = 2131297461;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297462;
                TextView text25 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text25 == null) break findViews;
                missingId = 2131297464;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297465;
                TextView text26 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text26 == null) break findViews;

                // The inflated root must itself be a ConstraintLayout, or this cast throws
                // ClassCastException. It becomes both the binding's root and the holder's item
                // view.
                ConstraintLayout root = (ConstraintLayout) itemView;
                // Arguments are positional: root, image, the two layouts, then text1 to text26.
                // Because all of these are TextViews, swapping two of them here still compiles and
                // puts data in the wrong views.
                ItemGuessBinding binding = new ItemGuessBinding(root, image, contentLayout, footerLayout,
                        text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13,
                        text14, text15, text16, text17, text18, text19, text20, text21, text22, text23, text24, text25,
                        text26);
                GuessHolder guessHolder = new GuessHolder(root);
                // The binding is assigned after construction, so the holder's binding field is
                // unset until this line. onBindViewHolder reads it without a check.
                guessHolder.binding = binding;
                return guessHolder;
            }
            // Reached only through a break. getResourceName turns the id left in missingId into
            // its resource name, so the exception names the view the layout lacks. An id that is
            // not a resource at all would make getResourceName throw its own
            // Resources.NotFoundException instead.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Runs the same checks as the type 1 branch against the second layout. A view missing
            // here throws with the same message.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(2131492933, parent, false);
            int missingId = 2131296467;
            findViews:
            {
                if ((CardView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131296546;
                if ((ConstraintLayout) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131296548;
                if ((ConstraintLayout) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131296803;
                ImageView image = (ImageView) ViewFinder.findView(itemView, missingId);
                if (image == null) break findViews;
                missingId = 2131296873;
                if ((LinearLayout) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297276;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(itemView, missingId);
                if (contentLayout == null) break findViews;
                missingId = 2131297282;
                ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findView(itemView, missingId);
                if (footerLayout == null) break findViews;
                missingId = 2131297417;
                TextView text1 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text1 == null) break findViews;
                missingId = 2131297418;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297419;
                TextView text2 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text2 == null) break findViews;
                missingId = 2131297420;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297421;
                TextView text3 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text3 == null) break findViews;
                missingId = 2131297422;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297425;
                TextView text4 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text4 == null) break findViews;
                missingId = 2131297426;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297427;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297428;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297429;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297430;
                TextView text5 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text5 == null) break findViews;
                missingId = 2131297431;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297432;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297433;
                TextView text6 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text6 == null) break findViews;
                missingId = 2131297434;
                TextView text7 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text7 == null) break findViews;
                missingId = 2131297436;
                TextView text8 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text8 == null) break findViews;
                missingId = 2131297437;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297438;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297439;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297440;
                TextView text9 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text9 == null) break findViews;
                missingId = 2131297441;
                TextView text10 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text10 == null) break findViews;
                missingId = 2131297442;
                TextView text11 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text11 == null) break findViews;
                missingId = 2131297443;
                TextView text12 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text12 == null) break findViews;
                missingId = 2131297444;
                TextView text13 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text13 == null) break findViews;
                missingId = 2131297445;
                TextView text14 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text14 == null) break findViews;
                missingId = 2131297446;
                TextView text15 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text15 == null) break findViews;
                missingId = 2131297447;
                TextView text16 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text16 == null) break findViews;
                missingId = 2131297448;
                TextView text17 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text17 == null) break findViews;
                missingId = 2131297449;
                TextView text18 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text18 == null) break findViews;
                missingId = 2131297450;
                TextView text19 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text19 == null) break findViews;
                missingId = 2131297451;
                TextView text20 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text20 == null) break findViews;
                missingId = 2131297453;
                TextView text21 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text21 == null) break findViews;
                missingId = 2131297454;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297455;
                TextView text22 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text22 == null) break findViews;
                missingId = 2131297456;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297458;
                TextView text23 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text23 == null) break findViews;
                missingId = 2131297459;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297460;
                TextView text24 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text24 == null) break findViews;
                missingId = 2131297461;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297462;
                TextView text25 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text25 == null) break findViews;
                missingId = 2131297464;
                if ((TextView) ViewFinder.findView(itemView, missingId) == null) break findViews;
                missingId = 2131297465;
                TextView text26 = (TextView) ViewFinder.findView(itemView, missingId);
                if (text26 == null) break findViews;

                ConstraintLayout root = (ConstraintLayout) itemView;
                ItemGuessBinding binding = new ItemGuessBinding(root, image, contentLayout, footerLayout,
                        text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13,
                        text14, text15, text16, text17, text18, text19, text20, text21, text22, text23, text24, text25,
                        text26);
                // Built exactly like the GuessHolder above, so both holders carry the same binding
                // shape and onBindViewHolder can fill them with identical code.
                MotorGuessHolder motorHolder = new MotorGuessHolder(root);
                motorHolder.binding = binding;
                return motorHolder;
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
