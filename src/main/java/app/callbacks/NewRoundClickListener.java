/*
 * Handles the new-round button: it plays the click sound, dismisses the pause dialog, and then
 * either starts the turn timer or applies the tint, depending on timerValue.
 */
package app.callbacks;

import android.view.View;

import app.game.DebugLog;
import com.torbenia.capsa.PlayingScreen;
import com.utils.PreferenceManager;

public class NewRoundClickListener implements View.OnClickListener {

    public final PlayingScreen screen;

    public NewRoundClickListener(PlayingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.soundManager.playButtonClick();
        // The pause dialog is dismissed before either branch runs, so it is never left open over
        // the new round.
        PreferenceManager.dismissDialogSafely(screen.pauseDialog);
        DebugLog.logWarning(">>> calling NewRoundTime >> " + screen.timerValue);
        // Only a positive timerValue starts the turn timer; zero or a negative value goes to
        // applyTint.
        if (screen.timerValue > 0) {
            DebugLog.logWarning(">>>>> calling NewRoundStartIn()......");
            screen.startTurnTimer(true);
        } else {
            screen.applyTint();
        }
    }
}
