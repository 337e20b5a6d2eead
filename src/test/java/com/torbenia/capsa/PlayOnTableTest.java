/*
 * Checks the table picker: opening it with a set chip balance and tapping the select view in one
 * grid cell either starts the game at that table's stake or shows the Out Of Chips dialog, whose
 * first button opens the store.
 */
package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import app.game.GameState;
import com.utils.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayOnTableTest {

    private PlayOnTable openWithChips(long chips) {
        PreferenceManager.setChips(chips);
        PlayOnTable table = Robolectric.buildActivity(PlayOnTable.class).setup().get();
        // Lets 2 s of main-looper time pass after setup before any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return table;
    }

    private void tapTable(PlayOnTable table, int position) {
        GridView grid = table.findViewById(R.id.table_list);
        // Takes the cell by its position among the grid's current children, so it must already be
        // laid out by setup.
        grid.getChildAt(position).findViewById(R.id.select).performClick();
    }

    @Test
    public void tableWithEnoughChipsStartsTheGameAtItsStake() {
        PlayOnTable table = openWithChips(7000);
        GridView grid = table.findViewById(R.id.table_list);
        // Position 1 is the table with stake 10.
        assertEquals("10", ((TextView) grid.getChildAt(1).findViewById(R.id.initialBootValue)).getText().toString());

        tapTable(table, 1);

        Intent next = shadowOf(table).getNextStartedActivity();
        assertEquals(PlayingScreen.class.getName(), next.getComponent().getClassName());
        // Picking the stake-10 table sets the multiplier, table name and stored boot value to 10,
        // starts PlayingScreen and finishes the picker.
        assertEquals(10L, GameState.getInstance().multiplier);
        assertEquals("10", GameState.getInstance().tableName);
        assertEquals(10L, PreferenceManager.getBootValue());
        assertTrue(table.isFinishing());
    }

    @Test
    public void tableBeyondTheChipsOffersTheStore() {
        // 4000 chips is not enough for the stake-10 table that 7000 chips could join above.
        PlayOnTable table = openWithChips(4000);
        tapTable(table, 1);

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Out Of Chips", ((TextView) alert.findViewById(R.id.txt_title)).getText().toString());
        // button1 of the Out Of Chips dialog starts the store.
        alert.findViewById(R.id.button1).performClick();
        assertEquals(Store.class.getName(), shadowOf(table).getNextStartedActivity().getComponent().getClassName());
    }
}
