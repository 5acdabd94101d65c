/*
 * Routes taps on the games screen to one action chosen by the mode given at construction, all
 * carried out through the held mainGames instance. Modes 1 to 5 open another activity with a fade
 * transition, and mode 0 flips between main and starline game lists using a stored preference.
 * Mode 6 returns to the main activity, and any other mode opens a WhatsApp chat with the
 * configured number.
 */
package app.listeners;

import og.newlife.R;
import android.content.Intent;
import android.view.View;

import com.evlenix.cashout;
import com.evlenix.mainGames;

import og.newlife.apoints;
import app.newlife.helpers.AppUtils;
import og.newlife.ntc;
import og.newlife.phis;
import og.newlife.txn;

public final class GamesClickListener implements View.OnClickListener {
    public final mainGames games;
    public final int mode;

    public GamesClickListener(mainGames games, int mode) {
        this.games = games;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        mainGames games = this.games;


        switch (mode) {

            // switch between main games and starline games
            case 0: {

                // The stored value acts as a toggle: "star" switches to main games and stores
                // "game". Any other value, including "game", switches to starline games and stores
                // "star".
                String gmload = AppUtils.getStringPref(games.activity, "gmload");

                if (gmload.equals("star")) {
                    AppUtils.savePref(games.activity, 1, "gmload", "game");
                    games.loadMainGames();

                } else {
                    AppUtils.savePref(games.activity, 1, "gmload", "star");
                    games.loadStarlineGames();
                    // Only the starline branch hides the game section; this listener does not make
                    // it visible again when switching back to main games.
                    games.binding.gameSection.setVisibility(View.GONE);
                }


                return;
            }


            //wallet
            case 1: {

                int noFlags = mainGames.NO_FLAGS;
                Intent intent = new Intent(games.activity, apoints.class);
                games.startActivity(intent);
                games.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;

            }
            // transactions
            case 2: {


                int noFlags = mainGames.NO_FLAGS;
                Intent intent = new Intent(games.activity, txn.class);
                games.startActivity(intent);
                games.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;

            }

            case 3: {
                int noFlags = mainGames.NO_FLAGS;
                Intent intent = new Intent(games.activity, phis.class);
                games.startActivity(intent);
                games.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;

            }
            // cash out
            case 4: {


                int noFlags = mainGames.NO_FLAGS;
                Intent intent = new Intent(games.activity, cashout.class);
                games.startActivity(intent);
                games.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;

            }


            // notices
            case 5: {


                // The shortcut icon's animation is stopped and the icon hidden before the notices
                // screen opens.
                games.shortcutIcon.clearAnimation();
                games.shortcutIcon.setVisibility(View.GONE);

                Intent intent = new Intent(
                        games.activity,
                        ntc.class);
                games.startActivity(intent);
                games.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;

            }
            case 6: {
                int noFlags = mainGames.NO_FLAGS;
                games.openMainActivity();
                return;
            }
            // whatsapp
            default: {
                int noFlags = mainGames.NO_FLAGS;
                // A null number does nothing. A value that is empty or contains the text "null"
                // shows a snackbar instead of opening the chat.
                String whatsappNo = AppUtils.getDataValue("whatsappNo");

                if (whatsappNo != null) {
                    if (whatsappNo.contains("null") || whatsappNo.isEmpty()) {
                        AppUtils.showInfoSnackbar(games.binding.root, "feature'll be available soon");
                    } else {
                        // The user's mobile goes in the opening line of the prefilled message.
                        String message = "Reg mob : " + games.userMobile + "\nHello Admin sir,\n\n";
                        // For userMobile "12345" the message starts "Reg mob : 12345", with the
                        // greeting on the next line and a trailing blank line, and is passed to
                        // openWhatsApp with the number.
                        AppUtils.openWhatsApp(games.activity, whatsappNo, message);


                    }
                }
                return;
            }
        }

    }
}
