/*
 * Dispatches small UI and navigation jobs by an integer type code, casting the payload to the
 * object that type expects. Chart screens use it in two steps. First, types 3, 5 and 17 reveal a
 * web view and hide its progress bar. Two seconds later they post types 2, 4 and 16, which restyle
 * the refresh button. Other types share a QR image, return to the login screen, replay a debounced
 * button click, or, for any unlisted type, report a null-response error to a request listener. A
 * payload of the wrong class for its type fails with a ClassCastException.
 */
package app.work;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Base64;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.listeners.ChartWebViewClient;
import app.listeners2.DebounceTask;
import app.listeners2.ExitOrToastRunnable;
import app.listeners2.GamePointTextWatcher;
import app.listeners2.ImageUrlBridge;
import app.listeners2.GpointInputWatcher;
import app.listeners2.MultiViewAdapter;
import requests.RequestController;
import responses.ResponseListener;
import ui.ResponseHolder;

import com.evlenix.MainActivity;
import com.evlenix.chartjd;
import com.evlenix.charts;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Objects;

import og.newlife.R;
import og.newlife.apoints;
import og.newlife.RegisterActivity;
import og.newlife.fpass;
import og.newlife.gpoint;
import app.newlife.helpers.AppState;
import og.newlife.login;
import og.newlife.starlinecharts;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value without its own case falls through to the default error
     * branch.
     */
    public final int type;
    /**
     * Cast in each branch to the class that branch needs; the runnable holds no other state.
     */
    public final Object payload;

    public TaskRunnable(final int type, final Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (type) {
            case 2 -> {
                chartjd chart = (chartjd) payload;
                chart.binding.refreshButton.setText("");
                chart.binding.refreshButton.setPadding(8, 18, 18, 18);
                chart.binding.refreshButton.setAnimation(AnimationUtils.loadAnimation(chart.activity, R.anim.zoom_in_2));
                chart.binding.refreshButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0);
                chart.binding.refreshButton.setBackground(chart.activity.getDrawable(R.drawable.button_effect));
                // Marks the chart loaded only after the button is restyled, two seconds after type
                // 3 revealed the web view.
                chart.loaded = true;
            }
            case 3 -> {
                ChartWebViewClient hw = (ChartWebViewClient) payload;
                // The client's host must be a chartjd screen here; types 5 and 17 read the same
                // field as charts and starlinecharts.
                chartjd chart = (chartjd) hw.host;
                chart.binding.webView.setVisibility(View.VISIBLE);
                chart.binding.webView.startAnimation(AnimationUtils.loadAnimation(chart.activity, R.anim.fade_in));
                chart.binding.progressBar.setVisibility(View.GONE);
                // new Handler() binds to the calling thread's looper, so type 2 runs on this same
                // thread after 2000 ms.
                new Handler().postDelayed(new TaskRunnable(2, chart), 2000);
            }
            case 4 -> {
                charts screen = (charts) payload;
                ((TextView) screen.binding.refreshButton).setPadding(8, 18, 18, 18);
                ((TextView) screen.binding.refreshButton).setText("");
                ((TextView) screen.binding.refreshButton).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0);
                TextView refreshButton = (TextView) screen.binding.refreshButton;
                refreshButton.setBackground(screen.activity.getDrawable(R.drawable.button_effect));
                // Same steps as type 2 for the charts screen, except no zoom animation is set
                // before the ready flag.
                screen.chartReady = true;
            }
            case 5 -> {
                final ChartWebViewClient hw = (ChartWebViewClient) payload;
                final charts screen = (charts) hw.host;
                ((WebView) screen.binding.webView).setVisibility(WebView.VISIBLE);
                ((WebView) screen.binding.webView).startAnimation(AnimationUtils.loadAnimation(screen.activity, R.anim.fade_in));
                ((ProgressBar) screen.binding.progressBar).setVisibility(ProgressBar.GONE);
                // Schedules type 4 to restore the refresh button two seconds after the reveal.
                new Handler().postDelayed(new TaskRunnable(4, screen), 2000);
            }
            case 11 -> {
                final ImageUrlBridge bridge = (ImageUrlBridge) payload;
                final apoints apointsActivity = bridge.activity;
                // pendingAmount holds the image as text with a prefix before a comma.
                final String base64Data = apointsActivity.pendingAmount;
                try {
                    // Only the segment after the first comma, up to any second comma, is
                    // Base64-decoded. Text with no comma throws ArrayIndexOutOfBoundsException,
                    // which the IOException catch below does not handle.
                    final String encoded = base64Data.split(",")[1];
                    final byte[] decode = Base64.decode(encoded, 0);
                    final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    // The file lives in the app's external pictures directory, and each share
                    // overwrites the previous one, because newOutputStream truncates an existing
                    // file.
                    final File file = new File(apointsActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "code.jpg");
                    // try-with-resources closes the stream even if compress throws.
                    try (final OutputStream newOutputStream = Files.newOutputStream(file.toPath())) {
                        decodeByteArray.compress(Bitmap.CompressFormat.PNG, 100, newOutputStream);
                        newOutputStream.flush();
                    }
                    final Context applicationContext = apointsActivity.getApplicationContext();
                    Objects.requireNonNull(applicationContext);
                    // The content URI lets the receiving app read the file through the
                    // FileProvider; the authority string must match the provider declared for this
                    // app.
                    final Uri uriForFile = FileProvider.getUriForFile(applicationContext, "og.newlife.fileprovider", file);
                    final float density = AppState.scale;
                    final PackageManager packageManager = apointsActivity.activity.getPackageManager();
                    boolean enabled = false;
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // leaving enabled false. A missing app and a disabled one therefore take the
                    // same fallback.
                    try {
                        enabled = packageManager.getApplicationInfo("com.google.android.apps.nbu.paisa.user", 0).enabled;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (enabled) {
                        final Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("image/*");
                        sendIntent.putExtra("android.intent.extra.STREAM", uriForFile);
                        sendIntent.addFlags(1);
                        final float density2 = AppState.scale;
                        sendIntent.setPackage("com.google.android.apps.nbu.paisa.user");
                        sendIntent.addFlags(268468224);
                        apointsActivity.startActivity(sendIntent);
                    } else {
                        final Handler mainHandler = new Handler(Looper.getMainLooper());
                        // Posted to the main looper so ExitOrToastRunnable's UI work runs on the
                        // main thread whatever thread run() is on.
                        mainHandler.post(new ExitOrToastRunnable(apointsActivity, 1));
                    }
                } catch (final IOException ignored2) {
                    // Write failures end in a short toast, also posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(apointsActivity.activity, "Could not share the QR code", Toast.LENGTH_SHORT).show());
                }
            }
            case 12 -> {
                int idleState = RegisterActivity.STATE_IDLE;
                RegisterActivity regActivity = (RegisterActivity) payload;
                RegisterActivity ctx = regActivity.self;
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from login cannot
                // return to registration.
                regActivity.startActivity((new Intent(ctx, login.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                regActivity.finish();
                // overridePendingTransition follows startActivity and finish so it applies to this
                // switch; types 13 and 19 keep the same order.
                regActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out_2);
            }
            case 13 -> {
                fpass f = (fpass) payload;
                fpass ctx = f.activity;
                // Unlike type 12 this keeps the task stack; only this screen is finished.
                f.startActivity(new Intent(ctx, login.class));
                f.finish();
                f.overridePendingTransition(R.anim.fade_in, R.anim.fade_out_2);
            }
            case 14 -> {
                DebounceTask d = (DebounceTask) payload;
                GpointInputWatcher watcher = (GpointInputWatcher) d.watcher;
                // The add click runs first, and then the timer is cancelled. The timer must
                // still be non-null here, or cancel() throws.
                watcher.panel.binding.agmButton.performClick();
                gpoint panel = watcher.panel;
                panel.timer.cancel();
                panel.timer = null;
            }
            case 15 -> {
                Button button = (Button) payload;
                // Replays a click on the given button, running its click listener.
                button.performClick();
            }
            case 16 -> {
                starlinecharts chart = (starlinecharts) payload;

                chart.binding.refreshButton.setText("");
                chart.binding.refreshButton.setPadding(3, 18, 18, 18);
                chart.binding.refreshButton.setAnimation(AnimationUtils.loadAnimation(chart.activity, R.anim.zoom_in_2));
                // Uses a narrower left padding than types 2 and 4, and sets neither a compound
                // drawable nor a loaded flag.
                chart.binding.refreshButton.setBackground(chart.activity.getDrawable(R.drawable.button_effect));
            }
            case 17 -> {
                final ChartWebViewClient hw = (ChartWebViewClient) payload;
                final starlinecharts chart = (starlinecharts) hw.host;
                chart.binding.webView.setVisibility(View.VISIBLE);
                chart.binding.webView.startAnimation(AnimationUtils.loadAnimation(chart.activity, R.anim.fade_in));
                chart.binding.progressBar.setVisibility(View.GONE);
                // Schedules type 16 two seconds after the reveal, on the calling thread's looper.
                new Handler().postDelayed(new TaskRunnable(16, chart), 2000);
            }
            case 18 -> {
                DebounceTask d = (DebounceTask) payload;
                GamePointTextWatcher watcher = (GamePointTextWatcher) d.watcher;
                // Same order as type 14: click first, then cancel, so the activity's timer must be
                // non-null when this runs.
                watcher.activity.binding.addButton.performClick();
                watcher.activity.timer.cancel();
                watcher.activity.timer = null;
            }
            case 19 -> {
                final MultiViewAdapter adapter = (MultiViewAdapter) payload;
                // The adapter's host must be a MainActivity; the user returns to login with the
                // back stack kept.
                final MainActivity mainActivity = (MainActivity) adapter.host;
                mainActivity.startActivity((new Intent(mainActivity, login.class)));
                mainActivity.finish();
                mainActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out_2);
            }
            default -> {
                // The holder's owner must be a RequestController whose listener is a
                // ResponseListener.
                final ResponseHolder holder = (ResponseHolder) payload;
                ((ResponseListener) ((RequestController) holder.owner).listener).onError("Null response handled");
            }
        }
    }
}
