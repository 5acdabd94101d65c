/*
 * Steps a dialog through a list of notifications, one entry per click, using a one-element int
 * array as the current position, which the code that builds this listener also holds. Each click
 * shows the message (HTML-formatted) and date at that position, then advances it and refreshes the
 * counter. When the position reaches the end, the button is relabeled "Close", and the next click
 * stores the activity's notVersion under "nver" and dismisses the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.newlife.helpers.AppUtils;
import formatting.HtmlFormatter;

import com.evlenix.mainGames;

import java.util.ArrayList;

import og.newlife.modals.notifications;

public final class NoticeNextListener implements View.OnClickListener {
    public final ArrayList notifications;
    /**
     * Kept in an array so the position persists across clicks; indexHolder[0] stays within 0 to
     * size.
     */
    public final int[] indexHolder; // Mutable index wrapper
    public final android.app.AlertDialog dialog;
    public final TextView messageView;
    public final TextView dateView;
    public final Button closeButton;
    public final TextView counterView;
    public final mainGames activity;

    public NoticeNextListener(mainGames mainGames, ArrayList notifications, int[] indexHolder, android.app.AlertDialog dialog,
                              TextView messageView, TextView dateView, Button closeButton, TextView counterView) {
    this.activity = mainGames;
        this.notifications = notifications;
        this.indexHolder = indexHolder;
        this.dialog = dialog;
        this.messageView = messageView;
        this.dateView = dateView;
        this.closeButton = closeButton;
        this.counterView = counterView;
    }

    @Override
    public final void onClick(View view) {
        // Position equal to size means every entry has already been shown.
        if(notifications.size()==indexHolder[0]){

            AppUtils.savePref(activity.activity,0,"nver",String.valueOf(activity.notVersion));
            dialog.dismiss();
            return;
        }
        messageView.setText(HtmlFormatter.formatMessage(((notifications)notifications.get(indexHolder[0])).getMsg()));
        // The post-increment comes after both reads, so message and date come from the same entry.
        dateView.setText(((notifications)notifications.get(indexHolder[0]++)).getDatetime());
        // For example, with size 3 and position 2, the third entry is shown, the position becomes
        // 3, and the button switches to Close.
        if(notifications.size()==indexHolder[0]){
            closeButton.setText("Close");
            closeButton.setCompoundDrawablesWithIntrinsicBounds(0,0, 2131165666,0);
        }
        // Uses the already-incremented position, so the counter is one-based, e.g. "3/3" on the
        // last entry.
        counterView.setText((indexHolder[0])+"/"+notifications.size());
    }
}
