/*
 * Shows a standby screen: a message taken from the "standbyMsg" data value above a GIF, on a
 * background using the statusbar color, with no controls. ss opens it when that same value is
 * longer than five characters.
 */
package og.newlife;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;

import pl.droidsonroids.gif.GifImageView;

public class sby extends BaseActivity {
    public sby self;
    public TextView messageView;
    public GifImageView gifView;


    @Override
    public final void attachBaseContext(Context newBase) {
        var overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        float fontScale = AppState.scale;
        overrideConfiguration.fontScale = fontScale;
        applyOverrideConfiguration(overrideConfiguration);
        super.attachBaseContext(newBase);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stby);
        self = this;
        messageView = this.findViewById(R.id.usr);
        gifView = this.findViewById(R.id.lg);
        final var relativeLayout = (RelativeLayout) this.findViewById(R.id.mdlay);
        relativeLayout.setBackgroundColor(getColor(R.color.statusbar));
        var dataValue = AppUtils.getDataValue("standbyMsg");
        // A non-empty value of one to five characters is replaced by a fixed update notice. An
        // empty value stays blank, and anything longer is shown as it is; for example, a
        // four-character value becomes the notice, while a twelve-character one is shown
        // unchanged.
        if(!dataValue.isEmpty() && dataValue.length() <= 5){
            dataValue = "Please wait...\nApp is being updated...";
        }
        messageView.setText(dataValue);
        gifView.setImageResource(R.drawable.wt);
        if (!AppUtils.isDarkMode(self)) {
            final Window splashWindow = getWindow();
            View splashDecorView = splashWindow.getDecorView();
            splashDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }
}
