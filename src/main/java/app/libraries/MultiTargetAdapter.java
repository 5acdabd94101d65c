/*
 * Wraps one object chosen at construction: a counter, a HashSet, a boolean flag, a ContentInfo
 * builder, or any object passed in such as an activity or Context. Most methods cast that wrapped
 * object to the type they need, so only the methods matching what was wrapped work; the others
 * throw ClassCastException. As a navigation listener it turns drawer menu choices on a
 * starlinegames activity into screen changes, delayed runnables or a share chooser. As a Retrofit
 * callback it shows the result of a bank lookup on a wpoints screen. With a Context it queries the
 * package manager.
 */
package app.libraries;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import app.listeners2.StarlineGamesMenuRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import og.newlife.R;
import og.newlife.apoints;
import og.newlife.modals.bankdetail;
import og.newlife.starlinegames;
import og.newlife.wpoints;

import app.compat.CompatWrapper;

import app.newlife.helpers.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiTargetAdapter implements Callback,
        NavigationView.OnNavigationItemSelectedListener {
    public static volatile MultiTargetAdapter instance;
    /**
     * Final, so the kind wrapped at construction is fixed for the adapter's life and decides which
     * methods can be called.
     */
    public final Object target;

    public MultiTargetAdapter(Object target) {
        this.target = target;
    }

    // The kind selects which object this adapter wraps.
    public MultiTargetAdapter(int type) {
        // 15 wraps a counter starting at zero. Any
        // other value wraps a HashSet.
        switch (type) {
            case 15: this.target = new AtomicInteger(0); break;
            default: this.target = new HashSet(); break;
        }
    }

    public MultiTargetAdapter(boolean flag) {
        this.target = new AtomicBoolean(flag);
    }

    /**
     * The builder is configured afterwards through setExtras, setLinkUri and setFlags.
     */
    public MultiTargetAdapter(ClipData clipData, int source) {
        this.target = new ContentInfo.Builder(clipData, source);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Requires the adapter to wrap a starlinegames activity.
        starlinegames activity = (starlinegames) target;
        int id = item.getItemId();

        if (id == R.id.nav_ds) {
            // The preference is saved before apoints is started, so it is already stored when that
            // screen starts.
            AppUtils.savePref(activity.context, 1, "lfrom", "ds");
            activity.startActivity(new Intent(activity.context, apoints.class));
            activity.overridePendingTransition(R.anim.slide_in_up_ds, R.anim.slide_in_up_ds_out);
        } else if (id == R.id.nav_home) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
            // The menu action runs 150 ms after the drawer close is requested; the index passed to
            // StarlineGamesMenuRunnable differs per item: 0 for home, 1 for withdrawal, 2 for
            // profile.
            activity.handler.postDelayed(new StarlineGamesMenuRunnable(activity, 0), 150);
        } else if (id == R.id.deposite) {
            // Reuses the deposit button's own click handling; unlike the other items, the drawer
            // is not closed here.
            activity.binding.depositButton.performClick();
        } else if (id == R.id.withdrawal) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
            activity.handler.postDelayed(new StarlineGamesMenuRunnable(activity, 1), 150);
        } else if (id == R.id.profile) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
            activity.handler.postDelayed(new StarlineGamesMenuRunnable(activity, 2), 150);
        } else if (id == R.id.share) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample Play Hub");
                // A null shareAppMsg becomes empty text; when it is non-null, getDataValue is
                // called twice.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        AppUtils.getDataValue("shareAppMsg") == null ? ""
                                : AppUtils.getDataValue("shareAppMsg"));
                // Any exception while building or starting the chooser is swallowed, so on failure
                // the share item does nothing visible beyond closing the drawer.
                activity.startActivity(Intent.createChooser(shareIntent, "Invite by"));
            } catch (Exception e) {
                // ignore
            }
        }

        // False in every branch, so NavigationView never marks the chosen item as selected.
        return false;
    }

    /**
     * These three setters require the ContentInfo builder constructor to have been used.
     */
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) target).setExtras(extras);
    }

    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    public void setFlags(int flags) {
        ((ContentInfo.Builder) target).setFlags(flags);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network failure shows the same text as an empty response body, but without the error
        // icon or red color.
        wpoints activity = (wpoints) target;
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.bankName.setText("Invalid ifs code");
    }

    @Override
    public void onResponse(Call call, Response response) {
        wpoints activity = (wpoints) target;
        android.content.Context ctx = activity.context;
        // The loading state ends before the body is read, so the progress bar is hidden even if
        // the handling below throws.
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.bankName.setVisibility(View.VISIBLE);
        try {
            // Retrofit gives a null body for unsuccessful responses, which lands in the error
            // branch; a non-null body must be a bankdetail, whose bank name is shown with a
            // success icon before focus moves to the next input.
            if (response.body() != null) {
                bankdetail detail = (bankdetail) response.body();
                activity.binding.bankName.setText(detail.getBank());
                activity.binding.bankName.setTextColor(ctx.getColor(R.color.md_theme_primary));
                activity.binding.bankName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.success, 0, 0, 0);
                activity.binding.bankName.setCompoundDrawablePadding(6);
                activity.binding.nextInput.requestFocus();
            } else {
                activity.binding.bankName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.msg_error, 0, 0, 0);
                activity.binding.bankName.setCompoundDrawablePadding(6);
                activity.binding.bankName.setText("Invalid ifs code");
                activity.binding.bankName.setTextColor(ctx.getColor(R.color.red_error));
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Requires a wrapped Context; the parameters are flags then package name, the reverse of the
     * PackageManager call they forward to.
     */
    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) target).getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) target).getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // A call from this app's own uid is answered for this app itself; otherwise the caller's
        // uid is mapped to a name and checked, and an unmapped uid yields false.
        if (android.os.Binder.getCallingUid() == android.os.Process.myUid()) {
            return ((Context) target).getPackageManager().isInstantApp();
        }
        Context ctx = (Context) target;
        String callingPackage = ctx.getPackageManager().getNameForUid(android.os.Binder.getCallingUid());
        if (callingPackage != null) {
            return ctx.getPackageManager().isInstantApp(callingPackage);
        }
        return false;
    }

    /**
     * Ignores its arguments and always reports the command as not handled.
     */
    public boolean handleCommand(int command, int arg0, Bundle data) { return false; }
}
