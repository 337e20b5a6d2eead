/*
 * Drives PlayingScreen's round flow from Handler messages. 3055 opens the score screen with the
 * collected game-state JSON, 1017 rotates the dealer and starts a round, 3001 clears chip history
 * and starts a round, and 2020 notifies DashBoard and closes the screen. The checks are separate
 * ifs, but a message has one what code, so at most one block runs.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.torbenia.capsa.DashBoard;
import com.torbenia.capsa.PlayingScreen;
import com.torbenia.capsa.R;

import app.game.DebugLog;

import org.json.JSONArray;

/** Message handler for PlayingScreen */
public class PlayingScreenMessageHandler implements Handler.Callback {
    public final PlayingScreen screen;

    public PlayingScreenMessageHandler(PlayingScreen screen) {
        this.screen = screen;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean handleMessage(Message msg) {
        DebugLog.logVerbose(">>>>> ============================" + msg.what);

        if (msg.what == 3055)
        {
            screen.openScoreScreen(screen.gameStateJson);
            // A new array replaces the one just handed to openScoreScreen, so the next round
            // collects into an empty one.
            screen.gameStateJson = new JSONArray();
        }

        if (msg.what == 1017) {
            screen.roundActive = true;
            // Seats cycle from 1 to 4, so 2 becomes 3 and 4 becomes 5, which wraps to 1.
            screen.dealerSeat++;
            if(screen.dealerSeat == 5)
                screen.dealerSeat = 1;
            DebugLog.logVerbose(">>>>>>> dealer value = " + screen.dealerSeat);
            screen.startNewRound();
        }

        if (msg.what == 3001) {
            screen.roundActive = true;
            if(screen.chipHistory != null)
                screen.chipHistory.clear();
            // Shows the current multiplier as the boot value before the round starts.
            screen.bootValueText.setText("" + screen.gameState.multiplier);

            screen.startNewRound();
        }
        if (msg.what == 2020) {
            // enabled ends up true only when arg1 is 1001; isMuted is set to true in every case.
            screen.gameState.enabled = false;
            screen.gameState.isMuted = true;

            if (msg.arg1 == 1001) {
                screen.gameState.enabled = true;
            }
            Message msg2 = new Message();
            // Code 6018 is the one DashBoardMessageHandler uses to reset totalWinnings and check
            // the rate-us counter; it is dropped when DashBoard.uiHandler is null.
            msg2.what = 6018;
            if (DashBoard.uiHandler != null) {
                DashBoard.uiHandler.sendMessage(msg2);
            }

            // The timer is cancelled and nulled before the resources are released and the screen
            // finishes, so no countdown keeps running after this point.
            if (screen.countdownTimer != null) {
                screen.countdownTimer.cancel();
                screen.countdownTimer = null;
            }
            PlayingScreen.releaseResources(screen);
            screen.finish();
            screen.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
        }
        return false;
    }
}
