/*
 * Checks the main menu activity under Robolectric: the screen each control starts, the share
 * chooser, the exit dialog, the chip balance update from message 7777, stats upload into the local
 * User table, and what opens by itself on a first run or a new day. menu() sets the preferences so
 * that nothing starts on creation, which lets each click's started intent be read alone.
 */
package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.game.DatabaseHelper;
import app.game.GameState;

import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    /** The menu as it opens on a later day with today's bonus collected: nothing opens on its own. */
    private DashBoard menu() {
        // isFirstTime false and a collect day equal to today's dayOfYear are the values that keep
        // How To Play and the daily bonus from starting on creation.
        PreferenceManager.preferences.edit().putBoolean("isFirstTime", false).putBoolean("SetDBcollected", true)
                .putInt("DB_COLLECT_DAY", GameState.getInstance().dayOfYear).putInt("DB_DATE", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).commit();
        DashBoard board = Robolectric.buildActivity(DashBoard.class).setup().get();
        // Confirms the menu started nothing by itself, so the next intent read in a test comes
        // from a click.
        assertNull(shadowOf(board).getNextStartedActivity());
        return board;
    }

    private Intent click(DashBoard board, int id) {
        board.findViewById(id).performClick();
        return shadowOf(board).getNextStartedActivity();
    }

    @Test
    public void eachMenuControlOpensItsScreen() throws Exception {
        DashBoard board = menu();
        int[] ids = {R.id.chipStoreButton, R.id.play, R.id.daily_bonus, R.id.profile, R.id.setting, R.id.how_to_play};
        Class<?>[] screens = {Store.class, PlayOnTable.class, DailyBonus.class, Profile.class, Setting.class, HowToPlay.class};
        // ids and screens are parallel arrays: the control at index i must start screens[i].
        for (int i = 0; i < ids.length; i++)
            assertEquals(screens[i].getName(), click(board, ids[i]).getComponent().getClassName());
        // Profile is clicked again because getNextStartedActivity already consumed the intent from
        // the loop above.
        Intent profile = click(board, R.id.profile);
        assertTrue(profile.getBooleanExtra("MyProfile", false));
        assertFalse(profile.getBooleanExtra("FromWhere", true));
        assertFalse(click(board, R.id.how_to_play).getBooleanExtra("DATA", true));

        // share: the chooser lists the apps that take ACTION_SEND; picking one sends to it with request code 5
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Send");
        // Registers one activity that handles ACTION_SEND of text/plain, so the chooser holds a
        // single entry at index 0.
        shadowOf(board.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(board.getPackageManager()).addIntentFilterForActivity(mail, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        board.findViewById(R.id.share).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult sent = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(5, sent.requestCode);
        assertEquals("com.example.mail", sent.intent.getPackage());
    }

    @Test
    public void backShowsExitDialogAndYesFinishes() {
        DashBoard board = menu();
        // Back opens the exit dialog instead of finishing; button1 in that dialog finishes after
        // the looper runs.
        board.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing() && board.isExitDialogOpen);
        exit.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(board.isFinishing());
    }

    @Test
    public void dailyRewardMessageUpdatesChipBalance() {
        // Runs AsyncTask work inline on the calling thread, so the balance refresh is done by the
        // time the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DashBoard board = menu();
        PreferenceManager.setChips(123456);
        DashBoard.messageHandler.sendMessage(DashBoard.messageHandler.obtainMessage(7777, 500, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The stored 123456 is shown with grouping separators, as "123,456".
        assertEquals("123,456", board.chipStoreButton.getText().toString());
        assertEquals("You Have Collect 500 Chips. Come Back Tomorrow For More..!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
    }

    @Test
    public void uploadStatsStoresTheRecordFindUserReturns() {
        menu();
        PreferenceManager.preferences.edit().putString("DEVICE_ID", "dev-1").putLong("BiggestWin", 900L).commit();
        PreferenceManager.setUserName("Ann");
        PreferenceManager.setChips(5000);
        // Uploading twice under the same DEVICE_ID must leave one row holding the later balance,
        // 7000, not a second row.
        DashBoard.uploadStats();
        PreferenceManager.setChips(7000);
        DashBoard.uploadStats();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        HashMap<String, String> user = db.findUser("dev-1");
        assertEquals("Ann", user.get("name"));
        assertEquals("7000", user.get("chips"));
        assertEquals("900", user.get("big_won"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "User"));
    }

    @Test
    public void dailyBonusOpensOnceADay() {
        // A collect day other than today's, with the first run already done, makes the menu start
        // the daily bonus screen on creation.
        PreferenceManager.preferences.edit().putBoolean("isFirstTime", false).putInt("DB_COLLECT_DAY", 1).commit();
        DashBoard board = Robolectric.buildActivity(DashBoard.class).setup().get();
        assertEquals(DailyBonus.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        // menu() writes the collect day the way DailyBonus stores it, and its own assertion checks
        // that nothing starts.
        menu(); // today's collected as DailyBonus stores it: the menu opens nothing
    }

    @Test
    public void firstRunOpensHowToPlayThenShowsTheTooltip() {
        // No preferences are set, so this creation counts as the first run.
        DashBoard board = Robolectric.buildActivity(DashBoard.class).setup().get();
        List<String> opened = new ArrayList<>();
        // Reads every intent started on creation, because more than one may start and
        // getNextStartedActivity returns one per call.
        for (Intent i; (i = shadowOf(board).getNextStartedActivity()) != null; )
            opened.add(i.getComponent().getClassName());
        assertTrue(opened.contains(HowToPlay.class.getName()));
        // Sends 23395 on uiHandler, the message HowToPlayTest shows the help screen sending on
        // close during a first run.
        DashBoard.uiHandler.sendEmptyMessage(23395);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(View.VISIBLE, board.tooltipText.getVisibility());
        assertFalse(PreferenceManager.preferences.getBoolean("isFirstTime", true));
    }

    @Test
    public void adClosedAtRoundEndOpensTheScoreSheet() {
        menu();
        List<Integer> sent = new ArrayList<>();
        // Records the message codes sent to PlayingScreen's handler.
        PlayingScreen.handler = new Handler(Looper.getMainLooper(), msg -> sent.add(msg.what));
        assertTrue(DashBoard.bridge.isLoaded());
        // Showing the ad under "startwinner" must lead to exactly one message, 3055; afterwards
        // the bridge must report loaded again, so another ad is ready.
        DashBoard.bridge.showAd("startwinner");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(3055), sent);
        assertTrue(DashBoard.bridge.isLoaded());
    }
}
