package og.newlife;

import android.content.Context;
import android.preference.PreferenceManager;

import com.evlenix.myApplication;

import stub.StandInServer;

/** The app's own Application, with its api_base preference pointed at the stand-in server before it starts. */
public class TestApp extends myApplication {
    public static final StandInServer SERVER = StandInServer.start(0);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        PreferenceManager.getDefaultSharedPreferences(base).edit().putString("api_base", SERVER.baseUrl()).commit();
    }
}
