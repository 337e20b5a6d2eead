/*
 * Handles the OK button of the rate-us dialog. It plays the click feedback, dismisses the dialog,
 * saves the RateUs flag and opens the store page.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.game.DebugLog;
import com.torbenia.capsa.Winner;
import com.utils.PreferenceManager;

public class RateUsOkClickListener implements View.OnClickListener {

    public final Winner winner;
    public final Dialog dialog;

    public RateUsOkClickListener(Winner winner, Dialog dialog) {
        this.winner = winner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        winner.soundManager.playButtonClick();
        v.startAnimation(winner.fadeAnimation);
        dialog.dismiss();
        DebugLog.logVerbose(">>>>>>>   t....else =Rate our App");
        SharedPreferences prefs = PreferenceManager.preferences;
        // Setting RateUs to true records that the player accepted the request to rate the app.
        prefs.edit().putBoolean("RateUs", true).apply();
        // isDirty is cleared before openPlayStore runs.
        winner.gameState.isDirty = false;
        winner.openPlayStore();
    }
}
