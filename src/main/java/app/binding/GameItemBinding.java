/*
 * Keeps the views of one of three layouts under a single type. Each constructor fills only its
 * layout's fields and leaves the rest null, so a reader must use only the fields that match the
 * constructor the instance was built with. Fields are not final and can be reassigned after
 * construction. Some fields are pairs that hold the same view, such as status and statusText or
 * icon and statusIcon.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of three layouts that share this name: the side-menu screen (MainActivity), the profile
 * screen and the game row (GameStatementAdapter). Each constructor fills only its layout's fields;
 * names that different readers use for one view point at the same view.
 */
public final class GameItemBinding {

    // Side menu (MainActivity).
    public ConstraintLayout rootView;
    public Button backButton;
    public AppCompatRadioButton darkRadio;
    public AppCompatRadioButton defaultRadio;
    public AppCompatRadioButton lightRadio;
    public AppCompatRadioButton lightModeButton;
    /**
     * drawerLayout receives the panelLayout argument and profileLayout the rootLayout argument;
     * neither is rootView.
     */
    public ConstraintLayout drawerLayout;
    public ConstraintLayout profileLayout;
    public RecyclerView menuList;
    /**
     * labelText and captionText receive the nameView and phoneView arguments, while nameText and
     * mobileText receive headerView and subtitleView, so field names and argument names do not
     * line up.
     */
    public TextView labelText;
    public TextView captionText;
    public TextView nameText;
    public TextView mobileText;

    // Shared by the side menu and the profile screen.
    public TextView titleText;
    /**
     * contentLayout is the menuLayout argument for the side menu and its own argument for the
     * profile screen.
     */
    public ConstraintLayout contentLayout;

    // Profile screen.
    public LinearLayout cardLayout;
    public ConstraintLayout detailsLayout;
    public ConstraintLayout mainLayout;
    public TextView createdText;
    public Button emailButton;
    public Button mobileButton;
    public Button nameButton;
    public TextView walletText;
    public TextView headerFirst;
    public TextView headerSecond;
    public TextView headerThird;

    // Root of the profile screen or of the game row.
    public View root;

    // Game row.
    public CardView card;
    public TextView clickView;
    public TextView chartView;
    public TextView closePanaView;
    public TextView closeTimeView;
    public TextView nameView;
    public TextView statusText;
    /**
     * status is the same view as statusText.
     */
    public TextView status;
    public TextView liveResultView;
    public TextView digitView;
    public TextView openPanaView;
    public TextView timeView;
    public ImageView statusIcon;
    /**
     * icon is the same view as statusIcon.
     */
    public ImageView icon;
    public TextView playView;
    /**
     * badge is the same view as playView.
     */
    public TextView badge;

    /** Side menu: root, back button, the three theme radios, the panel, the menu list and the header texts. */
    public GameItemBinding(ConstraintLayout rootView, Button backButton, AppCompatRadioButton darkRadio,
                           AppCompatRadioButton defaultRadio, AppCompatRadioButton lightRadio,
                           ConstraintLayout panelLayout, ConstraintLayout rootLayout, TextView titleView,
                           ConstraintLayout menuLayout, RecyclerView menuList, TextView headerView,
                           TextView subtitleView, TextView nameView, TextView phoneView) {
        // Leaves root, the profile fields and the game-row fields null. All three constructors
        // take fourteen views, so the compiler picks the overload from the parameter types alone:
        // a CardView first means the game row, and a LinearLayout second means the profile screen.
        this.rootView = rootView;
        this.backButton = backButton;
        this.darkRadio = darkRadio;
        this.defaultRadio = defaultRadio;
        this.lightRadio = lightRadio;
        // lightModeButton and lightRadio are the same radio; darkRadio and defaultRadio have no
        // second name.
        this.lightModeButton = lightRadio;
        this.drawerLayout = panelLayout;
        this.profileLayout = rootLayout;
        this.titleText = titleView;
        this.contentLayout = menuLayout;
        this.menuList = menuList;
        // The header texts cross over: nameText gets headerView and labelText gets nameView, so
        // check which argument a reader means before renaming anything.
        this.nameText = headerView;
        this.mobileText = subtitleView;
        this.labelText = nameView;
        this.captionText = phoneView;
    }

    /** Profile screen. */
    public GameItemBinding(ConstraintLayout root, LinearLayout cardLayout, ConstraintLayout detailsLayout,
                           TextView createdText, Button emailButton, ConstraintLayout mainLayout,
                           TextView headerFirst, Button mobileButton, Button nameButton, TextView titleText,
                           TextView walletText, ConstraintLayout contentLayout, TextView headerSecond,
                           TextView headerThird) {
        // Leaves rootView, the side-menu fields and the game-row fields null.
        this.root = root;
        this.cardLayout = cardLayout;
        this.detailsLayout = detailsLayout;
        this.createdText = createdText;
        this.emailButton = emailButton;
        this.mainLayout = mainLayout;
        this.headerFirst = headerFirst;
        this.mobileButton = mobileButton;
        this.nameButton = nameButton;
        // titleText and contentLayout are set here as in the side-menu constructor, so readers of
        // those two fields work with either layout.
        this.titleText = titleText;
        this.walletText = walletText;
        this.contentLayout = contentLayout;
        this.headerSecond = headerSecond;
        this.headerThird = headerThird;
    }

    /** Game row; root and card are the same CardView. */
    public GameItemBinding(CardView root, CardView card, TextView clickView, TextView chartView,
                           TextView closePanaView, TextView closeTimeView, TextView nameView,
                           TextView statusText, TextView liveResultView, TextView digitView,
                           TextView openPanaView, TextView timeView, ImageView statusIcon, TextView playView) {
        // Leaves rootView and every side-menu and profile field null, including titleText and
        // contentLayout.
        this.root = root;
        this.card = card;
        this.clickView = clickView;
        this.chartView = chartView;
        this.closePanaView = closePanaView;
        this.closeTimeView = closeTimeView;
        this.nameView = nameView;
        this.statusText = statusText;
        this.status = statusText;
        this.liveResultView = liveResultView;
        this.digitView = digitView;
        this.openPanaView = openPanaView;
        this.timeView = timeView;
        this.statusIcon = statusIcon;
        // icon and badge repeat the statusIcon and playView arguments.
        this.icon = statusIcon;
        this.playView = playView;
        this.badge = playView;
    }
}
