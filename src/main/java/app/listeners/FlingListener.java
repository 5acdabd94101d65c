package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evlenix.mainGames;

/**
 * Handles fling gestures (swipe left/right) on the games screen.
 * Swiping right opens the main activity with the refresh layout disabled meanwhile;
 * swiping left is consumed without any action.
 */
public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
    public final mainGames games;

    public FlingListener(mainGames activity) {
        this.games = activity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Distances come straight from the MotionEvents in pixels, so these limits do not scale
        // with screen density. A vertical drift over 250 rejects the fling before any direction is
        // checked.
        float swipeMaxOffPath = 250;
        float swipeThresholdVelocity = 200;

        // Ignore diagonal swipes
        if (Math.abs(e1.getY() - e2.getY()) > swipeMaxOffPath)
            return false;

        if (e2.getX() > e1.getX()) { // left-to-right swipe
            float refreshGap = 120;
            if ((e2.getX() - e1.getX()) > refreshGap && Math.abs(velocityX) > swipeThresholdVelocity) {
                // The refresh layout is off only while openMainActivity runs. It is switched back
                // on before returning true.
                games.refreshLayout.setEnabled(false);
                games.openMainActivity();
                games.refreshLayout.setEnabled(true);
                return true;
            }
        } else if (e1.getX() > e2.getX()) { // right-to-left swipe
            float openGap = 120;
            // A left swipe past the same limits is consumed by returning true, but it triggers
            // nothing.
            if ((e1.getX() - e2.getX()) > openGap && Math.abs(velocityX) > swipeThresholdVelocity) {
                return true;
            }
        }
        return false;
    }
}
