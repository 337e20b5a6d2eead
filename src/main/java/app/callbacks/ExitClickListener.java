/*
 * Handles the exit button during play. It stops both countdown timers, dismisses the pause dialog
 * and counts the exit in the RateUsExit preference. If the player's cards were arranged, it takes
 * exitMoney from the stored chips and notifies the dashboard handler. Finally it marks the game as
 * exited, releases the screen's resources and closes the screen with a slide transition.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.game.DebugLog;
import com.torbenia.capsa.DashBoard;
import com.torbenia.capsa.PlayingScreen;
import com.torbenia.capsa.R;
import com.utils.PreferenceManager;

public class ExitClickListener implements View.OnClickListener {

    public final PlayingScreen screen;
    public final long exitMoney;

    public ExitClickListener(PlayingScreen screen, long exitMoney) {
        this.screen = screen;
        this.exitMoney = exitMoney;
    }

    @Override
    public void onClick(View v) {
        screen.soundManager.playButtonClick();

        // Each timer is set to null after it is cancelled, so later code that checks for null sees
        // that it has stopped.
        if (screen.countdownTimer2 != null) {
            screen.countdownTimer2.cancel();
            screen.countdownTimer2 = null;
        }

        PreferenceManager.dismissDialogSafely(screen.pauseDialog);

        SharedPreferences prefs = PreferenceManager.preferences;
        // The counter starts at 0, so the first exit stores 1.
        int exitCount = prefs.getInt("RateUsExit", 0) + 1;
        prefs.edit().putInt("RateUsExit", exitCount).apply();

        if (screen.cardsArranged) {
            long chips = PreferenceManager.getChips();
            // exitMoney is subtracted from the stored chips while cardsArranged is true.
            long totalChips = chips - exitMoney;
            // Example: 5000 stored chips with an exitMoney of 1200 leaves 3800.
            PreferenceManager.setChips(totalChips);
            DebugLog.logWarning(">>> Chipsss >>> " + PreferenceManager.getChips());
            Message msg = new Message();
            msg.what = 6018;
            Handler handler = DashBoard.handler;
            // Message 6018 is sent only when DashBoard currently has a handler; otherwise the chip
            // change is saved but no notice is sent.
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }

        if (screen.countdownTimer != null) {
            screen.countdownTimer.cancel();
            screen.countdownTimer = null;
        }

        // exitedGame is set before the resources are released and the screen finishes.
        screen.gameState.exitedGame = true;
        PlayingScreen.releaseResources(screen);
        screen.finish();
        screen.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}
