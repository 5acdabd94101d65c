/*
 * Finds the guessor screen's views once and keeps them in final fields, so listeners reach them
 * without searching again. inflate builds the layout and passes its root to bind. bind checks
 * nineteen child ids in a fixed order and fails on the first one it cannot find. The constructor
 * then stores each view and points the alias fields at the same objects. Because aliases share
 * views, a click listener set through one name replaces the one set through another name for the
 * same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import og.newlife.R;
import views.ViewFinder;

/**
 * View binding of the guessor screen (layout activity_guessor), with the aliases its listeners
 * read.
 */
public final class ActivityGuessorBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout guessorHeader;
    public final TextView backButton;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView infoText;
    public final AppCompatSpinner gameSpinner;
    public final EditText searchInput;
    public final Button clearButton;
    public final Button searchButton;
    public final RecyclerView guessList;
    public final Button sendButton;
    public final ProgressBar sendProgress;
    public final TextView registerView;
    public final Button cancelButton;
    public final ScrollView registerRow;
    public final EditText nameInput;
    public final CheckBox agreeCheckBox;
    public final Button confirmButton;

    // The same views under the names other files read them by.
    public final Button button;
    /**
     * button, resetButton and loadButton all end up as sendButton, so a click listener set through
     * any of them overwrites one set through the others.
     */
    public final Button resetButton;
    public final Button loadButton;
    /**
     * loadProgress is sendProgress, not the header progressBar.
     */
    public final ProgressBar loadProgress;
    public final RecyclerView recyclerView;
    public final RecyclerView messageList;
    /**
     * submitView is clearButton, not searchButton or confirmButton.
     */
    public final Button submitView;
    /**
     * registerProgress is the header progressBar, not sendProgress.
     */
    public final ProgressBar registerProgress;
    /**
     * registerScroll is registerRow typed only as View, so ScrollView methods need a cast.
     */
    public final View registerScroll;
    public final EditText usernameInput;
    public final CheckBox termsCheckBox;

    /**
     * Arguments are stored as given, with no null checks. Several parameters share a type, such as
     * four Buttons and three TextViews, so a swapped argument still compiles and silently
     * mislabels the views.
     */
    public ActivityGuessorBinding(ConstraintLayout root, ConstraintLayout guessorHeader, TextView backButton, TextView titleText, ProgressBar progressBar, TextView infoText, AppCompatSpinner gameSpinner, EditText searchInput, Button clearButton, Button searchButton, RecyclerView guessList, Button sendButton, ProgressBar sendProgress, TextView registerView, Button cancelButton, ScrollView registerRow, EditText nameInput, CheckBox agreeCheckBox, Button confirmButton) {
        this.root = root;
        this.guessorHeader = guessorHeader;
        this.backButton = backButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.gameSpinner = gameSpinner;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.guessList = guessList;
        this.sendButton = sendButton;
        this.sendProgress = sendProgress;
        this.registerView = registerView;
        this.cancelButton = cancelButton;
        this.registerRow = registerRow;
        this.nameInput = nameInput;
        this.agreeCheckBox = agreeCheckBox;
        this.confirmButton = confirmButton;
        this.button = sendButton;
        this.resetButton = sendButton;
        this.loadButton = sendButton;
        this.loadProgress = sendProgress;
        this.recyclerView = guessList;
        this.messageList = guessList;
        this.submitView = clearButton;
        this.registerProgress = progressBar;
        this.registerScroll = registerRow;
        this.usernameInput = nameInput;
        this.termsCheckBox = agreeCheckBox;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root have no parent to be resolved
     * against.
     */
    public static ActivityGuessorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the returned view is the layout root and not
     * parent, while parent still supplies layout params. When attachToParent is true, parent must
     * be non-null or addView throws NullPointerException.
     */
    public static ActivityGuessorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_guessor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be the root ConstraintLayout of activity_guessor, or the cast before the
     * constructor throws ClassCastException. Each id is searched inside view, and the first absent
     * one stops the search.
     */
    public static ActivityGuessorBinding bind(View view) {
        // id always holds the id just looked up, so the message after the block names the first
        // missing view. The initial 0 is always overwritten before any break.
        int id = 0;
        // Labeled block: break missing skips the constructor call and falls through to the throw.
        // Reaching the return means all nineteen views were found.
        missing: {
            // Assigning the lookup result to a typed local means a view of another class under
            // this id fails with ClassCastException here.
            id = R.id.guessorHeader;
            ConstraintLayout guessorHeader = ViewFinder.findChildViewById(view, id);
            if (guessorHeader == null) {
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
            id = R.id.progressBar;
            ProgressBar progressBar = ViewFinder.findChildViewById(view, id);
            if (progressBar == null) {
                break missing;
            }
            id = R.id.infoText;
            TextView infoText = ViewFinder.findChildViewById(view, id);
            if (infoText == null) {
                break missing;
            }
            id = R.id.gameSpinner;
            AppCompatSpinner gameSpinner = ViewFinder.findChildViewById(view, id);
            if (gameSpinner == null) {
                break missing;
            }
            id = R.id.searchInput;
            EditText searchInput = ViewFinder.findChildViewById(view, id);
            if (searchInput == null) {
                break missing;
            }
            id = R.id.clearButton;
            Button clearButton = ViewFinder.findChildViewById(view, id);
            if (clearButton == null) {
                break missing;
            }
            id = R.id.searchButton;
            Button searchButton = ViewFinder.findChildViewById(view, id);
            if (searchButton == null) {
                break missing;
            }
            id = R.id.guessList;
            RecyclerView guessList = ViewFinder.findChildViewById(view, id);
            if (guessList == null) {
                break missing;
            }
            id = R.id.sendButton;
            Button sendButton = ViewFinder.findChildViewById(view, id);
            if (sendButton == null) {
                break missing;
            }
            id = R.id.sendProgress;
            ProgressBar sendProgress = ViewFinder.findChildViewById(view, id);
            if (sendProgress == null) {
                break missing;
            }
            id = R.id.registerView;
            TextView registerView = ViewFinder.findChildViewById(view, id);
            if (registerView == null) {
                break missing;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewFinder.findChildViewById(view, id);
            if (cancelButton == null) {
                break missing;
            }
            // The field is registerRow but the layout id is guessorRegisterRow, so renaming either
            // side must keep this pairing.
            id = R.id.guessorRegisterRow;
            ScrollView registerRow = ViewFinder.findChildViewById(view, id);
            if (registerRow == null) {
                break missing;
            }
            id = R.id.nameInput;
            EditText nameInput = ViewFinder.findChildViewById(view, id);
            if (nameInput == null) {
                break missing;
            }
            id = R.id.agreeCheckBox;
            CheckBox agreeCheckBox = ViewFinder.findChildViewById(view, id);
            if (agreeCheckBox == null) {
                break missing;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewFinder.findChildViewById(view, id);
            if (confirmButton == null) {
                break missing;
            }
            // The views are passed in constructor parameter order, which is the order they were
            // looked up.
            return new ActivityGuessorBinding((ConstraintLayout) view, guessorHeader, backButton, titleText, progressBar, infoText, gameSpinner, searchInput, clearButton, searchButton, guessList, sendButton, sendProgress, registerView, cancelButton, registerRow, nameInput, agreeCheckBox, confirmButton);
        }
        // getResourceName gives the full package:type/name form of the id. It throws
        // Resources.NotFoundException if the id is not in the resources.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
