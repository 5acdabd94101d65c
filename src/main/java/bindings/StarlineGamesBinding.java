/*
 * Wraps the Starline games screen's views in final fields so callers read them directly instead of
 * searching the view tree each time. inflate builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one absent, throwing
 * an error that names that id's resource. A caller may also call bind on a tree it inflated
 * itself, as long as the tree's root is a DrawerLayout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;

import og.newlife.R;
import views.ViewFinder;

/**
 * View binding of the Starline games screen (layout activity_starline_games): the drawer, its
 * navigation view and the screen's content. The rates panel (detailView) is also expandedView, the
 * name the panel's toggle reads.
 */
public final class StarlineGamesBinding {

    public final DrawerLayout root;
    public final ConstraintLayout rootLayout;
    public final TextView backButton;
    public final TextView titleText;
    public final TextView menuButton;
    public final ConstraintLayout ratesHeader;
    public final TextView collapsedView;
    public final LinearLayout expandedView;
    public final LinearLayout detailView;
    public final RecyclerView ratesRecycler;
    public final LinearLayout countLayout;
    public final TextView totalText;
    public final RecyclerView gamesRecycler;
    public final Button depositButton;
    public final NavigationView drawer;

    public StarlineGamesBinding(DrawerLayout root, ConstraintLayout rootLayout, TextView backButton, TextView titleText, TextView menuButton, ConstraintLayout ratesHeader, TextView collapsedView, LinearLayout detailView, RecyclerView ratesRecycler, LinearLayout countLayout, TextView totalText, RecyclerView gamesRecycler, Button depositButton, NavigationView drawer) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.menuButton = menuButton;
        this.ratesHeader = ratesHeader;
        this.collapsedView = collapsedView;
        // expandedView and detailView are one LinearLayout, so toggling the visibility of either
        // name changes the same panel.
        this.expandedView = detailView;
        this.detailView = detailView;
        this.ratesRecycler = ratesRecycler;
        this.countLayout = countLayout;
        this.totalText = totalText;
        this.gamesRecycler = gamesRecycler;
        this.depositButton = depositButton;
        this.drawer = drawer;
    }

    public DrawerLayout getRoot() {
        return root;
    }

    public static StarlineGamesBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no parent layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static StarlineGamesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, because LayoutInflater
        // would otherwise return parent instead of the layout's own root. bind needs that root to
        // cast it to DrawerLayout, so attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_starline_games, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static StarlineGamesBinding bind(View view) {
        // id is reassigned before every lookup, so after a break it still holds the id that was
        // not found.
        int id = 0;
        // Each null lookup breaks out of this labelled block. Reaching the return at its end means
        // every required view was found.
        missing: {
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewFinder.findChildViewById(view, id);
            if (rootLayout == null) {
                break missing;
            }
            id = R.id.backButton;
            TextView backButton = ViewFinder.findChildViewById(view, id);
            if (backButton == null) {
                break missing;
            }
            id = R.id.titleText;
            TextView titleText = ViewFinder.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            id = R.id.menuButton;
            TextView menuButton = ViewFinder.findChildViewById(view, id);
            if (menuButton == null) {
                break missing;
            }
            id = R.id.ratesHeader;
            ConstraintLayout ratesHeader = ViewFinder.findChildViewById(view, id);
            if (ratesHeader == null) {
                break missing;
            }
            id = R.id.collapsedView;
            TextView collapsedView = ViewFinder.findChildViewById(view, id);
            if (collapsedView == null) {
                break missing;
            }
            id = R.id.detailView;
            LinearLayout detailView = ViewFinder.findChildViewById(view, id);
            if (detailView == null) {
                break missing;
            }
            id = R.id.ratesRecycler;
            RecyclerView ratesRecycler = ViewFinder.findChildViewById(view, id);
            if (ratesRecycler == null) {
                break missing;
            }
            id = R.id.countLayout;
            LinearLayout countLayout = ViewFinder.findChildViewById(view, id);
            if (countLayout == null) {
                break missing;
            }
            id = R.id.totalText;
            TextView totalText = ViewFinder.findChildViewById(view, id);
            if (totalText == null) {
                break missing;
            }
            id = R.id.gamesRecycler;
            RecyclerView gamesRecycler = ViewFinder.findChildViewById(view, id);
            if (gamesRecycler == null) {
                break missing;
            }
            id = R.id.depositButton;
            Button depositButton = ViewFinder.findChildViewById(view, id);
            if (depositButton == null) {
                break missing;
            }
            id = R.id.drawer;
            NavigationView drawer = ViewFinder.findChildViewById(view, id);
            if (drawer == null) {
                break missing;
            }
            // The root is cast without a check: a root that is not a DrawerLayout throws
            // ClassCastException here, not the missing-view error.
            return new StarlineGamesBinding((DrawerLayout) view, rootLayout, backButton, titleText, menuButton, ratesHeader, collapsedView, detailView, ratesRecycler, countLayout, totalText, gamesRecycler, depositButton, drawer);
        }
        // Reached only through break missing. For example, if depositButton is absent, id is
        // R.id.depositButton, the message ends in that resource name, and drawer is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
