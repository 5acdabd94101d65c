/*
 * Hides the action button while the user scrolls down inside the scroll view's range, and shows it
 * again otherwise, only if the "showshort" boolean pref is true. The whole check is skipped while
 * the "gmload" pref equals "star". lastScrollY carries the previous offset between callbacks to
 * tell the scroll direction.
 */
package app.listeners;

import og.newlife.R;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import app.newlife.helpers.AppUtils;

import com.evlenix.mainGames;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final mainGames activity;
    public int lastScrollY; // Scroll position seen on the previous callback

    public ScrollVisibilityListener(mainGames mainGames) {
        this.activity = mainGames;
        this.lastScrollY = 0; // Initialize scroll position
    }

    @Override
    public final void onScrollChanged() {
        // This return also skips the lastScrollY update, so the next comparison uses the last
        // offset recorded before.
        if (AppUtils.getStringPref(activity.activity,"gmload").equals("star"))return;
        int scrollY = activity.binding.scrollView.getScrollY();
        // Maximum scroll offset: for example, a 2000px child in an 800px view gives 1200.
        int scrollHeight = activity.binding.scrollView.getChildAt(0).getHeight() - activity.binding.scrollView.getHeight();

        // Only a downward move strictly between top and bottom hides the button; upward moves, the
        // top and the bottom fall to the show branch.
        if (scrollY > lastScrollY && scrollY > 0 && scrollY < scrollHeight) {
            if (activity.binding.actionButton.getVisibility() == View.VISIBLE) {
                activity.binding.actionButton.setVisibility(View.GONE);
                activity.binding.actionButton.setAnimation(AnimationUtils.loadAnimation(activity.activity, R.anim.drop_out));
            }
        } else if (activity.binding.actionButton.getVisibility() == View.GONE) {
            if(AppUtils.getBooleanPref(activity.activity,"showshort")) {
                activity.binding.actionButton.setVisibility(View.VISIBLE);
            }
        }

        lastScrollY = scrollY; // Use current scrollY for next check
    }
}
