/*
 * Splash screen that opens mainGames as the root of a new task, clearing any earlier task. It then
 * finishes itself with a fade transition, so the splash does not stay on the back stack.
 */
package com.evlenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.WindowCompat;

import base.BaseActivity;

public class main extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        setContentView(R.layout.activity_splash);
        startActivity(new Intent(getApplicationContext(), mainGames.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
