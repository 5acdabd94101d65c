/*
 * Subclasses the app's Application so that every Robolectric test runs against TestApp.SERVER. The
 * static blocks fix the time zone and Retrofit's platform, and the server starts once when the
 * class loads. attachBaseContext then clears the snackbar manager and writes the server's URLs
 * into the default preferences.
 */
package og.newlife;

import android.content.Context;
import android.preference.PreferenceManager;

import com.evlenix.myApplication;

import java.lang.management.ManagementFactory;
import java.time.ZoneOffset;
import java.util.TimeZone;

import stub.StandInServer;

/** The app's own Application, with its api_base preference pointed at the stand-in server before it starts. */
public class TestApp extends myApplication {
    static {
        // Local time is mid-day whatever the hour: the stand-in seeds its game and Starline times
        // around the clock within the day, and it and the app both read this JVM's time zone. The
        // zone puts the JVM's start at 12:00, so each sandbox of the run sets the same one.
        int started = (int) (ManagementFactory.getRuntimeMXBean().getStartTime() / 60000 % 1440);
        // started is the minute of the day, in UTC, at which the JVM started. For a start at 09:30
        // UTC it is 570, giving an offset of (720 − 570) × 60 = 9000 s, i.e. +02:30, so local time
        // then reads 12:00. The offset always stays within ±12 hours.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((12 * 60 - started) * 60)));
    }

    /**
     * Static initialisers run in source order, so the server starts after the time zone is set and
     * before the VM name is changed.
     */
    public static final StandInServer SERVER = StandInServer.start(0);

    static {
        // On a device Retrofit calls back on the main thread (it knows Android by the "Dalvik" VM
        // name); under Robolectric it would call back on OkHttp's threads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName initialises the class, so its static platform choice is made while the
            // property reads Dalvik.
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // finally puts the real name back even if loading fails, so nothing later in the JVM
            // sees the changed name.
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
            // Nulling the static field drops the old instance together with any snackbar it still
            // holds.
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // commit writes synchronously, so the URL is stored before the app goes on to read it.
        PreferenceManager.getDefaultSharedPreferences(base).edit().putString("api_base", SERVER.baseUrl()).commit();
        // The IFSC look-up goes to the stand-in too.
        PreferenceManager.getDefaultSharedPreferences(base).edit().putString("ifsc_base", SERVER.baseUrl() + "ifsc/").commit();
    }
}
