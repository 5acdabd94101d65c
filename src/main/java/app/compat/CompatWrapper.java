/*
 * Wraps one object in target and uses the final type code to decide what that object is and which
 * methods apply to it. The ContentInfo constructor sets type 10, and the ContentInfo getters cast
 * target to that class. The int constructor builds a main-looper Handler for 8, a one-count
 * CountDownLatch for 9 and an AtomicBoolean for 18, and onCanceled, onTaskFailure and onSuccess
 * count that latch down. As a Retrofit Callback, onResponse and onFailure update a guessor screen
 * for type 24, a guessorRank screen for 25 and a wreq screen for any other code. The getters and
 * callbacks cast target without checking what it holds, so calling one that does not fit the held
 * object throws ClassCastException.
 */
package app.compat;

import android.content.ClipData;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

import og.newlife.guessor;
import og.newlife.guessorRank;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.granks;
import og.newlife.modals.guessmsg;
import og.newlife.modals.wrequest;
import og.newlife.wreq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 多用途实现类：type 决定 target 持有的对象，以及各接口方法按哪种对象工作

public final class CompatWrapper implements Callback {

    /**
     * The held object, whose kind is fixed by type; it is public and not final, so any object put
     * here later must still match type or the casts below throw.
     */
    public Object target;
    /**
     * Set once in a constructor; toString, onResponse and onFailure switch on it, and in the two
     * callbacks every code other than 24 and 25 takes the wreq branch.
     */
    public final int type;

    /**
     * Works only when target is a ContentInfo, as the ContentInfo constructor arranges; for any
     * other held object the cast throws.
     */
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Hands back the same ContentInfo instance that is held, not a copy.
     */
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    public Object get() {
        return this.target;
    }

    /**
     * Cancellation, failure and success all count down the same latch, so a thread waiting on it
     * wakes on any outcome; target must be the latch made for type 9.
     */
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    public void onTaskFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * With the count of 1 set for type 9, the first of these three calls releases waiters, and a
     * CountDownLatch already at zero ignores later calls.
     */
    public void onSuccess(Object unused) {

        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Each branch shows a connecting-error snackbar; 24 also re-enables the button and hides
        // the progress bar, 25 hides the progress bar, and the default stops the wreq refresh
        // indicator.
        switch (this.type) {
            case 24:
                guessor host1 = (guessor) this.target;
                // setVisibility(8) is View.GONE, so the progress bar also stops taking layout
                // space.
                AppUtils.showInfoSnackbar(host1.binding.root, "Error : Connecting...");
                ((Button) host1.binding.button).setEnabled(true);
                ((ProgressBar) host1.binding.progressBar).setVisibility(8);
                break;
            case 25:
                guessorRank host2 = (guessorRank) this.target;
                AppUtils.showInfoSnackbar((ConstraintLayout) host2.binding.root, "Error : Connecting...");
                ((ProgressBar) host2.binding.progressBar).setVisibility(8);
                break;
            default:
                // Any type other than 24 and 25 lands here, so target must be a wreq or the cast
                // throws.
                wreq host = (wreq) this.target;
                AppUtils.showInfoSnackbar((RelativeLayout) host.binding.root, "Error: Connecting...");
                host.refreshLayout.setLoading(false);
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit calls this for every HTTP reply, error codes included; body() is null when the
        // reply was not successful, which is what the null checks below catch.
        switch (this.type) {
            case 24:
                guessor host1 = (guessor) this.target;
                ((Button) host1.binding.button).setEnabled(true);
                ((ProgressBar) host1.binding.progressBar).setVisibility(8);
                // The old items are cleared before the body is checked, so a null body or a
                // non-data status leaves the list empty rather than stale; lastTimestamp is set to
                // "x" on every reply.
                host1.items.clear();
                host1.lastTimestamp = "x";
                // With a body, the adapter is attached again and the recycled view pool is cleared
                // whether or not rows arrived, so rows are rebuilt from items; the cache is sized
                // to the item count, e.g. 20 items let up to 20 off-screen views be kept.
                if (response.body() != null) {
                    guessmsg body = (guessmsg) response.body();
                    // Only status "data" carries rows; any other status shows the server's
                    // response text in a snackbar instead.
                    if (body.getStatus().equals("data")) {
                        host1.items.addAll(body.getData());
                    } else {
                        AppUtils.showInfoSnackbar(host1.binding.root, body.getResponse());
                    }
                    ((RecyclerView) host1.binding.recyclerView).setAdapter(host1.adapter);
                    ((RecyclerView) host1.binding.recyclerView).getRecycledViewPool().clear();
                    ((RecyclerView) host1.binding.recyclerView).setItemViewCacheSize(host1.items.size());
                } else {
                    AppUtils.showInfoSnackbar(host1.binding.root, "Something went wrong");
                }
                break;
            case 25:
                guessorRank host2 = (guessorRank) this.target;
                ((ProgressBar) host2.binding.progressBar).setVisibility(8);
                if (response.body() != null) {
                    granks body2 = (granks) response.body();
                    // Unlike case 24, ranks is cleared only when new data arrives, so a non-data
                    // status or a null body keeps the previous ranks on screen.
                    if (body2.getStatus().equals("data")) {
                        host2.ranks.clear();
                        host2.ranks.addAll(body2.getData());
                    } else {
                        AppUtils.showInfoSnackbar((ConstraintLayout) host2.binding.root, body2.getResponse());
                    }
                    ((RecyclerView) host2.binding.recyclerView).setAdapter(host2.adapter);
                } else {
                    AppUtils.showInfoSnackbar((ConstraintLayout) host2.binding.root, "Something went wrong");
                }
                break;
            default:
                wreq host = (wreq) this.target;
                // The loading state ends first, then requests is emptied before the body is looked
                // at.
                host.refreshLayout.setLoading(false);
                ArrayList list = host.requests;
                if (list != null) {
                    list.clear();
                }
                if (response.body() != null) {
                    // The body is taken as a List of wrequest and appended after the clear, so the
                    // list holds only this reply's requests.
                    list.addAll((List<wrequest>) response.body());
                    host.adapter.notifyDataSetChanged();
                    // The layout animation runs only when at least one request arrived; an empty
                    // reply just refreshes the adapter.
                    if (list.size() > 0) {
                        AppUtils.runLayoutAnimation(host.recyclerView);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public String toString() {
        int i = this.type;
        StringBuilder sb;
        // Only type 10 gets a custom form, the wrapped ContentInfo inside ContentInfoCompat{...};
        // every other type falls back to Object's class-name-and-hash text.
        switch (i) {
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Stores the given object as is; nothing checks that it fits the type code.
     */
    public CompatWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds target itself for codes 8, 9 and 18; for any other code target stays null.
     */
    public CompatWrapper(int i) {
        this.type = i;
        switch (i) {
            case 8:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28, Handler.createAsync is public; its messages are asynchronous, so
                // synchronization barriers on the main looper do not hold them back.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        // 通过隐藏构造函数创建异步 Handler
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        // Below API 28, the hidden (Looper, Callback, boolean) constructor is
                        // reached by reflection, with true as the async flag and no callback.
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor cannot be found, accessed or instantiated, a plain
                        // synchronous Handler on the main looper is used instead.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor itself is rethrown unwrapped
                        // when it is a RuntimeException or Error, otherwise wrapped once in a
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                break;
            case 9:
                // A count of one, so a single countDown from any of the three completion methods
                // releases waiters.
                this.target = new CountDownLatch(1);
                break;
            case 18:
                this.target = new AtomicBoolean(false);
                break;
        }
    }

    public CompatWrapper(ContentInfo contentInfo) {
        // Type 10 is what makes toString print the ContentInfo form.
        this.type = 10;
        // getClass() on a null argument throws NullPointerException, so a null ContentInfo is
        // rejected here rather than at a later getter.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    /**
     * Obtains a platform CollectionItemInfo from the six arguments in the same order and wraps it
     * under type 11.
     */
    public static CompatWrapper obtainCollectionItemInfo(int rowSpan, int columnSpan, int rowIndex, int columnIndex, boolean selected, boolean heading) {
        return new CompatWrapper(11, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowSpan, columnSpan, rowIndex, columnIndex, selected, heading));
    }

    public CompatWrapper(CardView cardView, TextView textView) {
        // Only the TextView is kept as target, under type 19.
        this.type = 19;
        this.target = textView;
    }
}
