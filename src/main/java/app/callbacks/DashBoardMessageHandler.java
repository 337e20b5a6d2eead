/*
 * Dispatches DashBoard's UI messages by their what code. The codes cover the daily reward notice,
 * storing a server JSON profile in preferences and reopening DashBoard, opening the player's own
 * Profile, chip label refreshes, out-of-chips dialogs, settling state on code 6018, exit, and a
 * first-run tooltip. State is shared through PreferenceManager's static preferences, the board's
 * gameState and the static DashBoard.uiHandler. Codes not listed are ignored, and false is
 * returned for every message, so the Handler's own handleMessage also sees it.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.torbenia.capsa.DashBoard;
import com.torbenia.capsa.Profile;
import com.torbenia.capsa.R;
import com.utils.PreferenceManager;

import app.game.DebugLog;

import org.json.JSONObject;

/** Message handler for DashBoard */
public class DashBoardMessageHandler implements Handler.Callback {
    public final DashBoard board;

    public DashBoardMessageHandler(DashBoard board) {
        this.board = board;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7777:
                // Starts the board's inner ChipsUpdateTask with no arguments before the notice is
                // shown; the amount in the notice comes only from arg1.
                board.new ChipsUpdateTask().execute(new String[0]);
                // arg1 is an int widened to long; for example, arg1 = 500 gives "You Have Collect
                // 500 Chips. ...".
                long chips = msg.arg1;
                // Only the presence of obj is checked: any non-null value also brings up the
                // rate-us prompt.
                if (msg.obj != null)
                    DashBoard.showRateUsFor(board);
                DashBoard.showMessageFrom(board, false, "You Have Collect " + chips + " Chips. Come Back Tomorrow For More..!", "Daily Reward");
                break;

            case 1022:
                try {
                    // obj must be non-null and its text must be JSON; a null obj or a parse error
                    // ends in the catch below.
                    JSONObject obj = new JSONObject(msg.obj.toString());

                    // only continue when the response has no error
                    if (!obj.getBoolean("err")) {
                        JSONObject data = obj.getJSONObject("data");

                        // set name
                        PreferenceManager.setUserName(data.getString("un"));

                        // get id
                        String id = data.getString("_id");
                        // The id is written straight to the shared preferences under key ID with
                        // an asynchronous apply.
                        PreferenceManager.preferences.edit().putString("ID", id).apply();

                        // set chips
                        PreferenceManager.setChips(data.getLong("chips"));

                        // vtr is optional, and when it is absent gameState.count keeps its old
                        // value. The other keys are read with getters that throw when a key is
                        // missing, so a missing key stops the remaining steps but keeps the values
                        // already saved.
                        if(data.has("vtr"))
                            board.gameState.count = data.getInt("vtr");

                        // set vibration
                        if (data.getInt("vi") == 1) {
                            PreferenceManager.setVibrate(true);
                        } else {
                            PreferenceManager.setVibrate(false);
                        }
                        // set sound
                        if (data.getInt("su") == 1) {
                            PreferenceManager.setSound(true);
                        } else {
                            PreferenceManager.setSound(false);
                        }
                        // set push notification
                        if (data.getInt("noti") == 1) {
                            PreferenceManager.setPushNotification(true);
                        } else {
                            PreferenceManager.setPushNotification(false);
                        }
                        // go to dashboard
                        DebugLog.logVerbose("_D_LOADER : 831");
                        // A new DashBoard is started only after every preference above was
                        // written; the current board is not finished here.
                        Intent i = new Intent(board.getApplicationContext(), DashBoard.class);
                        board.startActivity(i);
                        board.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1023:
                DebugLog.logVerbose("_D_LOADER : 857");
                // Opens Profile with the raw obj text as DATA and MyProfile true. obj must be
                // non-null here, because this case has no try block.
                Intent intent = new Intent(board.getApplicationContext(), Profile.class);
                intent.putExtra("DATA", msg.obj.toString());
                intent.putExtra("MyProfile", true);
                intent.putExtra("FromWhere", false);
                board.startActivity(intent);
                board.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                break;

            case 1053:
                // Refreshes the chip store button from the stored chip count, formatted by
                // PreferenceManager.
                board.chipStoreButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
                break;

            case 2009:
                // Only arg1 == 2 shows the dialog. runOnUiThread runs the Runnable at once when
                // already on the UI thread and posts it otherwise.
                if (msg.arg1 == 2) {
                    board.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DashBoard.showOutOfChipsFor(board);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;

            case 3051:
                try {
                    // Shows the same dialog as 2009, but with no arg1 check and called directly on
                    // this Handler's thread.
                    DashBoard.showOutOfChipsFor(board);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6018:
                try {
                    // difference = chipCount - (stored chips - totalWinnings). For example,
                    // chipCount 1000, stored 1300 and winnings 200 give 1000 - 1100 = -100. The
                    // value is only printed, and totalWinnings is reset to 0 right after.
                    long difference = board.gameState.chipCount - (PreferenceManager.getChips() - board.gameState.totalWinnings);
                    board.gameState.totalWinnings = 0;
                    System.out.println("Difference::::" + difference);
                    // The prompt needs the RateUsExit counter to be exactly 4 and the user not yet
                    // rated; the counter is reset to 0 before showRateUs, and values above 4 never
                    // match.
                    if(PreferenceManager.preferences.getInt("RateUsExit", 0) == 4 && !PreferenceManager.isRateUs()){
                        PreferenceManager.preferences.edit().putInt("RateUsExit", 0).apply();
                        board.showRateUs();
                    }

                    if(board.isOnline() && !PreferenceManager.isRemoveAdPurchased()) {
                        PreferenceManager.getRestoreBtnClicked();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2316:
                // Finishes the board only while its exit dialog is flagged open; otherwise the
                // message has no effect.
                if (board.isExitDialogOpen) {
                    board.finish();
                }
                break;

            case 23395:
                // Creates the static uiHandler on demand; new Handler() binds to the calling
                // thread's looper.
                if (DashBoard.uiHandler == null)
                    DashBoard.uiHandler = new Handler();
                // isFirstTime is cleared with a synchronous commit, so HowToPlayClickListener,
                // which sends 23395 only while the flag is true, stops sending it.
                PreferenceManager.preferences.edit().putBoolean("isFirstTime", false).commit();
                DashBoard.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        board.tooltipText.setVisibility(View.VISIBLE);
                        // After 200 ms the tooltip appears and bobs down by 20 design units scaled
                        // through gameState, reversing every 800 ms without end.
                        final TranslateAnimation anim = new TranslateAnimation(0, 0, 0, board.gameState.scaleDesignHeight(20));
                        anim.setDuration(800);
                        anim.setRepeatCount(Animation.INFINITE);
                        anim.setRepeatMode(Animation.REVERSE);
                        board.tooltipText.startAnimation(anim);

                        if (DashBoard.uiHandler == null)
                            DashBoard.uiHandler = new Handler();
                        // A second post 5000 ms later stops the bob and hides the tooltip, but
                        // only if an animation is still attached to it.
                        DashBoard.uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (board.tooltipText.getAnimation() != null) {
                                    board.tooltipText.clearAnimation();
                                    board.tooltipText.setVisibility(View.GONE);
                                }
                            }
                        }, 5000);
                    }
                }, 200);
                break;
        }
        return false;
    }
}
