/*
 * Handles row clicks for two adapters; kind chooses the action, and owner, item and holder are
 * cast to match. Kinds 0 and 1 copy a guess message's shown text to the clipboard when its guess
 * type mentions "sp" or "dp". Kind 0 reads from a GuessHolder and kind 1 from a MotorGuessHolder.
 * Any other kind treats item as a games entry. It compares the current time with the game's open
 * and close times and stores the results with setOpass and setCpass. Then it reports a holiday,
 * marks the row closed, or saves the game's times and opens opts.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evlenix.mainGames;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.newlife.helpers.AppUtils;

import app.listeners2.GameStatementAdapter;

import app.binding.GameItemBinding;

import og.newlife.modals.games;
import og.newlife.modals.guessmsg;
import og.newlife.opts;
import og.newlife.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    /**
     * owner, item and holder must be of the types the chosen kind casts to, or onClick throws
     * ClassCastException.
     */
    public ClickActionListener(RecyclerView.Adapter owner, Object obj, RecyclerView.ViewHolder holder, int i) {
        this.kind = i;
        this.owner = owner;
        this.item = obj;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GuessMsgAdapter guessMsgAdapter = (GuessMsgAdapter) this.owner;
                guessMsgAdapter.getClass();
                guessmsg.msg msgVar = (guessmsg.msg) this.item;
                // The test is a case-insensitive substring check, so any guess type containing
                // "sp" or "dp" anywhere counts; other messages ignore the click.
                if (msgVar.getGuesstype().toLowerCase().contains("sp") || msgVar.getGuesstype().toLowerCase().contains("dp")) {
                    GuessHolder holder = (GuessHolder) this.holder;
                    // The copied text comes from the row's text13 view as shown, not from the
                    // message object.
                    String charSequence = holder.binding.text13.getText().toString();
                    ((ClipboardManager) guessMsgAdapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("motorgame", charSequence));
                    AppUtils.showInfoSnackbar(holder.binding.root, charSequence + " copied to clipboard");
                }
                return;
            case 1:
                GuessMsgAdapter guessMsgAdapter2 = (GuessMsgAdapter) this.owner;
                guessMsgAdapter2.getClass();
                guessmsg.msg msgVar2 = (guessmsg.msg) this.item;
                if (msgVar2.getGuesstype().toLowerCase().contains("sp") || msgVar2.getGuesstype().toLowerCase().contains("dp")) {
                    MotorGuessHolder motorGuessHolder = (MotorGuessHolder) this.holder;
                    String charSequence2 = motorGuessHolder.binding.text13.getText().toString();
                    ((ClipboardManager) guessMsgAdapter2.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("motorgame", charSequence2));
                    AppUtils.showInfoSnackbar(motorGuessHolder.binding.root, charSequence2 + " copied to clipboard");
                }
                return;
            default:
                GameStatementAdapter gameStatementAdapter = (GameStatementAdapter) this.owner;
                gameStatementAdapter.getClass();
                // The hour uses the 24-hour pattern "HH", giving 0 to 23, and the minute uses
                // "mm".
                String format = new SimpleDateFormat("HH", Locale.getDefault()).format(new Date());
                String format2 = new SimpleDateFormat("mm", Locale.getDefault()).format(new Date());
                // The setters below write into this games entry, so the pass values stay on the
                // model after the click.
                games g = (games) this.item;
                String openh = g.getOpenh();
                String closeh = g.getCloseh();
                String openm = g.getOpenm();
                String closem = g.getClosem();
                // Hours and minutes are parsed as integers, so a non-numeric field throws
                // NumberFormatException. When the current hour h is before the open hour oh, opass
                // is "1" only if h < 6 and oh >= 6. Example: h=3, oh=10 gives "1", and h=8, oh=10
                // gives "0".
                if (Integer.parseInt(format) <= Integer.parseInt(openh)) {
                    if (Integer.parseInt(format) < Integer.parseInt(openh)) {
                        if (Integer.parseInt(format) < 6 && Integer.parseInt(openh) >= 6) {
                            g.setOpass("1");
                        } else {
                            g.setOpass("0");
                        }
                    } else if (Integer.parseInt(format) != Integer.parseInt(openh)) {
                        g.setOpass("1");
                    } else if (Integer.parseInt(format2) < Integer.parseInt(openm)) {
                        g.setOpass("0");
                    } else {
                        g.setOpass("1");
                    }
                } else if (Integer.parseInt(format) < 6 || Integer.parseInt(openh) >= 6) {
                    g.setOpass("1");
                } else {
                    g.setOpass("0");
                }
                // cpass follows the same rules, using the close hour and minute.
                if (Integer.parseInt(format) <= Integer.parseInt(closeh)) {
                    if (Integer.parseInt(format) < Integer.parseInt(closeh)) {
                        if (Integer.parseInt(format) < 6 && Integer.parseInt(closeh) >= 6) {
                            g.setCpass("1");
                        } else {
                            g.setCpass("0");
                        }
                    } else if (Integer.parseInt(format) != Integer.parseInt(closeh)) {
                        g.setCpass("1");
                    } else if (Integer.parseInt(format2) < Integer.parseInt(closem)) {
                        g.setCpass("0");
                    } else {
                        g.setCpass("1");
                    }
                } else if (Integer.parseInt(format) < 6 || Integer.parseInt(closeh) >= 6) {
                    g.setCpass("1");
                } else {
                    g.setCpass("0");
                }
                // A status containing "1" shows the holiday message and ends the click, whatever
                // the pass values are.
                boolean contains = g.getGstatus().contains("1");
                GameHolder gameHolder = (GameHolder) this.holder;
                if (contains) {
                    AppUtils.showInfoSnackbar((CardView) gameHolder.binding.root, "Game declared holiday.");
                    return;
                }
                boolean equals = g.getOpass().equals("1");
                mainGames mainGames = (mainGames) gameStatementAdapter.screen;
                // Unless both passes are "1", the times, subname and opass are joined with colons
                // under "encopt" before opts opens. Example: open 10:30, close 11:30, subname X
                // and opass 0 give "10:30:11:30:X:0".
                if (!equals || !g.getCpass().equals("1")) {
                    AppUtils.savePref(mainGames, 1, "encopt", g.getOpenh() + ":" + g.getOpenm() + ":" + g.getCloseh() + ":" + g.getClosem() + ":" + g.getSubname() + ":" + g.getOpass());
                    mainGames.startActivity(new Intent(mainGames, opts.class));
                    mainGames.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                    return;
                }
                // With both passes "1", the row is restyled in place as closed; visibility 8 is
                // View.GONE, which hides the badge.
                AppUtils.showInfoSnackbar((CardView) gameHolder.binding.root, "Game is closed for today.");
                GameItemBinding gameItemBinding = gameHolder.binding;
                ((ImageView) gameItemBinding.icon).setImageDrawable(mainGames.getDrawable(2131165834));
                TextView textView = (TextView) gameItemBinding.status;
                textView.setText("is closed ");
                textView.setTextColor(mainGames.getColor(2131034169));
                textView.setBackground(mainGames.getDrawable(2131165404));
                textView.setCompoundDrawablesWithIntrinsicBounds(2131165821, 0, 0, 0);
                ((TextView) gameItemBinding.badge).setVisibility(8);
                return;
        }
    }
}
