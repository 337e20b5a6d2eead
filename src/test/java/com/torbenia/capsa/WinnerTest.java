package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.GameState;
import com.utils.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WinnerTest {

    private final List<Message> sent = new ArrayList<>();

    @Before
    public void listen() {
        PlayingScreen.handler = new Handler(Looper.getMainLooper(), msg -> sent.add(Message.obtain(msg)));
        GameState.getInstance().multiplier = 5L;
        GameState.getInstance().isDirty = false;
    }

    @After
    public void stopListening() {
        PlayingScreen.handler = null;
    }

    private static JSONObject seat(String name, int si, int pp, long point, long chips, String... cards) throws Exception {
        JSONObject seat = new JSONObject();
        seat.put("pp", pp);
        seat.put("un", name);
        seat.put("si", si);
        seat.put("point", point);
        seat.put("chips", chips);
        seat.put("cards", new JSONArray(cards));
        seat.put("cardsequence", new JSONArray(cards));
        return seat;
    }

    /** The Intent as PlayingScreen.openScoreScreen builds it, after a round the player won. */
    private Winner openScoreSheet() throws Exception {
        JSONObject boot = new JSONObject();
        boot.put("bootvalue", GameState.getInstance().multiplier);
        JSONObject data = new JSONObject();
        data.put("boot", boot);
        JSONObject json = new JSONObject();
        json.put("data", data);
        JSONObject winner = seat("You", 0, 0, 0, 0);
        winner.put("totalP", 6);
        winner.put("totalC", 30);
        JSONArray users = new JSONArray();
        users.put(winner);
        users.put(seat("Olivia", 3, 0, 1, 5, "S-14"));
        users.put(seat("Gloria", 2, 1, 2, 10, "F-2", "K-3"));
        users.put(seat("Marie", 1, 2, 3, 15, "L-4", "L-5", "S-13"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Winner.class);
        intent.putExtra("jobj", String.valueOf(json));
        intent.putExtra("usernew", users.toString());
        intent.putExtra("IsFromWiFi", false);
        intent.putExtra("IsRoundEnd", false);
        Winner screen = Robolectric.buildActivity(Winner.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    private static String text(Winner w, int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    @Test
    public void scoreSheetShowsTheFourSeats() throws Exception {
        Winner w = openScoreSheet();
        assertEquals("You", text(w, R.id.user4_name));
        assertEquals("+30", text(w, R.id.user4_chips));
        assertEquals("Olivia", text(w, R.id.user3_name));
        assertEquals("-5", text(w, R.id.user3_chips));
        assertEquals("Gloria", text(w, R.id.user2_name));
        assertEquals(R.drawable.u2, shadowOf(w.findViewById(R.id.user2_pic).getBackground()).getCreatedFromResId());
        assertEquals("Marie", text(w, R.id.user1_name));
        assertEquals("-3", text(w, R.id.user1_point));
        assertEquals(1, ((LinearLayout) w.findViewById(R.id.user3_cards)).getChildCount());
        assertEquals(3, ((LinearLayout) w.findViewById(R.id.user1_cards)).getChildCount());
        assertEquals("Boot Amount :- 5", text(w, R.id.txt_bootValue));
    }

    @Test
    public void nextRoundWithEnoughChipsGoesOn() throws Exception {
        PreferenceManager.setChips(3250);
        Winner w = openScoreSheet();
        w.findViewById(R.id.button_start_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals(3001, sent.get(0).what);
        assertTrue(w.isFinishing());
    }

    @Test
    public void nextRoundWithoutEnoughChipsLeaves() throws Exception {
        PreferenceManager.setChips(3249);
        Winner w = openScoreSheet();
        w.findViewById(R.id.button_start_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2020, sent.get(0).what);
        assertEquals(1001, sent.get(0).arg1);
        assertTrue(w.isFinishing());
    }

    @Test
    public void leaveClosesTheGame() throws Exception {
        Winner w = openScoreSheet();
        w.findViewById(R.id.button_leave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2020, sent.get(0).what);
        assertTrue(w.isFinishing());
    }

    @Test
    public void rateUsAfterTheSecondWinAndOkRates() throws Exception {
        GameState.getInstance().isDirty = true;
        Winner w = openScoreSheet();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.button1).performClick();
        assertTrue(PreferenceManager.isRateUs());
        assertFalse(GameState.getInstance().isDirty);
        Intent store = shadowOf(w).getNextStartedActivity();
        assertEquals("market://details?id=com.torbenia.capsa", store.getData().toString());
    }
}
