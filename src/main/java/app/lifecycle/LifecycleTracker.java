/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so
 * registering it changes nothing about how activities behave. It only keeps the kind number and
 * the application passed in.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evlenix.myApplication;

/**
 * Activity lifecycle callbacks registered by myApplication (kind 1, the only kind). They do
 * nothing.
 */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Both fields are final and only stored; no callback here reads them.
     */
    public final int kind;
    public final myApplication app;

    public LifecycleTracker(int kind, myApplication app) {
        this.kind = kind;
        this.app = app;
    }

    /**
     * Each override ignores its activity and bundle, so callbacks arriving in any order or
     * repeated have no effect.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
