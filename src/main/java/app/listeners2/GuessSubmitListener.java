/*
 * One click handler serves two screens: the constructor picks mode, and onClick branches on it.
 * Mode 0 is built on the guess sheet's back button. It locks and hides the sheet's controls, shows
 * progress and posts guessor.pendingText, and GuessorRequestCallback handles the reply. Mode 1 is
 * built for a starlinegamepoint dialog. It turns the host's items into a JSON array and stores the
 * balance view and new balance on the host. It then sends an encrypted parameter list through
 * ApiRequest. The fields are broadly typed and hold different things per mode, so each branch
 * casts them back to what its constructor stored.
 */
package app.listeners2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import og.newlife.guessor;
import og.newlife.starlinegamepoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ApiRequest;
import base.BaseActivity;
import dialogs.CustomDialog;
import network.ApiClient;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;

public final class GuessSubmitListener implements View.OnClickListener {

    public final BaseActivity host;
    /**
     * The back button in mode 0 and the CustomDialog in mode 1.
     */
    public final KeyEvent.Callback dialogView;
    /**
     * The message TextView in mode 0 and an ArrayList in mode 1, whose index 5 is read as the new
     * balance.
     */
    public final Object data;
    public final Button button;
    /**
     * The invite/close view in mode 0; in mode 1 it may be null.
     */
    public final TextView statusText;
    public final ProgressBar progressBar;
    /**
     * 0 or 1, set only by the constructors; it picks the branch in onClick.
     */
    public final int mode;

    /**
     * The parameter names do not match the fields: backButton goes into dialogView, closeView into
     * statusText and messageView into data.
     */
    public GuessSubmitListener(guessor activity, Button nextButton, Button backButton, TextView closeView, TextView messageView, ProgressBar progressBar) {
        this.mode = 0;
        this.host = activity;
        this.button = nextButton;
        this.dialogView = backButton;
        this.statusText = closeView;
        this.data = messageView;
        this.progressBar = progressBar;
    }

    public GuessSubmitListener(starlinegamepoint host, Button button, ProgressBar progressBar, CustomDialog dialogView, TextView statusText, ArrayList data) {
        this.mode = 1;
        this.host = host;
        this.button = button;
        this.progressBar = progressBar;
        this.dialogView = dialogView;
        this.statusText = statusText;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        Object dataValue = this.data;
        TextView textView = this.statusText;
        KeyEvent.Callback callback = this.dialogView;
        View progress = this.progressBar;
        View actionButton = this.button;
        BaseActivity hostActivity = this.host;
        switch (this.mode) {
            case 0:
                int DEFAULT_VALUE = guessor.DEFAULT_VALUE;
                guessor guessActivity = (guessor) hostActivity;
                AnimatorSet set = new AnimatorSet();
                // The next button dims to half opacity while the progress bar fades in; both
                // animations start together at set.start().
                set.play(ObjectAnimator.ofFloat(actionButton, View.ALPHA, new float[]{1.0f, 0.5f}).setDuration(250L));
                Button backButton = (Button) callback;
                backButton.setEnabled(false);
                textView.setEnabled(false);
                actionButton.setEnabled(false);
                ((TextView) dataValue).setText("Posting guess... Please wait...");
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the hidden views keep their layout
                // space and nothing shifts.
                backButton.setVisibility(4);
                textView.setVisibility(4);
                set.play(ObjectAnimator.ofFloat(progress, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(250L));
                progress.setVisibility(0);
                set.start();
                
                String guessText = guessActivity.pendingText;
                ApiClient.getInstance();
                // Sends guessor.pendingText, the value stored by the submit branch of
                // GuessDialogClickListener. The reply goes to GuessorRequestCallback with code 1.
                ApiClient.createApi().postguess("0123456789", AppState.token, guessActivity.mobileNumber, guessText)
                        .enqueue(new GuessorRequestCallback(guessActivity, 1));
                break;

            case 1:
                int DEFAULT_VALUE2 = starlinegamepoint.DEFAULT_INDEX;
                starlinegamepoint gamePoint = (starlinegamepoint) hostActivity;
                actionButton.setEnabled(false);
                // Only mode 1 null-checks the progress bar and status text; mode 0 uses them
                // directly.
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
                CustomDialog dialog = (CustomDialog) callback;
                Button hiddenButton = dialog.findViewById(2131296430);
                AnimatorSet animSet = new AnimatorSet();
                // The duration comes from the platform's medium animation time, not the fixed 250
                // ms used in mode 0.
                int duration = gamePoint.getResources().getInteger(android.R.integer.config_mediumAnimTime);
                animSet.play(ObjectAnimator.ofFloat(hiddenButton, View.TRANSLATION_Y, new float[]{150.0f}).setDuration(duration));
                animSet.play(ObjectAnimator.ofFloat(hiddenButton, View.ALPHA, new float[]{1.0f, 0.0f}).setDuration(duration));
                animSet.start();
                
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                
                TextView balance = dialog.findViewById(2131296418);
                // data must hold at least six entries, and entry 5 must be a String, because it is
                // cast at the store below.
                Object newBalance = ((ArrayList) dataValue).get(5);
                String mobile = AppUtils.getMobileNumber(gamePoint.activity);
                JSONArray arr = new JSONArray();
                
                // One JSON entry per placed game: number, amount and type
                try {
                    // Each item is a String array holding the number at [0], the amount at [1] and
                    // the type at [2]; gmname is the same gameName for every entry. A
                    // JSONException stops the loop silently, and arr keeps only the entries added
                    // before it.
                    Iterator iterator = gamePoint.items.iterator();
                    while (iterator.hasNext()) {
                        String[] item = (String[]) iterator.next();
                        JSONObject obj = new JSONObject();
                        obj.put("amount", item[1]);
                        obj.put("type", item[2]);
                        obj.put("gmnumber", item[0]);
                        obj.put("gmname", gamePoint.gameName);
                        arr.put(obj);
                    }
                } catch (JSONException ignored) {
                }
                
                String payloadStr = arr.toString();
                // The balance view and the new balance are stored on gamePoint before the request
                // is sent.
                gamePoint.balanceView = balance;
                gamePoint.pendingBalance = (String) newBalance;
                // The action name, mobile number, token, the "ssionKey" literal and the JSON
                // payload are appended after the seed list in this order. The list is then turned
                // into an array, encrypted and sent with request code 1, with gamePoint passed to
                // ApiRequest.
                ArrayList params = AppUtils.getSeedList();
                params.add("addStarGames");
                params.add(mobile);
                params.add(AppState.token);
                params.add("ssionKey");
                params.add(payloadStr);
                String enc = AppUtils.encryptPayload(AppUtils.buildParamArray(params));
                (new ApiRequest(gamePoint.activity, gamePoint)).send(1, enc);
                break;
        }
    }
}
