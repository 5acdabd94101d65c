/*
 * Turns a swipe-down into a reload on the host screen that type picks; when type is 4, host must
 * be a restrView or the cast fails.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlenix.restrView;

/**
 * Pull-to-refresh listener of a list screen. type picks the screen: 4 restrView, which reloads its
 * games.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final int type;
    public final Object host;

    public RefreshListener(int type, Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onRefresh() {
        // A type other than 4 matches no case, so the swipe reloads nothing.
        switch (type) {
            case 4:
                ((restrView) host).loadRestrictedGames();
                break;
        }
    }
}
