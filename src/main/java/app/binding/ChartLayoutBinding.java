package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

/**
 * Views of a chart screen (chartjd, starlinecharts; charts through LayoutHolder): a web view, its
 * title and a progress bar. The other names are the same views as the chart helpers read them.
 */
public class ChartLayoutBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final WebView webView;
    public final WebView content;
    public final TextView titleText;
    public final TextView title;
    public final TextView refreshButton;
    public final TextView backView;
    public final ProgressBar progressBar;
    public final ProgressBar progress;

    public ChartLayoutBinding(ConstraintLayout root, WebView webView, TextView titleText, ProgressBar progressBar) {
        this.root = root;
        this.rootLayout = root;
        this.webView = webView;
        this.content = webView;
        this.titleText = titleText;
        this.title = titleText;
        this.refreshButton = titleText;
        this.backView = titleText;
        this.progressBar = progressBar;
        this.progress = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChartLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(2131492895, null, false));
    }

    public static ChartLayoutBinding bind(View view) {
        int missingId = 2131296500;
        WebView webView = ViewFinder.findChildViewById(view, missingId);
        if (webView != null) {
            missingId = 2131296522;
            TextView titleText = ViewFinder.findChildViewById(view, missingId);
            if (titleText != null) {
                missingId = 2131297118;
                ProgressBar progressBar = ViewFinder.findChildViewById(view, missingId);
                if (progressBar != null) {
                    return new ChartLayoutBinding((ConstraintLayout) view, webView, titleText, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
