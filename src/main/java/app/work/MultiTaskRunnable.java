package app.work;

import actions.CheckedAction;
import analytics.AnalyticsSink;
import analytics.AnalyticsSinkImpl;
import backends.TransportBackend;
import common.LoadingOverlay;
import common.ProcessorHolder;
import common.WorkId;
import configs.ConfigSnapshot;
import delivery.DeliveryBackend;
import emoji.EmojiLoader;
import events.TransportContext;
import events.TransportEvent;
import execution.EventExecutor;
import executors.TaskExecutor;
import functions.ValueProducer;
import futures.Completer;
import futures.CompleterFuture;
import messaging.IntentHandlerService;
import personalization.PersonalizationTracker;
import processing.ExecutionListener;
import processing.WorkProcessor;
import processing.WorkToken;
import processing.WorkWrapper;
import providers.LazyProvider;
import scheduling.EventScheduler;
import tasks.TaskSource;
import timing.EventClock;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Holds three untyped slots whose meaning depends on kind. Each case casts them to what it
 * expects.
 */
public final class MultiTaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object extra;
    public final int kind;

    /**
     * This constructor always sets kind 1, the producer path.
     */
    public MultiTaskRunnable(final AtomicBoolean flag, final Completer callback, final ValueProducer ti) {
        this.kind = 1;
        this.first = flag;
        this.second = callback;
        this.extra = ti;
    }

    public MultiTaskRunnable(final Object first, final Object second, final Object extra, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    // Constructor for case 5; the clock argument is not kept
    public MultiTaskRunnable(final EventScheduler scheduler, final TransportContext transportContext, final EventClock clock, final TransportEvent event) {
        this.kind = 5;
        this.first = scheduler;
        this.second = transportContext;
        this.extra = event;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final Completer completer = (Completer) second;
                final CheckedAction action = (CheckedAction) extra;
                // When the flag is already set, the action is skipped and the completer is never
                // completed. Any Throwable, Errors included, goes to the completer instead of
                // propagating.
                if (!((AtomicBoolean) first).get()) {
                    try {
                        action.perform();
                        completer.set(null);
                    } catch (final Throwable t) {
                        completer.setException(t);
                    }
                }
                break;
            }
            case 1: {
                final Completer completer = (Completer) second;
                final ValueProducer callable = (ValueProducer) extra;
                final java.util.concurrent.atomic.AtomicBoolean flag = (java.util.concurrent.atomic.AtomicBoolean) first;
                // Same rule as case 0, but the produced value becomes the completion result.
                if (!flag.get()) {
                    try {
                        final Object result = callable.produce();
                        completer.set(result);
                    } catch (final Throwable t) {
                        completer.setException(t);
                    }
                }
                break;
            }
            case 2: {
                final WorkProcessor processor = (WorkProcessor) first;
                final CompleterFuture future = (CompleterFuture) second;
                final WorkWrapper wrapper = (WorkWrapper) extra;

                // An interrupted or failed get() leaves result at true.
                boolean result = true;
                try {
                    result = (Boolean) future.future.get();
                } catch (final InterruptedException | ExecutionException e1) {
                    // ignore
                }

                synchronized (processor.lock) {
                    final WorkId id = z1_2.e(wrapper.workSpec);
                    final String workName = id.workSpecId;

                    // Drop the wrapper only if it is still the one registered for this work
                    if (processor.findWrapper(workName) == wrapper) {
                        processor.removeWrapper(workName);
                    }

                    WorkLogger.getInstance();
                    final ArrayList listeners = processor.listeners;
                    final int size = listeners.size();
                    // Listeners are called while processor.lock is held, so a listener that blocks
                    // also holds up anything waiting on that lock.
                    for (int i = 0; i < size; i++) {
                        ((ExecutionListener) listeners.get(i)).onExecuted(id, result);
                    }
                }

                break;
            }
            case 3: {
                final ProcessorHolder outer = (ProcessorHolder) first;
                final WorkProcessor processor = (WorkProcessor) outer.processor;
                final WorkToken token = (WorkToken) second;
                final RuntimeExtras runtimeExtras = (RuntimeExtras) extra;
                processor.startWork(token, runtimeExtras);
                break;
            }
            case 4: {
                final EmojiLoader emojiLoader = (EmojiLoader) first;
                final e2_2 callback = (e2_2) second;
                final java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) extra;
                // On any failure, the callback receives the error and the executor is shut down,
                // because no load will use it.
                try {
                    final androidx.emoji2.text.g_2 provider = J1_2.e(emojiLoader.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        final androidx.emoji2.text.o_2 loader = (androidx.emoji2.text.o_2) provider.b;

                        // Replace the executor used for fetching fonts
                        synchronized (loader.d) {
                            // This is the same lock TaskRunnable case 8 takes to read the
                            // callback, so the executor switch is not seen half-done.
                            loader.f = executor;
                        }

                        // Start loading and report to the callback
                        ((androidx.emoji2.text.i) provider.b).a(new androidx.emoji2.text.k_2(callback, executor));
                    }
                } catch (final Throwable t) {
                    callback.s(t);
                    executor.shutdown();
                }
                break;
            }
            case 5: {
                final TransportContext transportContext = (TransportContext) second;
                final String backendName = transportContext.backendName;
                final TransportEvent event = (TransportEvent) extra;
                final EventScheduler scheduler = (EventScheduler) first;
                final Logger logger = EventScheduler.LOGGER;
                try {
                    final TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    // An unregistered backend only logs a warning, and the event is dropped.
                    if (backend == null) {
                        final String msg = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(msg);
                        new IllegalArgumentException(msg);
                    } else {
                        final TransportEvent decorated = ((DeliveryBackend) backend).decorate(event);
                        final EventExecutor executor = scheduler.executor;
                        final DeliveryTask task = new DeliveryTask(scheduler, transportContext, decorated, 1);
                        ((TaskExecutor) executor).enqueue(task);
                    }
                } catch (final Exception e1) {
                    logger.warning("Error scheduling event " + e1.getMessage());
                }
                break;
            }
            case 6: {
                final Intent recordIntent = (Intent) second;
                final TaskSource taskCompletionSource = (TaskSource) extra;
                final IntentHandlerService service = (IntentHandlerService) first;
                try {
                    service.handleIntent(recordIntent);
                } finally {
                    taskCompletionSource.setResult(null);
                }
                break;
            }
            default: {
                final PersonalizationTracker tracker = (PersonalizationTracker) first;
                final String eName = (String) second;
                final ConfigSnapshot config = (ConfigSnapshot) extra;
                final LoadingOverlay analyticsHandler = tracker.state;
                final AnalyticsSink contextualAnalytics = (AnalyticsSink) ((LazyProvider) analyticsHandler.analyticsProvider).get();
                if (contextualAnalytics != null) {
                    final JSONObject experimentPayload = config.personalizationMetadata;
                    // Logging happens only when both the metadata and the values hold at least one
                    // entry, and the named experiment has a non-empty choiceId.
                    if (experimentPayload.length() >= 1) {
                        final JSONObject flags = config.values;
                        if (flags.length() >= 1) {
                            final JSONObject experiment = experimentPayload.optJSONObject(eName);
                            if (experiment != null) {
                                final String choiceId = experiment.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    synchronized (((Map<String, String>) analyticsHandler.assignments)) {
                                        // A choice equal to the one last recorded for this name
                                        // returns early, so each assignment is logged once until
                                        // it changes. The map is updated before logging, so a
                                        // logging failure still records the choice.
                                        if (!choiceId.equals(((Map<String, String>) analyticsHandler.assignments).get(eName))) {
                                            ((Map<String, String>) analyticsHandler.assignments).put(eName, choiceId);
                                        } else {
                                            return;
                                        }
                                    }

                                    final Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", eName);
                                    bundle.putString("arm_value", flags.optString(eName));
                                    bundle.putString("personalization_id", experiment.optString("personalizationId"));
                                    // A missing armIndex is logged as -1.
                                    bundle.putInt("arm_index", experiment.optInt("armIndex", -1));
                                    bundle.putString("group", experiment.optString("group"));
                                    final AnalyticsSinkImpl loggerCompat = (AnalyticsSinkImpl) contextualAnalytics;
                                    loggerCompat.logEvent("fp", "personalization_assignment", bundle);

                                    final Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", choiceId);
                                    loggerCompat.logEvent("fp", "_fpc", bundle2);
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
