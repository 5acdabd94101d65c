/*
 * Click handler bound to one MainActivity and a mode fixed at construction. Each click acts only
 * on that activity.
 */
package app.listeners;

import og.newlife.R;
import android.content.Intent;
import android.view.View;

import com.evlenix.MainActivity;

/**
 * Mode 0 goes back; any other mode finishes the activity with result 123 and the extra "tf" set to false.
 */
public final class MainActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            MainActivity host = activity;
            {
                host.onBackPressed();
            }
        } else {
            MainActivity host = activity;
            {

                Intent i = new Intent();
                // setResult comes before finish, so the calling activity receives code 123 with
                // "tf" false.
                i.putExtra("tf", false);
                host.setResult(123, i);
                host.finish();
                // Called right after finish so the exit transition uses fade_enter and shrink_out
                // instead of the default animation.
                host.overridePendingTransition(R.anim.fade_enter, R.anim.shrink_out);
            }
        }
    }
}
