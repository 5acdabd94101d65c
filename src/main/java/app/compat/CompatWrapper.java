package app.compat;

import measurement.AnalyticsLog;
import measurement.AnalyticsRuntime;
import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.EventLogger;
import measurement.EventLoggerService;
import measurement.LogChannel;
import measurement.LogEventRunnable;
import measurement.LogForwarder;

import functions.Transform;

import viewcompat.ContentInfoHolder;
import viewcompat.ViewHelper;
import viewcompat.WindowInsetsData;
import viewcompat.WindowInsetsImpl;
import viewcompat.WindowInsetsListener;

import accessibility.ViewCommand;

import datastore.DataStoreSource;
import datastore.InitialState;
import datastore.PriorityState;
import datastore.ReplaceableState;
import datastore.StatementViewHolder;
import datastore.StatementViewHolder2;

import flow.DataFlow;
import flow.SubmitClickListener;

import symbols.DelayedTimerTask;

import markers.NullMarkers;

import checks.Checks;
import component.ComponentBase;
import coroutines.ResumeCallback;
import crypto.EngineFactory;
import crypto.PrimitiveFactory;
import errors.NoMatchException;
import handler.HandlerFactory;
import holder.ObjectHolder;
import insets.InsetValues;
import navigation.MenuPresenter;
import provider.ValueProvider;
import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import text.TextViewHelper;
import update.UpdateTransform;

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

import swipe.DismissListener;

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

public final class CompatWrapper implements WindowInsetsListener, PrimitiveFactory, EventLogger, SuccessListener, FailureListener, CancelListener, ContentInfoHolder, ViewCommand, ValueProvider, DataStoreSource, Callback, ObjectHolder {

    public Object target;
    public final int type;

    @Override
    public void logEvent(String appId, String eventName, Bundle params) {

        // TextUtils.isEmpty treats null as empty. Without an appId the event is never queued. An
        // error is logged only if the runtime exists; otherwise the event is dropped silently.
        if (TextUtils.isEmpty(appId)) {
            AnalyticsRuntime runtime = ((EventLoggerService) (this.target)).runtime;
            if (runtime != null) {
                AnalyticsLog log = runtime.log;
                AnalyticsRuntime.ensureInitialized(log);
                log.error.logOneArg(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((EventLoggerService) (this.target)).getScheduler().enqueue(new LogEventRunnable(this, appId, eventName, params));
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public boolean perform(final View v) {
        final SwipeDismissBehavior<?> s = (SwipeDismissBehavior) target;

        if (s.v(v)) {
            // 将视图移出可见区域并通知监听者
            final boolean layoutRtl = v.getLayoutDirection() == 1;
            final int direction = s.s;
            // Direction 0 under RTL, or 1 under LTR, moves the view left by its width; any other
            // combination moves it right. For example, width 300, direction 0 and LTR gives +300.
            v.offsetLeftAndRight(direction == 0 && layoutRtl || direction == 1 && !layoutRtl ? -v.getWidth() : v.getWidth());
            v.setAlpha(0.0F);
            final DismissListener listener = s.p;
            if (listener != null) {
                listener.onDismiss(v);
            }

            return true;
        }
        // When the check fails the view is left untouched and the action reports false.
        return false;
    }

    @Override
    public Object create(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineFactory) (this.target)).getInstance(name, null);
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {

        // Type 0 targets a CoordinatorLayout. Every other type is treated as a NavigationView.
        switch (this.type) {

            case 0:

                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                // Identical insets return early with no relayout.
                if (!Objects.equals(coordinatorLayout.B_3, insets)) {
                    coordinatorLayout.B_3 = insets;
                    coordinatorLayout.C_3 = insets.getTop() > 0;
                    // Drawing is skipped only when there is no top inset and no background.
                    coordinatorLayout.setWillNotDraw(!coordinatorLayout.C_3 && coordinatorLayout.getBackground() == null);
                    WindowInsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        for (int i = 0, childCount = coordinatorLayout.getChildCount(); i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                // The type 0 path returns the insets as received, unconsumed.
                return insets;

            default:

                NavigationView navigationView = (NavigationView) target;
                if (navigationView.p == null) {
                    // The Rect is created once and reused on later dispatches.
                    navigationView.p = new Rect();
                }
                boolean draws = true;
                navigationView.p.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                MenuPresenter presenter = navigationView.w;
                // getClass() serves only as a null check: a null presenter throws
                // NullPointerException here.
                presenter.getClass();
                int top = insets.getTop();
                // Top padding is recomputed only when the top inset changes. Bottom padding is
                // reapplied on every call.
                if (presenter.topInset != top) {
                    presenter.topInset = top;
                    // The top inset becomes padding only when the header container is empty and
                    // applyTopInset is set. For example, top 48 with no header children gives
                    // padding 48; otherwise padding is 0.
                    int paddingTop = (presenter.headerContainer.getChildCount() > 0 || !presenter.applyTopInset) ? 0 : presenter.topInset;
                    View view2 = presenter.contentView;
                    view2.setPadding(0, paddingTop, 0, view2.getPaddingBottom());
                }
                View view3 = presenter.contentView;
                view3.setPadding(0, view3.getPaddingTop(), 0, insets.getBottom());
                ViewHelper.dispatchInsets(presenter.headerContainer, insets);
                WindowInsetsImpl navImpl = insets.impl;
                // Drawing is turned off when the insets equal NONE or the o field is null.
                if (navImpl.getInsets().equals(InsetValues.NONE) || navigationView.o == null) {
                    draws = false;
                }
                navigationView.setWillNotDraw(!draws);
                navigationView.postInvalidateOnAnimation();
                // Unlike type 0, this path returns the consumed result rather than the input.
                return navImpl.consume();
        }
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    @Override
    public Object get() {
        return this.target;
    }

    /**
     * The success, failure and cancel callbacks all release the count-1 latch. The first call
     * frees waiters, and later calls change nothing.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public DataFlow getData() {
        return ((DataStoreSource) target).getData();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public void onTaskFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public Object updateData(Transform transform, ResumeCallback callback) {

        UpdateTransform wrapped = new UpdateTransform(transform, null);

        return ((DataStoreSource) target).updateData(wrapped, callback);
    }

    @Override
    public void onSuccess(Object unused) {

        ((CountDownLatch) this.target).countDown();
    }

    public StatementViewHolder2 getState() {

        SubmitClickListener holder = (SubmitClickListener) target;
        holder.getClass();
        DelayedTimerTask empty = NullMarkers.NULL;
        Object value = SubmitClickListener.STATE.get(holder);

        // The NULL marker stored in STATE is reported to callers as null.
        return (StatementViewHolder2) (value == empty ? null : value);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Type 24 targets guessor, 25 targets guessorRank, and every other type targets wreq. 8 is
        // View.GONE.
        switch (this.type) {
            case 24:
                guessor host1 = (guessor) this.target;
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
                wreq host = (wreq) this.target;
                AppUtils.showInfoSnackbar((RelativeLayout) host.binding.root, "Error: Connecting...");
                host.refreshLayout.r(false);
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 24:
                guessor host1 = (guessor) this.target;
                ((Button) host1.binding.button).setEnabled(true);
                ((ProgressBar) host1.binding.progressBar).setVisibility(8);
                // Items are cleared before the body is checked, so a null body or an error status
                // leaves the list empty.
                host1.items.clear();
                host1.mode = "x";
                if (response.body() != null) {
                    guessmsg body = (guessmsg) response.body();
                    // Only status "data" fills the list. Any other status shows the body's
                    // response text.
                    if (body.getStatus().equals("data")) {
                        host1.items.addAll(body.getData());
                    } else {
                        AppUtils.showInfoSnackbar(host1.binding.root, body.getResponse());
                    }
                    ((RecyclerView) host1.binding.recyclerView).setAdapter(host1.adapter);
                    ((RecyclerView) host1.binding.recyclerView).getRecycledViewPool().a();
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
                    if (body2.getStatus().equals("data")) {
                        // Ranks are cleared only on "data", so an error status keeps the previous
                        // ranks on screen.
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
                host.refreshLayout.r(false);
                ArrayList list = host.requests;
                if (list != null) {
                    list.clear();
                }
                if (response.body() != null) {
                    wrequest body3 = (wrequest) response.body();
                    host.adapter.e();
                    if (list.size() > 0) {
                        AppUtils.runLayoutAnimation(host.recyclerView);
                        break;
                    }
                }
                break;
        }
    }

    // 比较并交换循环：按当前状态的类型决定是否换成 newState
    public void updateState(StatementViewHolder2 newState) {
        Checks.requireParam(newState, "newState");
        SubmitClickListener holder;
        Object expected;
        Object replacement;
        // Target and state are re-read on every pass, and the loop repeats until compareAndSet
        // succeeds against the value it read.
        do {
            holder = (SubmitClickListener) this.target;
            holder.getClass();
            replacement = NullMarkers.NULL;
            expected = SubmitClickListener.STATE.get(holder);
            if (expected == replacement) {
                expected = null;
            }
            StatementViewHolder2 current = (StatementViewHolder2) expected;
            // Null, ReplaceableState and InitialState are always replaced. A PriorityState is
            // replaced only by a strictly higher priority: current 2 and new 3 replaces, while new
            // 2 keeps current. A StatementViewHolder is kept. Any other state throws
            // NoMatchException.
            if (current instanceof ReplaceableState ? false : !Checks.areEqual(current, InitialState.INSTANCE)) {
                if (!(current instanceof PriorityState)) {
                    if (!(current instanceof StatementViewHolder)) {
                        throw new NoMatchException();
                    }
                } else {
                    int priority = current.priority;
                    if (newState.priority > priority) {
                        current = newState;
                    }
                }
            } else {
                current = newState;
            }
            // STATE holds NullMarkers.NULL instead of null, so null is mapped back before the
            // compare and the write.
            if (expected == null) {
                expected = replacement;
            }
            if (current != null) {
                replacement = current;
            }
        } while (!holder.compareAndSet(expected, replacement));
    }

    public void sendEvent(int level, String message, List<? extends Object> args, boolean fromService, boolean monitored) {
        // level 1 selects verbose, 2 the error family, 4 debug and 5 the warning family. Every
        // other level, including 3, 0 and negatives, selects info.
        int index = level - 1;
        ComponentBase source = (LogForwarder) target;
        LogChannel channel;
        if (index != 0) {
            if (index != 1) {
                if (index == 3) {
                    AnalyticsLog log = ((AnalyticsRuntime) source.host).log;
                    AnalyticsRuntime.ensureInitialized(log);
                    channel = log.debug;
                } else if (index != 4) {
                    AnalyticsLog log = ((AnalyticsRuntime) source.host).log;
                    AnalyticsRuntime.ensureInitialized(log);
                    channel = log.info;
                } else if (fromService) {
                    AnalyticsLog log = ((AnalyticsRuntime) source.host).log;
                    AnalyticsRuntime.ensureInitialized(log);
                    channel = log.serviceWarning;
                } else if (!monitored) {
                    AnalyticsLog log = ((AnalyticsRuntime) source.host).log;
                    AnalyticsRuntime.ensureInitialized(log);
                    channel = log.unmonitoredWarning;
                } else {
                    AnalyticsLog log = ((AnalyticsRuntime) source.host).log;
                    AnalyticsRuntime.ensureInitialized(log);
                    channel = log.warning;
                }
            } else if (fromService) {
                AnalyticsLog log = ((AnalyticsRuntime) source.host).log;
                AnalyticsRuntime.ensureInitialized(log);
                channel = log.serviceError;
            } else if (!monitored) {
                AnalyticsLog log = ((AnalyticsRuntime) source.host).log;
                AnalyticsRuntime.ensureInitialized(log);
                channel = log.unmonitoredError;
            } else {
                AnalyticsLog log = ((AnalyticsRuntime) source.host).log;
                AnalyticsRuntime.ensureInitialized(log);
                channel = log.error;
            }
        } else {
            AnalyticsLog log = ((AnalyticsRuntime) source.host).log;
            AnalyticsRuntime.ensureInitialized(log);
            channel = log.verbose;
        }
        // With 1 to 3 args they are passed along, in a different argument order per method. With 0
        // or more than 3 args only the message is logged and the args are dropped.
        int size = args.size();
        if (size == 1) {
            channel.logOneArg(args.get(0), message);
        } else if (size != 2) {
            if (size != 3) {
                channel.log(message);
            } else {
                channel.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
            }
        } else {
            channel.logTwoArgs(args.get(0), args.get(1), message);
        }
    }

    public void setConsentFromCode(ConsentType consentType, int code) {
        // Mapping: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION, and any
        // other code to UNSET. An existing entry is overwritten.
        ConsentSource consentSource = ConsentSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    consentSource = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        consentSource = ConsentSource.INITIALIZATION;
                    }
                } else {
                    consentSource = ConsentSource.API;
                }
            } else {
                consentSource = ConsentSource.API;
            }
        } else {
            consentSource = ConsentSource.TCF;
        }
        ((EnumMap) target).put(consentType, consentSource);
    }

    public void setPurposeConsent(ConsentType consentType, ConsentSource consentSource) {
        ((EnumMap) target).put(consentType, consentSource);
    }

    @Override
    public String toString() {
        int i = this.type;
        StringBuilder sb;
        switch (i) {
            case 4:
                // The output is "1" followed by one code per ConsentType in declaration order.
                // Absent entries print UNSET's code, so the length is always 1 plus the number of
                // types.
                sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource consentSource = (ConsentSource) ((EnumMap) target).get(consentType);
                    if (consentSource == null) {
                        consentSource = ConsentSource.UNSET;
                    }
                    sb.append(consentSource.code);
                }
                return sb.toString();
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * This constructor does no null check and no type check on target.
     */
    public CompatWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public CompatWrapper(LogForwarder forwarder) {
        this.type = 5;
        // Fails fast on null instead of failing at the first cast.
        Objects.requireNonNull(forwarder);
        this.target = forwarder;
    }

    public CompatWrapper(EventLoggerService service) {
        this.type = 7;
        Objects.requireNonNull(service);
        this.target = service;
    }

    public CompatWrapper(EnumMap enumMap) {
        this.type = 4;
        // The entries are copied into a fresh map, so later changes to the argument are not seen
        // by this wrapper.
        EnumMap<ConsentType, ConsentSource> enumMap2 = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        this.target = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public CompatWrapper(int i) {
        this.type = i;
        // Types without a case here leave target null.
        switch (i) {
            case 4:
                this.target = new EnumMap(ConsentType.class);
                break;
            case 8:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the public factory is used. Older levels reach the hidden
                // three-argument constructor with async set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper);
                } else {
                    try {
                        // 通过隐藏构造函数创建异步 Handler
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the hidden constructor is unavailable, this falls back to an ordinary
                        // synchronous Handler.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Exceptions thrown by the constructor itself propagate unwrapped. Checked
                        // causes are wrapped in RuntimeException.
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
                this.target = new CountDownLatch(1);
                break;
            case 17:
                InitialState initialState = InitialState.INSTANCE;
                this.target = new SubmitClickListener(initialState);
                break;
            case 18:
                this.target = new AtomicBoolean(false);
                break;
        }
    }

    public CompatWrapper(TextView textView) {
        this.type = 28;
        this.target = new TextViewHelper(textView);
    }

    public CompatWrapper(ContentInfo contentInfo) {
        this.type = 10;
        // getClass() only rejects null here.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public static CompatWrapper obtainCollectionItemInfo(int rowSpan, int columnSpan, int rowIndex, int columnIndex, boolean selected, boolean heading) {
        return new CompatWrapper(11, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowSpan, columnSpan, rowIndex, columnIndex, selected, heading));
    }

    public CompatWrapper(CardView cardView, TextView textView) {
        this.type = 19;
        this.target = textView;
    }
}
