/*
 * ScrollView that, on each scroll, may reveal the games screen's bottom view once the user reaches
 * the end. It acts only when a listener is set, and that listener must be a MainGamesCallback. Its
 * games fragment supplies the activity for preference reads and the binding that holds bottomView.
 * The view is shown only when the "gmload" preference is not "star" and "showshort" is true, and
 * nothing here hides it again.
 */
package app.newlife.helpers;

import app.listeners.MainGamesCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.evlenix.mainGames;

public class ObservableScrollView extends ScrollView {

    public OnScrollChangedListener scrollListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {

            mainGames fragment = ((MainGamesCallback) scrollListener).games;

            if (!AppUtils.getStringPref(fragment.activity, "gmload").equals("star")) {
                // The view is at the bottom when range minus extent is at most the offset. For
                // example, range 2000 and extent 800 trigger at an offset of 1200 or more.
                if (computeVerticalScrollRange() - computeVerticalScrollExtent() <= computeVerticalScrollOffset()) {
                    if (AppUtils.getBooleanPref(fragment.activity, "showshort")) {
                        fragment.binding.bottomView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    /**
     * These public overrides only delegate to super, which makes the scroll metrics callable from
     * outside the view.
     */
    @Override
    public final int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public final int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    public final int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }
}
