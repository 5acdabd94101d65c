/*
 * Receives the result of a guessor request and updates the owner screen according to the mode
 * given at construction. Mode 0 handles the registration reply: it hides the progress bar, and on
 * success it saves the gregister flag, hides the form and calls checkRegistration. Other modes
 * handle a reply to a request sent from the dialog. Success dismisses the dialog and reloads
 * messages based on lastTimestamp. Failure makes the sheet's buttons usable again.
 */
package app.listeners2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatDialog;
import og.newlife.R;
import og.newlife.guessor;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback shared by two requests; mode 0 updates the registration form and every other
 * mode updates the open dialog.
 */
public final class GuessorRequestCallback implements Callback {

    /**
     * Set once, so one instance always takes the same branch in both onFailure and onResponse.
     */
    public final int mode;
    public final guessor owner2;

    public GuessorRequestCallback(
            guessor owner,
            int index
            ) {

        this.mode = index;

        this.owner2 = owner;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {

        // mode 0 answers the registration request, any other mode a request sent from the dialog
        switch (this.mode) {
            case 0 -> {
                guessor game = this.owner2;

                // Mode 0 hides the progress bar in both onFailure and onResponse, so it never
                // stays visible once the call has finished.
                AppUtils.showInfoSnackbar(game.binding.root, "Error : Connecting...");

                ((ProgressBar) game.binding.registerProgress).setVisibility(View.GONE);
            }
            default -> {
                // Other modes report on the dialog's window, so they expect the dialog to exist
                // when the request fails.
                AppUtils.showInfoSnackbar(this.owner2.dialog.getWindow().getDecorView(), "Error : Connecting...");
                // The post sheet gets its controls back (GuessSubmitListener disabled them), so the
                // guess can be posted again, edited or the sheet closed.
                AppCompatDialog sheet = this.owner2.dialog;
                // findViewById results are used directly, so back, invite, next and progress must
                // all be in the sheet's layout.
                for (int id : new int[]{R.id.back, R.id.invite, R.id.next}) {
                    sheet.findViewById(id).setEnabled(true);
                    sheet.findViewById(id).setVisibility(View.VISIBLE);
                }
                sheet.findViewById(R.id.progress).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void onResponse(Call call, Response httpR) {

        switch (this.mode) {
            case 0 -> {
                response result;
                guessor game = this.owner2;
                ScrollView scrollView;

                ((ProgressBar) game.binding.registerProgress).setVisibility(View.GONE);

                // A null body, which Retrofit returns for non-2xx replies, gets a generic message;
                // the progress bar is already hidden above.
                if (httpR.body() != null) {

                    result = (response) httpR.body();

                    // Only the exact status "success" hides the form; any other status keeps it
                    // visible and shows the server's text.
                    if (result.getStatus().equals("success")) {

                        AppUtils.showInfoSnackbar(game.binding.root, result.getResponse());

                        // The flag is stored as the string "true" before checkRegistration is
                        // called.
                        AppUtils.savePref(game.activity, 2, "gregister", "true");

                        scrollView = (ScrollView) game.binding.registerScroll;

                        scrollView.setVisibility(View.GONE);

                        // Runs last in the success path, after the flag has been saved and the
                        // form hidden.
                        game.checkRegistration();

                    } else {

                        scrollView = (ScrollView) game.binding.registerScroll;

                        scrollView.setVisibility(View.VISIBLE);

                        AppUtils.showInfoSnackbar(game.binding.root, result.getResponse());
                    }

                } else {

                    AppUtils.showInfoSnackbar(game.binding.root, "Something went wrong");
                }
            }
            default -> {
                response result;
                guessor game;
                AppCompatDialog dialog;
                // With a null body nothing happens: the dialog stays open and no message is shown.
                if (httpR.body() != null) {

                    result = (response) httpR.body();

                    game = this.owner2;

                    // The dialog is dismissed before the reload starts, so the reload and the
                    // server's message both happen with the dialog closed.
                    dialog = game.dialog;

                    if(dialog != null) {

                        dialog.dismiss();
                    }

                    // A timestamp containing "x" leads to checkRegistration instead of
                    // loadMessagesSince, the same marker GuessListCallback treats as a fresh load.
                    if (game.lastTimestamp.contains("x")) {

                        game.checkRegistration();

                    } else {

                        game.loadMessagesSince(game.lastTimestamp);
                    }

                    // The server's text is shown on the screen root, not on the dialog window,
                    // because the dialog has just been dismissed.
                    AppUtils.showInfoSnackbar(game.binding.root, result.getResponse());
                }
            }
        }
    }
}
