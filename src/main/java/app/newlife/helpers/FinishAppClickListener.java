/*
 * Closes the view's Activity and those below it with the same affinity. The view's context must be
 * an Activity.
 */
package app.newlife.helpers;

import android.app.Activity;
import android.view.View;

public final class FinishAppClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {

        ((Activity) v.getContext()).finish();
        ((Activity) v.getContext()).finishAffinity();

    }
}
