/*
 * One click handler drives the cancel flows of three request lists plus the main menu. In the
 * opening modes 0, 3 and 5 a row tap disables a row control and shows a bottom confirmation
 * dialog. That dialog's confirm button gets a new listener in the paired mode 1, 4 or 6. Confirm
 * reads the request from the adapter's items at the stored position and sends the cancel call,
 * whose answer goes to the adapter or to WrequestCancelCallback. Mode 2 plays a card animation
 * before handing the tap to PanelAdapter.onItemClick, and any other mode treats the row as a menu
 * entry.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CardBinding;
import app.listeners2.WithdrawRequestViewHolder;
import app.listeners2.MultiViewAdapter;
import app.listeners2.PanelAdapter;
import app.listeners2.PanelViewHolder;
import app.listeners2.RequestsAdapter;
import app.ui.MenuRowHolder;

import callbacks.ResponseCallback;

import com.evlenix.MainActivity;
import com.evlenix.R;
import com.evlenix.cashout;
import com.evlenix.settings;

import network.ApiClient;

import network.ApiRequest;

import requests.RequestSigner;

import tasks.RequestRunnable;

import formatting.HtmlFormatter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import og.newlife.apoints;
import og.newlife.gpoint;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.htp;
import og.newlife.modals.wrequest;
import og.newlife.ntc;
import og.newlife.phis;
import og.newlife.profile;
import og.newlife.rates;
import og.newlife.starlinegames;
import og.newlife.txn;
import og.newlife.wpoints;
import og.newlife.wreq;
import og.newlife.wshow;

/**
 * One click listener shared by several lists. mode picks the branch, and owner and target must be
 * the adapter and holder or dialog types that branch casts them to. A wrong pairing fails with a
 * ClassCastException on click.
 */
public final class ListRowClickListener implements View.OnClickListener {
    /**
     * All fields are final and set once, so a listener always replays the same mode, position and
     * target, and each dialog gets a freshly built listener.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    /**
     * target is a row holder in the opening modes and the menu branch, and the confirmation Dialog
     * in modes 1, 4 and 6.
     */
    public final Object target;
    /**
     * position is the adapter index captured when the listener was built. It is used as is and
     * never looked up again from the holder.
     */
    public final int position;
    public final int mode;

    /**
     * No argument is checked here. A null owner or target only fails when a click arrives and the
     * chosen branch dereferences it.
     */
    public ListRowClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, Object target, int position, int mode) {
        this.owner = owner;
        this.target = target;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Any mode not listed, negative values included, falls through to the menu branch.
        switch (mode) {
            // cancel click on a cashout request: ask for confirmation
            case 0: {
                AccountsAdapter adapter = (AccountsAdapter) owner;

                // pos is copied once and handed unchanged to the confirm listener built below.
                int pos = position;
                // This listener never re-enables the row control disabled just below, and mode 1
                // leaves it off as well.
                CashoutRequestViewHolder holder = (CashoutRequestViewHolder) target;

                ((TextView) holder.loader.target).setEnabled(false);

                cashout hosted = adapter.host;
                // The title comes from a string resource of the host. Modes 3 and 5 use the same
                // resource id.
                String message = hosted.getString(2131820593);

                Dialog dialog_request_cancel = new Dialog(hosted.activity);
                dialog_request_cancel.requestWindowFeature(1);
                // All three cancel flows inflate this same layout, so every view looked up below
                // must exist in it. Otherwise findViewById returns null and the next call on that
                // view throws.
                dialog_request_cancel.setContentView(2131492978);
                // Not cancelable, so the dialog can only be closed through one of its two buttons.
                dialog_request_cancel.setCancelable(false);
                ((TextView) dialog_request_cancel.findViewById(R.id.title_text)).setText(message);
                ConstraintLayout constraintLayout1 = dialog_request_cancel.findViewById(R.id.low_head);
                constraintLayout1.setVisibility(View.VISIBLE);
                constraintLayout1.setBackground(hosted.activity.getDrawable(2131165355));

                ((TextView) dialog_request_cancel.findViewById(R.id.alert_txt)).setText("Cancelling Request");
                TextView title_bg = (TextView) dialog_request_cancel.findViewById(2131296339);
                title_bg.setBackground(hosted.activity.getDrawable(2131165597));
                TextView text_bg = (TextView) dialog_request_cancel.findViewById(2131297363);
                text_bg.setBackground(hosted.activity.getDrawable(2131165673));
                Button ok = dialog_request_cancel.findViewById(R.id.btn_ok);
                ok.setText("Confirm");
                // Confirm is wired to ok_layout rather than btn_ok, which is why mode 1 disables
                // that layout to block a second tap.
                ConstraintLayout btnRight = dialog_request_cancel.findViewById(R.id.ok_layout);
                btnRight.setBackground(hosted.activity.getDrawable(2131165393));
                Button dm = dialog_request_cancel.findViewById(R.id.btn_dm);
                dm.setText("Cancel");
                ConstraintLayout btnLeft = dialog_request_cancel.findViewById(R.id.btn_dm_layout);
                btnLeft.setBackground(hosted.activity.getDrawable(2131165403));

                // The confirm listener gets the same adapter and position. The position is read
                // again on confirm, so it must still index the same item by then.
                btnRight.setOnClickListener(new ListRowClickListener(adapter, dialog_request_cancel, pos, 1));
                // DialogActionListener gets the holder as well as the dialog, so it has access to
                // the row whose control was disabled above.
                btnLeft.setOnClickListener(new DialogActionListener(1, holder, dialog_request_cancel));
                dialog_request_cancel.show();
                // Applied after show(): full width, wrap-content height, pinned to the bottom. The
                // transparent window background leaves only the inflated layout visible.
                dialog_request_cancel.getWindow().setLayout(-1, -2);
                dialog_request_cancel.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog_request_cancel.getWindow().getAttributes().windowAnimations = 2131887255;
                dialog_request_cancel.getWindow().setGravity(80);
                return;
            }
            // confirm cancel
            case 1: {
                AccountsAdapter adapter = (AccountsAdapter) owner;

                int pos = position;
                Dialog dm1 = (Dialog) target;
                // Disabled before dismiss so a quick double tap can't send the cancel request
                // twice.
                dm1.findViewById(R.id.ok_layout).setEnabled(false);
                // The dialog is closed before the request is built, so only the loader is on
                // screen while the call runs.
                dm1.dismiss();
                // The item at this position must be a wrequest, or the cast throws.
                Object object = adapter.items.get(pos);
                String requestId = ((wrequest) object).getId();
                cashout hosted = adapter.host;
                // hosted.dialog is the same cashout field that IfscLookupCallback reads for its
                // message views.
                androidx.appcompat.app.AppCompatDialog loadingDialog = hosted.dialog;

                // The host dialog may be null. Only a non-null one is dismissed before the loader
                // is shown.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Nothing in this branch turns the loader off again.
                hosted.loader.setLoading(true);
                // Seed order is action, mobile number, token, literal key, request id. The order
                // goes into the encrypted payload, so reordering changes what is sent.
                ArrayList<String> seeds = AppUtils.getSeedList();
                seeds.add("cancelwpreq");
                seeds.add(AppUtils.getMobileNumber(hosted.activity));
                seeds.add(AppState.token);
                seeds.add("ssionKey");
                seeds.add(requestId);
                // The seed list becomes a parameter array, and encryptPayload turns that array
                // into the single string that send carries.
                var hashCommon = AppUtils.buildParamArray(seeds);
                String encrypted = AppUtils.encryptPayload(hashCommon);
                ApiRequest gameApi = new ApiRequest(
                        hosted.activity,
                        adapter
                );
                // adapter is passed to ApiRequest as the receiver of the response.
                gameApi.send(7, encrypted);
                return;
            }
            // animate the card, then hand the click on after a short delay
            case 2: {
                PanelAdapter adapter = (PanelAdapter) owner;
                int pos = position;
                PanelViewHolder holder = (PanelViewHolder) target;
                // The card is disabled first. Only the busy branch below turns it back on.
                holder.binding.layout.setEnabled(false);
                // animated is a busy flag for the whole panel. While it is set, taps only show
                // "wait..." and re-enable the card.
                boolean animated = adapter.animated;
                // panel is the hosting gpoint screen. Its root view anchors the busy snackbar, and
                // its activity loads the animations.
                gpoint panel = adapter.panel;
                CardBinding binding = holder.binding;
                if (animated) {
                    // Re-enabling here undoes the disable above, so a tap during the busy window
                    // only shows the notice.
                    binding.layout.setEnabled(true);
                    AppUtils.showInfoSnackbar(panel.binding.root, "wait...");
                    return;
                }
                View title = binding.titleText;
                gpoint activity = panel.activity;

                // The title shrinks out while the detail, value and card fade out. Each view gets
                // its own separately loaded Animation instance.
                int layoutDetailV = R.anim.abc_fade_out;
                int layoutInLeft = R.anim.shrink_out;

                Animation animationIn = AnimationUtils.loadAnimation(activity, layoutInLeft);
                title.startAnimation(animationIn);

                Animation animationIn2 = AnimationUtils.loadAnimation(activity, layoutDetailV);
                binding.detailText.startAnimation(animationIn2);

                Animation animationIn3 = AnimationUtils.loadAnimation(activity, layoutDetailV);
                binding.valueText.startAnimation(animationIn3);

                Animation animationIn4 = AnimationUtils.loadAnimation(activity, layoutDetailV);
                binding.layout.startAnimation(animationIn4);

                // Set before the delayed post, so taps during the 400 ms window hit the busy
                // branch.
                adapter.animated = true;
                // The 400 ms delay lets the card animations play before onItemClick runs on the
                // main thread.
                new Handler(Looper.getMainLooper())
                        .postDelayed(() ->
                                        adapter.onItemClick(
                                                pos,
                                                holder
                                        )
                        , 400);
                // animated is not cleared in this branch. Taps keep taking the busy path until
                // other code resets it.
                return;

            }

            // cancel click on a wallet request: ask for confirmation
            case 3: {
                RequestsAdapter adapter = (RequestsAdapter) owner;

                int pos = position;
                // The holder's binding.target is the row control disabled while this dialog is
                // open.
                app.listeners2.WpointsRequestViewHolder holder = (app.listeners2.WpointsRequestViewHolder) target;

                ((TextView) holder.binding.target).setEnabled(false);

                // adapter.activity is the wpoints screen. Its context builds the dialog and loads
                // every drawable below.
                wpoints hosted1 = adapter.activity;
                String message = hosted1.getString(2131820593);
                Context ctx1 = hosted1.context;
                Dialog dialog_request_cancel = new Dialog(ctx1);
                dialog_request_cancel.requestWindowFeature(1);
                dialog_request_cancel.setContentView(2131492978);

                dialog_request_cancel.setCancelable(false);
                ((TextView) dialog_request_cancel.findViewById(R.id.title_text)).setText(message);
                ConstraintLayout constraintLayout1 = dialog_request_cancel.findViewById(R.id.low_head);
                constraintLayout1.setVisibility(View.VISIBLE);
                constraintLayout1.setBackground(ctx1.getDrawable(2131165355));

                ((TextView) dialog_request_cancel.findViewById(R.id.alert_txt)).setText("Alert Message");
                // Apart from the alert text and the two listeners, the dialog is set up exactly as
                // in mode 0.
                TextView title_bg = (TextView) dialog_request_cancel.findViewById(2131296339);
                title_bg.setBackground(ctx1.getDrawable(2131165597));
                TextView text_bg = (TextView) dialog_request_cancel.findViewById(2131297363);
                text_bg.setBackground(ctx1.getDrawable(2131165673));
                Button ok = dialog_request_cancel.findViewById(R.id.btn_ok);
                ok.setText("Confirm");
                // As in mode 0, confirm sits on ok_layout, which matches the layout that mode 4
                // disables.
                ConstraintLayout btnRight = dialog_request_cancel.findViewById(R.id.ok_layout);
                btnRight.setBackground(ctx1.getDrawable(2131165393));
                Button dm = dialog_request_cancel.findViewById(R.id.btn_dm);
                dm.setText("Cancel");
                ConstraintLayout btnLeft = dialog_request_cancel.findViewById(R.id.btn_dm_layout);
                btnLeft.setBackground(ctx1.getDrawable(2131165403));

                // Same dialog layout as mode 0, but confirm goes to mode 4 for RequestsAdapter and
                // cancel to DialogActionListener mode 7.
                btnRight.setOnClickListener(new ListRowClickListener(adapter, dialog_request_cancel, pos, 4));
                btnLeft.setOnClickListener(new DialogActionListener(7, holder, dialog_request_cancel));
                dialog_request_cancel.show();
                dialog_request_cancel.getWindow().setLayout(-1, -2);
                dialog_request_cancel.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog_request_cancel.getWindow().getAttributes().windowAnimations = 2131887255;
                dialog_request_cancel.getWindow().setGravity(80);
                return;
            }
            // confirm cancel
            case 4: {
                RequestsAdapter adapter1 = (RequestsAdapter) owner;

                int pos1 = position;
                // Here target is the dialog created in mode 3, so the row holder is not available
                // in this branch.
                Dialog dm1 = (Dialog) target;
                // Disabled before dismiss against a double submit.
                dm1.findViewById(R.id.ok_layout).setEnabled(false);
                dm1.dismiss();
                Object object1 = adapter1.items.get(pos1);
                // A position past the end of items throws IndexOutOfBoundsException here.
                String requestId = ((wrequest) object1).getId();

                wpoints activity2 = adapter1.activity;
                // Unlike mode 1, the dialog to close comes from the activity's loadingDialog
                // field.
                androidx.appcompat.app.AppCompatDialog l2 = activity2.loadingDialog;

                if (l2 != null) {
                    l2.dismiss();
                }
                activity2.loader.setLoading(true);
                // Same seed order as mode 1: action, mobile, token, literal key, request id.
                ArrayList<String> seeds1 = AppUtils.getSeedList();
                seeds1.add("cancelwpreq");
                // The wpoints context serves both for the mobile number lookup and as the
                // ApiRequest context.
                wpoints context_hosted1 = activity2.context;
                seeds1.add(AppUtils.getMobileNumber(context_hosted1));
                seeds1.add(AppState.token);
                seeds1.add("ssionKey");

                seeds1.add(requestId);
                var hashCommon1 = AppUtils.buildParamArray(seeds1);
                String encrypted1 = AppUtils.encryptPayload(hashCommon1);
                // adapter1 receives the response, as the adapter does in mode 1.
                ApiRequest gameApi1 = new ApiRequest(context_hosted1, adapter1);
                gameApi1.send(7, encrypted1);
                return;
            }

            // cancel click on a withdraw request: ask for confirmation
            case 5: {
                MultiViewAdapter adapter2 = (MultiViewAdapter) owner;
                int pos2 = position;
                // The withdraw holder exposes dateView directly rather than through a binding.
                WithdrawRequestViewHolder holder2 = (WithdrawRequestViewHolder) target;
                // Here the date view is the control disabled while the dialog is open.
                holder2.dateView.setEnabled(false);
                // The MultiViewAdapter host is cast to wreq here, but the menu branch casts the
                // same field to MainActivity. So one adapter instance can serve only one of these
                // roles.
                wreq hosted2 = (wreq) adapter2.host;
                String message2 = hosted2.getString(2131820593);
                // context2 is the wreq activity field. Dialog creation and drawable loading both
                // use it.
                Context context2 = hosted2.activity;
                Dialog dialog_request_cancel3 = new Dialog(context2);
                dialog_request_cancel3.requestWindowFeature(1);
                dialog_request_cancel3.setContentView(2131492978);
                dialog_request_cancel3.setCancelable(false);
                ((TextView) dialog_request_cancel3.findViewById(R.id.title_text)).setText(message2);
                ConstraintLayout constraintLayout1cc = dialog_request_cancel3.findViewById(R.id.low_head);
                constraintLayout1cc.setVisibility(View.VISIBLE);
                constraintLayout1cc.setBackground(context2.getDrawable(2131165355));

                ((TextView) dialog_request_cancel3.findViewById(R.id.alert_txt)).setText("Alert Message");
                TextView title_bgc = (TextView) dialog_request_cancel3.findViewById(2131296339);
                title_bgc.setBackground(context2.getDrawable(2131165597));
                TextView text_bgc = (TextView) dialog_request_cancel3.findViewById(2131297363);
                text_bgc.setBackground(context2.getDrawable(2131165673));
                Button ok = dialog_request_cancel3.findViewById(R.id.btn_ok);
                // The buttons read yes and no here, unlike the Confirm and Cancel of modes 0 and
                // 3.
                ok.setText("yes");
                // Listeners sit on the buttons themselves, not on the surrounding layouts, so mode
                // 6 disables btn_ok rather than ok_layout.
                ok.setBackground(context2.getDrawable(2131165393));
                Button dm = dialog_request_cancel3.findViewById(R.id.btn_dm);
                dm.setText("no");
                dm.setBackground(context2.getDrawable(2131165403));
                ok.setOnClickListener(new ListRowClickListener(adapter2, dialog_request_cancel3, pos2, 6));
                // The no button gets DialogActionListener mode 8 together with the withdraw
                // holder.
                dm.setOnClickListener(new DialogActionListener(8, holder2, dialog_request_cancel3));
                dialog_request_cancel3.show();
                dialog_request_cancel3.getWindow().setLayout(-1, -2);
                dialog_request_cancel3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog_request_cancel3.getWindow().getAttributes().windowAnimations = 2131887255;
                dialog_request_cancel3.getWindow().setGravity(80);
                return;
            }
            case 6: {
                // confirm cancel
                MultiViewAdapter adapter1c = (MultiViewAdapter) owner;

                int posc = position;
                Dialog dm1c = (Dialog) target;
                // Disabled before dismiss so the cancel call goes out once per dialog.
                dm1c.findViewById(R.id.btn_ok).setEnabled(false);
                dm1c.dismiss();
                // Unlike modes 1 and 4, no host dialog is dismissed before the loader is turned
                // on.
                wreq hosted2c = (wreq) adapter1c.host;
                hosted2c.loader.setLoading(true);
                // items is a raw ArrayList, so each element is cast to wrequest when it is read.
                ArrayList items = adapter1c.items;
                // Id and amount both come from the same wrequest at posc. The item must still be
                // there when confirm is tapped.
                String idc = ((wrequest) items.get(posc)).getId();
                String amtc = ((wrequest) items.get(posc)).getAmt();
                // The callback gets posc and the adapter so the response can be matched to this
                // row.
                ApiClient.getInstance().createApi().cancelWrequest(idc, amtc, "0123456789", AppState.token, hosted2c.mobile).enqueue(new WrequestCancelCallback(posc, 1, adapter1c));
                return;
            }

            // menu click: the item code picks the action
            default: {
                // The menu branch ignores the clicked view. The row is identified only by position
                // and holder.
                MultiViewAdapter adapter3 = (MultiViewAdapter) owner;
                // Menu items are String[] rows. Index 2 holds the three-digit code that picks the
                // action.
                Object object2 = adapter3.items.get(position);
                // A row array with fewer than three entries throws ArrayIndexOutOfBoundsException
                // here.
                String menuCode = ((String[]) object2)[2];

                MenuRowHolder holder3 = (MenuRowHolder) target;
                // host must be a MainActivity for menu rows. It is used as the intent context and
                // for prefs, finish and setResult.
                MainActivity activity3 = (MainActivity) adapter3.host;

                // A null result means the branch has already done its work, or the code is
                // unknown, and no activity is started.
                Intent activityIntent = switch (menuCode) {
                    case "001" -> {
                        // equals is called on the stored value, so getStringPref must return a
                        // non-null string here.
                        String gmload = AppUtils.getStringPref(activity3, "gmload");

                        // Any stored value other than "star" flips to "star". The activity then
                        // finishes with loadstatus set to "yes".
                        if (gmload.equals("star")) {
                            // A stored star switches to game, so repeated taps alternate between
                            // the two values.
                            AppUtils.savePref(activity3, 1, "gmload", "game");
                        } else {
                            AppUtils.savePref(activity3, 1, "gmload", "star");
                        }
                        AppUtils.savePref(activity3, 1, "loadstatus", "yes");
                        // The activity finishes without starting anything. The transition is
                        // applied here because the null result skips the launch block below.
                        activity3.finish();
                        activity3.overridePendingTransition(R.anim.fade_enter, R.anim.shrink_out);
                        yield null;
                    }
                    case "002" -> new Intent(activity3, profile.class);
                    case "003" -> {
                        // lfrom is saved before the intent is returned and launched, so it is
                        // already stored when apoints starts.
                        AppUtils.savePref(activity3, 1, "lfrom", "dg");
                        yield new Intent(activity3, apoints.class);
                    }
                    case "004" -> new Intent(activity3, phis.class);
                    case "005" -> new Intent(activity3, txn.class);
                    case "006" -> new Intent(
                            activity3,
                            cashout.class);
                    case "007" -> new Intent(activity3, wshow.class);
                    case "008" -> new Intent(activity3, ntc.class);
                    case "009" -> new Intent(activity3, rates.class);
                    case "010" -> new Intent(activity3, htp.class);
                    // Codes 011 and 013 only show a notice.
                    case "011", "013" -> {
                        // The notice is anchored on the row's content card.
                        AppUtils.showInfoSnackbar((CardView) holder3.binding.content, "Coming soon...");
                        yield null;
                    }
                    case "012" -> new Intent(activity3, settings.class);
                    case "014" -> {

                        String shareAppMsg = AppUtils.getDataValue("shareAppMsg");
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // NEW_TASK is set on the share intent. A missing shareAppMsg sends empty
                        // text instead of failing.
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.setType("text/plain");
                        // The stored message is passed through HtmlFormatter.fromHtml before it is
                        // put in EXTRA_TEXT.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, (shareAppMsg == null) ? "" : HtmlFormatter.fromHtml(shareAppMsg));
                        // The share intent is launched directly, not through a chooser, and the
                        // block below still sets result 123 afterwards.
                        yield shareIntent;

                    }
                    case "015" -> {

                        ((Button) holder3.binding.button).setEnabled(false);

                        ((Button) holder3.binding.button).setVisibility(View.INVISIBLE);
                        ((ProgressBar) holder3.binding.progress).setVisibility(View.VISIBLE);
                        // The row's button was disabled and swapped for its progress bar just
                        // above, so that button cannot start a second logout while this one runs.
                        ArrayList<String> logoutSeeds = AppUtils.getSeedList();

                        logoutSeeds.add("logout");
                        logoutSeeds.add(AppUtils.getMobileNumber(activity3));

                        // sign receives logoutSeeds as both its first and its last argument, with
                        // the token and key passed separately rather than as seeds.
                        String payload = RequestSigner.sign(logoutSeeds, AppState.token, "ssionKey", logoutSeeds);
                        // The no-argument ApiRequest is filled field by field. Executor, handler,
                        // context, adapter and holder are all set before the task is queued.
                        ApiRequest gameApi = new ApiRequest();
                        // The logout task runs on its own single thread. The main-looper handler
                        // brings its result back to the UI thread.
                        gameApi.executor = Executors.newSingleThreadExecutor();
                        gameApi.handler = new Handler(Looper.getMainLooper());
                        gameApi.context = activity3;
                        gameApi.adapter = adapter3;
                        gameApi.holder = holder3;
                        // The holder is passed as target so the response can act on this row's
                        // button and progress bar.
                        RequestRunnable logoutTask = new RequestRunnable(14, gameApi, payload);
                        ((ExecutorService) gameApi.executor).execute(logoutTask);
                        yield null;
                    }
                    case "016" -> new Intent(activity3, starlinegames.class);

                    default -> null;
                };
                // After a launch, result code 123 with tf=false is set for whoever started this
                // activity.
                if (activityIntent != null) {
                    // setResult comes after startActivity, and the result reaches the caller only
                    // when this activity finishes.
                    activity3.startActivity(activityIntent);
                    Intent intent = new Intent();
                    intent.putExtra("tf", false);
                    activity3.setResult(123, intent);
                    // Every launch uses the same fade and shrink transition as code 001.
                    activity3.overridePendingTransition(R.anim.fade_enter, R.anim.shrink_out);
                }
                return;
            }
        }
    }

}
