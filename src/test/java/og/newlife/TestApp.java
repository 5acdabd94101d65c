package og.newlife;

import android.content.Context;
import android.preference.PreferenceManager;

import com.evlenix.myApplication;

import stub.StandInServer;

/** The app's own Application, with its api_base preference pointed at the stand-in server before it starts. */
public class TestApp extends myApplication {
    public static final StandInServer SERVER = StandInServer.start(0);

    static {
        // On a device Retrofit calls back on the main thread (it knows Android by the "Dalvik" VM
        // name); under Robolectric it would call back on OkHttp's threads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Snackbars show one at a time through one manager for the whole process; a test's last
        // snackbar would never time out (its timer goes with that test's looper) and hold the
        // next test's back: each test starts with a new manager.
        try {
            java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PreferenceManager.getDefaultSharedPreferences(base).edit().putString("api_base", SERVER.baseUrl()).commit();
        // The IFSC look-up goes to the stand-in too.
        PreferenceManager.getDefaultSharedPreferences(base).edit().putString("ifsc_base", SERVER.baseUrl() + "ifsc/").commit();
    }
}
