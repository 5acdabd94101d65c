package app.libraries;

import content.ContentInfoCompat;

import analytics.AnalyticsImpl;
import analytics.EventListener;
import analytics.EventLogger;
import analytics.NetworkResultHandler;
import analytics.SessionLogger;
import analytics.SessionPrefs;
import analytics.SessionStatus;
import analytics.SessionTracker;
import analytics.StatusMapper;
import analytics.ScrollHandler;

import checks.Preconditions;

import viewcompat.BuilderProvider;
import viewcompat.ContentInfoHolder;
import viewcompat.ExtrasHandler;
import viewcompat.ListConverter;
import viewcompat.WindowInsets;

import viewstate.ItemBinder;
import viewstate.StateHolder;
import viewstate.ViewTracker;

import sheets.BottomSheetInsetsCallback;
import sheets.InsetsCallback;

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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.C_2;
import androidx.fragment.app.F_2;
import androidx.fragment.app.Q_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.s_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import results.ActivityResult;
import results.FlingController;

import app.listeners2.StarlineGamesMenuRunnable;

import navigation.NavigationTarget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import menu.MenuBuilder;
import menu.MenuListener;

import og.newlife.R;
import og.newlife.apoints;
import og.newlife.modals.bankdetail;
import og.newlife.starlinegames;
import og.newlife.wpoints;

import tasks.ResultHandler;
import tasks.ListRequest;

import handlers.WindowInsetsHandler;

import apps.AppChecker;

import time.Clock;

import app.compat.CompatWrapper;
import app.work.WorkListHelper;

import app.newlife.helpers.AppUtils;

import widgets.LoadingOverlay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method casts target to the type it needs, so only methods matching the wrapped object are
 * usable. The others throw ClassCastException.
 */
public class MultiTargetAdapter implements EventListener, ScrollHandler, ResultHandler,
        ExtrasHandler, ListConverter, FlingController, WindowInsetsHandler, ItemBinder,
        Callback, MenuListener, BuilderProvider {
    public static volatile MultiTargetAdapter instance;
    public final Object target;

    public MultiTargetAdapter(Object target) {
        this.target = target;
    }

    public MultiTargetAdapter(EventLogger eventLogger) {
        this.target = Objects.requireNonNull(eventLogger);
    }

    public MultiTargetAdapter(SessionTracker holder) {
        this.target = Objects.requireNonNull(holder);
    }

    public MultiTargetAdapter(WorkDatabase workDatabase) {
        Preconditions.checkNotNull(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    // The kind selects which object this adapter wraps.
    public MultiTargetAdapter(int type) {
        // 10 wraps a ViewTracker bound to this adapter and 15 a counter starting at zero. Any
        // other value wraps a HashSet.
        switch (type) {
            case 10: this.target = new ViewTracker(this); break;
            case 15: this.target = new AtomicInteger(0); break;
            default: this.target = new HashSet(); break;
        }
    }

    public MultiTargetAdapter(boolean flag) {
        this.target = new AtomicBoolean(flag);
    }

    public MultiTargetAdapter(EditText editText) {
        this.target = new LoadingOverlay(editText);
    }

    public MultiTargetAdapter(ClipData clipData, int source) {
        this.target = ContentInfoCompat.create(clipData, source);
    }

    public static MultiTargetAdapter ofStatus(String statusString) {
        // Only a single-character string is mapped. Null, empty or longer strings such as "ab"
        // give UNINITIALIZED.
        SessionStatus status = (TextUtils.isEmpty(statusString) || statusString.length() > 1)
                ? SessionStatus.UNINITIALIZED
                : StatusMapper.fromChar(statusString.charAt(0));
        return new MultiTargetAdapter(status);
    }

    public void startSession(long ts) {
        SessionTracker holder = (SessionTracker) target;
        holder.initialize();
        AnalyticsImpl a = (AnalyticsImpl) holder.impl;
        // Nothing is stored or logged until the analytics instance is ready.
        if (!a.isReady()) return;

        SessionPrefs prefs = a.prefs;
        AnalyticsImpl.requireState(prefs);
        prefs.sessionStart.set(ts);
        // getClass only serves as a null check on the clock. The reading itself comes from
        // SystemClock.
        a.clock.getClass();
        long elapsed = android.os.SystemClock.elapsedRealtime();
        SessionLogger sessionLog = a.logger;
        AnalyticsImpl.requireLogger(sessionLog);
        Long elapsedLong = elapsed;
        sessionLog.log.logValue(elapsedLong, "Session started, time");

        // The session id is the start time in whole seconds, e.g. ts 5432100 gives sid 5432.
        long sid = ts / 1000L;
        Long sidLong = sid;
        EventLogger events = a.eventLogger;
        AnalyticsImpl.requireEvents(events);
        events.logProperty(ts, sidLong, "auto", "_sid");

        AnalyticsImpl.requireState(prefs);
        // Clearing sessionActive marks the pending start as done. checkSessionTimeout and
        // onActivityResumed set it to request a new session.
        prefs.sessionId.set(sid);
        prefs.sessionActive.set(false);

        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sid);
        AnalyticsImpl.requireEvents(events);
        events.logBundle(ts, bundle, "auto", "_s");

        String ffrId = prefs.ffrId.get();
        // The _ssr event is added only when a non-empty ffrId is stored.
        if (!TextUtils.isEmpty(ffrId)) {
            Bundle ffrBundle = new Bundle();
            ffrBundle.putString("_ffr", ffrId);
            AnalyticsImpl.requireEvents(events);
            events.logBundle(ts, ffrBundle, "auto", "_ssr");
        }
    }

    @Override
    public void onEventLogged(String type, String name, Bundle bundle) {
        // Only an empty type is accepted, logged as an _err event at the current wall-clock time.
        // Any other type throws.
        if (TextUtils.isEmpty(type)) {
            EventLogger logger = (EventLogger) target;
            AnalyticsImpl a = (AnalyticsImpl) logger.impl;
            a.clock.getClass();
            long ts = System.currentTimeMillis();
            logger.logEvent("auto", "_err", bundle, true, true, ts);
        } else {
            ((EventLogger) target).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    @Override
    public boolean fling(float velocityY) {
        // Zero velocity is reported as unhandled. Otherwise a running scroll is stopped before the
        // fling, with velocity truncated to int.
        if (velocityY != 0) {
            stopScroll();
            ((NestedScrollView) target).j((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean closeDrawer(View drawerView) {
        DrawerLayout drawerLayout = (DrawerLayout) target;
        // A close is issued only when n accepts the view and its state is not 2. True means a
        // close was started.
        if (DrawerLayout.n(drawerView)) {
            int state = drawerLayout.i(drawerView);
            if (state != 2) {
                drawerLayout.c(drawerView, true);
                return true;
            }
        }
        return false;
    }

    @Override
    public ContentInfoHolder build2() {
        return new ContentInfoHolder(
                new CompatWrapper(((ContentInfo.Builder) target).build()));
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        InsetsCallback holder = (InsetsCallback) target;

        BottomSheetInsetsCallback prior = holder.current;
        // The old callback is removed before a new one is built, so k0 keeps at most one callback
        // from this holder.
        if (prior != null) {
            holder.sheet.k0.remove(prior);
        }

        holder.current = new BottomSheetInsetsCallback(holder.window, insets);
        holder.current.applyTo(holder.getWindow());

        BottomSheetBehavior sheet = holder.sheet;
        BottomSheetInsetsCallback callback = holder.current;
        ArrayList callbacks = sheet.k0;
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        // Insets are passed on unchanged.
        return insets;
    }

    @Override
    public void dispatchResult(Object result) {
        ActivityResult ar = (ActivityResult) result;
        F_2 host = (F_2) target;
        // The oldest pending request is taken off the queue. It stays removed even if its target
        // is not found, and the result is then dropped.
        C_2 pending = (C_2) host.C.pollFirst();
        if (pending == null) return;

        q_2 target = host.c.f(pending.o);
        if (target == null) return;

        int code = ar.code;
        target.p(pending.p, code, ar.data);
    }

    @Override
    public boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item) {
        NavigationTarget nt = ((NavigationView) target).x;
        if (nt == null) return false;

        starlinegames activity = (starlinegames) nt;
        int id = item.getItemId();

        if (id == R.id.nav_ds) {
            AppUtils.savePref(activity.context, 1, "lfrom", "ds");
            activity.startActivity(new Intent(activity.context, apoints.class));
            // Unlike the other items, this one opens the screen without closing the drawer.
            activity.overridePendingTransition(R.anim.slide_in_up_ds, R.anim.slide_in_up_ds_out);
        } else if (id == R.id.nav_home) {
            activity.drawer.d();
            // The drawer is closed first. The chosen action runs 150 ms later on the activity's
            // handler.
            activity.handler.postDelayed(new StarlineGamesMenuRunnable(activity, 0), 150);
        } else if (id == R.id.deposite) {
            // Deposit reuses the button's click handling.
            activity.binding.depositButton.performClick();
        } else if (id == R.id.withdrawal) {
            activity.drawer.d();
            activity.handler.postDelayed(new StarlineGamesMenuRunnable(activity, 1), 150);
        } else if (id == R.id.profile) {
            activity.drawer.d();
            activity.handler.postDelayed(new StarlineGamesMenuRunnable(activity, 2), 150);
        } else if (id == R.id.share) {
            activity.drawer.d();
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample Play Hub");
                // A missing shareAppMsg preference sends empty text instead of null.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        AppUtils.getStringPref("shareAppMsg") == null ? ""
                                : AppUtils.getStringPref("shareAppMsg"));
                activity.startActivity(Intent.createChooser(shareIntent, "Invite by"));
            } catch (Exception e) {
                // ignore
            }
        }

        // Returns false in every case, even after an item was handled.
        return false;
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoCompat.setExtras((ContentInfo.Builder) target, extras);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoCompat.setLinkUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public void onNetworkResult(String url, int statusCode, IOException exception, byte[] body, Map headers) {
        ((NetworkResultHandler) target).onResult(url, statusCode, exception, body, headers);
    }

    @Override
    public float getScrollFactor() {
        // The sign is flipped relative to the view's vertical scroll factor.
        return -((NestedScrollView) target).getVerticalScrollFactorCompat();
    }

    @Override
    public void onBack() {
        ((Q_2) target).a();
    }

    @Override
    public Object convertList(ListRequest request) {
        // The helper receives a fresh copy, never the wrapped list itself.
        ArrayList items = new ArrayList();
        List target = (List) this.target;
        items.addAll(target);
        return WorkListHelper.combine(items);
    }

    @Override
    public void stopScroll() {
        NestedScrollView view = (NestedScrollView) target;
        view.r.abortAnimation();
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoCompat.setFlags((ContentInfo.Builder) target, flags);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        wpoints activity = (wpoints) target;
        activity.binding.progressBar.setVisibility(View.GONE);
        // A failed request shows the same message as a response with no body.
        activity.binding.bankName.setText("Invalid ifs code");
    }

    @Override
    public void onResponse(Call call, Response response) {
        wpoints activity = (wpoints) target;
        android.content.Context ctx = activity.context;
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.bankName.setVisibility(View.VISIBLE);
        try {
            // A null body is treated as an unknown code. Any exception while updating the views is
            // swallowed.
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

    @Override
    public void onPrepare(MenuBuilder menu) { }

    public StateHolder getPendingState(int flags) { return null; }

    public StateHolder getDefaultState(int flags) { return null; }

    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) target).getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) target).getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // A call from this process checks the app itself. Otherwise the calling uid is resolved to
        // a package, and an unknown uid counts as not instant.
        if (android.os.Binder.getCallingUid() == android.os.Process.myUid()) {
            return AppChecker.isInstantApp((Context) target);
        }
        Context ctx = (Context) target;
        String callingPackage = ctx.getPackageManager().getNameForUid(android.os.Binder.getCallingUid());
        if (callingPackage != null) {
            return ctx.getPackageManager().isInstantApp(callingPackage);
        }
        return false;
    }

    public void executePending() { ((s_2) target).x.K(); }

    public boolean handleCommand(int command, int arg0, Bundle data) { return false; }

    public void checkSessionTimeout() {
        SessionTracker holder = (SessionTracker) target;
        holder.initialize();
        AnalyticsImpl a = (AnalyticsImpl) holder.impl;
        SessionPrefs prefs = a.prefs;
        AnalyticsImpl.requireState(prefs);
        Clock clock = a.clock;
        clock.getClass();
        // Nothing happens unless the stored session has expired at the current wall-clock time.
        if (!prefs.isSessionExpired(System.currentTimeMillis())) return;

        AnalyticsImpl.requireState(a.prefs);
        // Set before the foreground check, so in the background the flag stays true for
        // onActivityResumed to start the session later.
        a.prefs.sessionActive.set(true);

        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Importance 100 is the foreground level. Only then is the new session started right away.
        if (info.importance == 100) {
            SessionLogger logger = a.logger;
            AnalyticsImpl.requireLogger(logger);
            logger.log.logMessage("Detected application was in foreground");
            clock.getClass();
            startSession(System.currentTimeMillis());
        }
    }

    public void onActivityResumed(long ts) {
        SessionTracker holder = (SessionTracker) target;
        holder.initialize();
        holder.prepareSession();

        AnalyticsImpl a = (AnalyticsImpl) holder.impl;
        SessionPrefs prefs = a.prefs;
        AnalyticsImpl.requireState(prefs);
        // An expired session is flagged for a new start, and the session manager is flushed.
        if (prefs.isSessionExpired(ts)) {
            SessionPrefs p2 = a.prefs;
            AnalyticsImpl.requireState(p2);
            p2.sessionActive.set(true);
            a.getSessionManager().flush();
        }

        SessionPrefs stateHolder = a.prefs;
        AnalyticsImpl.requireState(stateHolder);
        // The start time moves to ts even when no new session starts. A start happens only if the
        // flag is set here or by an earlier timeout check.
        stateHolder.sessionStart.set(ts);
        if (stateHolder.sessionActive.get()) {
            startSession(ts);
        }
    }
}
