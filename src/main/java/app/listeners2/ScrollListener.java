package app.listeners2;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import og.newlife.modals.transactionStatements;
import og.newlife.phis;
import og.newlife.starplayhistory;
import og.newlife.txn;
import recycler.ScrollCallback;
import recycler.ScrollbarController;

/**
 * The scroll callback's behaviour is picked by kind. The owner must be phis for 0, starplayhistory
 * for 1, txn for 2 and ScrollbarController otherwise, or the cast fails.
 */
public final class ScrollListener extends ScrollCallback {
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
                LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) activity.binding.recyclerView).getLayoutManager();
                int firstVisible;
                // Without a layout manager the header follows row 0.
                if (layoutManager != null) {
                    firstVisible = layoutManager.Z0();
                } else {
                    firstVisible = 0;
                }
                // The size check keeps the index in range, and rows with an empty date leave the
                // header unchanged. A width of -2 lets the header resize to the new text.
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
                    firstVisible = layoutManager.Z0();
                } else {
                    firstVisible = 0;
                }
                if (activity.history.size() > firstVisible && ((transactionStatements) activity.history.get(firstVisible)).getDates().length() > 0) {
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
                    firstVisible = layoutManager.Z0();
                } else {
                    firstVisible = 0;
                }
                ArrayList statements = activity.statementList;
                // Unlike kinds 0 and 1, an empty date here still replaces the header text.
                if (statements.size() > firstVisible) {
                    activity.binding.dateHeader.setText(((transactionStatements) statements.get(firstVisible)).getDates());
                    activity.binding.dateHeader.getLayoutParams().width = -2;
                }
                return;
            }
            default: {
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                ScrollbarController scrollbar = (ScrollbarController) owner;
                int verticalRange = scrollbar.recyclerView.computeVerticalScrollRange();
                int height = scrollbar.viewHeight;
                int minRange = scrollbar.minScrollRange;
                // A bar is needed only when the content range exceeds the view size and the view
                // is at least minScrollRange. The thumb divisions below run only in that case.
                scrollbar.verticalScrollbarNeeded = verticalRange - height > 0 && height >= minRange;
                int horizontalRange = scrollbar.recyclerView.computeHorizontalScrollRange();
                int width = scrollbar.viewWidth;
                boolean horizontalNeeded;
                if (horizontalRange - width > 0 && width >= minRange) {
                    horizontalNeeded = true;
                } else {
                    horizontalNeeded = false;
                }
                scrollbar.horizontalScrollbarNeeded = horizontalNeeded;
                boolean verticalNeeded = scrollbar.verticalScrollbarNeeded;
                // State 0 is set only when neither bar is needed. Otherwise states 0 and 1 move to
                // 1, and any other state is left unchanged.
                if (!verticalNeeded && !horizontalNeeded) {
                    if (scrollbar.state != 0) {
                        scrollbar.setState(0);
                    }
                } else {
                    if (verticalNeeded) {
                        float size = height;
                        // For example, height 1000, range 4000 and offset 1000 give a center of
                        // (500 + 1000) * 1000 / 4000 = 375 and a thumb height of min(1000, 1000 *
                        // 1000 / 4000) = 250.
                        scrollbar.verticalThumbCenter = (int) ((size / 2.0F + verticalOffset) * size / verticalRange);
                        scrollbar.verticalThumbHeight = Math.min(height, height * height / verticalRange);
                    }
                    if (scrollbar.horizontalScrollbarNeeded) {
                        float size = width;
                        scrollbar.horizontalThumbCenter = (int) ((size / 2.0F + horizontalOffset) * size / horizontalRange);
                        scrollbar.horizontalThumbWidth = Math.min(width, width * width / horizontalRange);
                    }
                    int state = scrollbar.state;
                    if (state == 0 || state == 1) {
                        scrollbar.setState(1);
                    }
                }
                return;
            }
        }
    }
}
