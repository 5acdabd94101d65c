/*
 * Runs once for 1.5 seconds and does no work on ticks. When it finishes, it resets counter on the
 * login screen reached through owner.owner, which must be a login.
 */
package app.listeners2;

import android.os.CountDownTimer;

import app.listeners.BackPressHandler;
import og.newlife.login;

public final class LoginCooldownTimer extends CountDownTimer {
    public final BackPressHandler owner;

    public LoginCooldownTimer(BackPressHandler listenerHolder) {
        super(1500, 1500);
        this.owner = listenerHolder;
    }

    @Override
    public final void onFinish() {
        ((login) this.owner.owner).counter = 0;
    }

    @Override
    public final void onTick(long j) {
    }
}
