/*
 * Keeps typed references to the home screen's views. They are handed in all at once through the
 * constructor, since this class has no inflate or bind. Each field is stored exactly as passed.
 * Three extra fields copy shortListLayout so that different listeners can reach that one row under
 * their own names, and a change made through any of them shows through all.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.newlife.helpers.ObservableScrollView;

/**
 * Views of the home screen (layout activity_main_games), built by mainGames. contentLayout is the root
 * again; gameSection, actionButton and bottomView are the names the listeners use for the shortcut row
 * (shortListLayout).
 */
public final class MainGamesBinding {

    /**
     * root and contentLayout arrive as separate parameters and are stored apart. They refer to the
     * same view only if the caller passes the same reference for both.
     */
    public final ConstraintLayout root;
    public final AppCompatButton gameTypeButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView gamesRecycler;
    public final ObservableScrollView scrollView;
    public final ConstraintLayout shortcutLayout;
    public final TextView balanceText;
    public final ProgressBar progressBar;
    public final ImageView noticeIcon;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final TextView headerLabel;
    public final ImageView alertIcon;
    public final ImageView calendarIcon;
    public final Button notificationButton;
    public final ConstraintLayout notificationPanel;
    public final ConstraintLayout shortListLayout;
    public final Button jackpotButton;
    public final Button guessingButton;
    public final ConstraintLayout guessingPanel;
    public final ConstraintLayout jackpotPanel;
    public final Button playButton;
    public final ConstraintLayout playPanel;
    public final TextView homeTitleText;
    public final TextView notificationLabel;
    public final TextView playLabel;
    public final TextView jackpotLabel;
    public final TextView guessingLabel;
    public final TextView taglineText;
    /**
     * Stored like any other view; the binding loads nothing into it and changes none of its
     * settings.
     */
    public final WebView bannerWebView;

    // Other names that listeners use for the same views.
    public final ConstraintLayout gameSection;
    /**
     * Typed ConstraintLayout and filled from shortListLayout, so calls made through actionButton
     * act on the whole row.
     */
    public final ConstraintLayout actionButton;
    public final ConstraintLayout bottomView;

    /**
     * Thirty-one parameters, taken in the same order the fields are declared. Nothing is checked,
     * so a null argument stays null in its field until some code uses it.
     */
    public MainGamesBinding(ConstraintLayout root, AppCompatButton gameTypeButton, SwipeRefreshLayout swipeRefresh, RecyclerView gamesRecycler, ObservableScrollView scrollView, ConstraintLayout shortcutLayout, TextView balanceText, ProgressBar progressBar, ImageView noticeIcon, ConstraintLayout headerLayout, TextView titleText, ConstraintLayout contentLayout, TextView headerLabel, ImageView alertIcon, ImageView calendarIcon, Button notificationButton, ConstraintLayout notificationPanel, ConstraintLayout shortListLayout, Button jackpotButton, Button guessingButton, ConstraintLayout guessingPanel, ConstraintLayout jackpotPanel, Button playButton, ConstraintLayout playPanel, TextView homeTitleText, TextView notificationLabel, TextView playLabel, TextView jackpotLabel, TextView guessingLabel, TextView taglineText, WebView bannerWebView) {
        this.root = root;
        this.gameTypeButton = gameTypeButton;
        this.swipeRefresh = swipeRefresh;
        this.gamesRecycler = gamesRecycler;
        this.scrollView = scrollView;
        this.shortcutLayout = shortcutLayout;
        this.balanceText = balanceText;
        this.progressBar = progressBar;
        this.noticeIcon = noticeIcon;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerLabel = headerLabel;
        this.alertIcon = alertIcon;
        this.calendarIcon = calendarIcon;
        this.notificationButton = notificationButton;
        this.notificationPanel = notificationPanel;
        this.shortListLayout = shortListLayout;
        this.jackpotButton = jackpotButton;
        this.guessingButton = guessingButton;
        this.guessingPanel = guessingPanel;
        this.jackpotPanel = jackpotPanel;
        this.playButton = playButton;
        this.playPanel = playPanel;
        this.homeTitleText = homeTitleText;
        this.notificationLabel = notificationLabel;
        this.playLabel = playLabel;
        this.jackpotLabel = jackpotLabel;
        this.guessingLabel = guessingLabel;
        this.taglineText = taglineText;
        this.bannerWebView = bannerWebView;
        // The three aliases are set last from the shortListLayout parameter. Setting visibility or
        // a listener on any one of them acts on that single row.
        this.gameSection = shortListLayout;
        this.actionButton = shortListLayout;
        this.bottomView = shortListLayout;
    }

    /**
     * Returns the same object stored in root.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
