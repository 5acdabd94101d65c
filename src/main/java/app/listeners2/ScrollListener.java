/*
 * Keeps a date header in step with a scrolling list: on each scroll it finds the list's first
 * visible row and copies that row's date text into the owning screen's header. The kind value
 * picks which screen type the owner is cast to and which of its lists is read. The listener only
 * reads the owner's binding and list, and writes just the header's text and width. The caller must
 * pass an owner whose type matches kind.
 */
package app.listeners2;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import og.newlife.modals.transactionStatements;
import og.newlife.phis;
import og.newlife.starplayhistory;
import og.newlife.txn;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Kind 0 expects a phis owner, 1 a starplayhistory and 2 a txn; a mismatched owner makes the
     * cast throw ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public ScrollListener(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Kinds 0-2 show the date of the first visible row in the header; any other kind updates the scrollbars.
        switch (kind) {
            case 0: {
                phis activity = (phis) owner;
                // If no layout manager is set, row 0 is used as the first visible position.
                LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) activity.binding.recyclerView).getLayoutManager();
                int firstVisible;
                if (layoutManager != null) {
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
                    // row is visible.
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                } else {
                    firstVisible = 0;
                }
                // The header changes only when the row exists and its date is non-empty. For
                // example, if row 3 of 10 has an empty date, the previous header text stays.
                if (activity.historyList.size() > 0 && activity.historyList.size() > firstVisible
                        && ((transactionStatements) activity.historyList.get(firstVisible)).getDates().length() > 0) {
                    ((TextView) activity.binding.dateHeader).setText(((transactionStatements) activity.historyList.get(firstVisible)).getDates());
                    ((TextView) activity.binding.dateHeader).getLayoutParams().width = -2;
                }
                return;
            }
            case 1: {
                starplayhistory activity = (starplayhistory) owner;
                LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) activity.binding.recyclerView).getLayoutManager();
                int firstVisible;
                if (layoutManager != null) {
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                } else {
                    firstVisible = 0;
                }
                // This branch also rejects the -1 position before indexing the list.
                if (firstVisible >= 0 && activity.history.size() > firstVisible && ((transactionStatements) activity.history.get(firstVisible)).getDates().length() > 0) {
                    ((TextView) activity.binding.dateHeader).setText(((transactionStatements) activity.history.get(firstVisible)).getDates());
                    ((TextView) activity.binding.dateHeader).getLayoutParams().width = -2;
                }
                return;
            }
            case 2: {
                txn activity = (txn) owner;
                LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) activity.binding.recyclerView).getLayoutManager();
                int firstVisible;
                if (layoutManager != null) {
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                } else {
                    firstVisible = 0;
                }
                ArrayList statements = activity.statementList;
                // There is no empty-date check here, so an empty date still replaces the header
                // text.
                if (firstVisible >= 0 && statements.size() > firstVisible) {
                    activity.binding.dateHeader.setText(((transactionStatements) statements.get(firstVisible)).getDates());
                    activity.binding.dateHeader.getLayoutParams().width = -2;
                }
                return;
            }
        }
    }
}
