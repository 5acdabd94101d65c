/*
 * Finds the three child views of a chart layout and checks them in a fixed order, throwing on the
 * first one it cannot find. Otherwise the constructor stores the web view, the heading and the
 * progress bar, each under two or more field names. A listener or a text change applied through
 * any of the heading's four names affects the one heading view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import og.newlife.R;

import views.ViewFinder;

/**
 * Views of a chart screen (chartjd, charts, starlinecharts; layout activity_chart): a web view, its
 * title and a progress bar. The other names are the same views as the chart helpers read them (the
 * heading is also the back control and the refresh label; root and rootLayout are the same view).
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
        // refreshButton and backView are the heading TextView too, so a click listener set through
        // either replaces one set through the other.
        this.refreshButton = titleText;
        this.backView = titleText;
        this.progressBar = progressBar;
        this.progress = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChartLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that the returned view is the layout root. parent must be non-null when
     * attachToParent is true.
     */
    public static ChartLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_chart, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks heading, then progressBar, then myWebView. id is left at the first missing one, so
     * the message names it. The root must be a ConstraintLayout or the cast throws
     * ClassCastException.
     */
    public static ChartLayoutBinding bind(View view) {
        // The layout id is heading, while the fields that hold this view are titleText, title,
        // refreshButton and backView.
        int id = R.id.heading;
        TextView heading = ViewFinder.findChildViewById(view, id);
        if (heading != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewFinder.findChildViewById(view, id);
            if (progressBar != null) {
                // The web view's layout id is myWebView, unlike its field names webView and
                // content.
                id = R.id.myWebView;
                WebView webView = ViewFinder.findChildViewById(view, id);
                if (webView != null) {
                    return new ChartLayoutBinding((ConstraintLayout) view, webView, heading, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
