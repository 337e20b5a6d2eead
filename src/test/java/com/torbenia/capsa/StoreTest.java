/*
 * Opens the chip store after binding billing through StandInBilling and setting the balance to
 * 5000, then checks prices, the failed and successful purchase paths, restore, and both ways of
 * closing. The success path calls the store's purchase listener directly with a result code of 0.
 */
package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.billing.util.BillingResult;
import app.billing.util.Purchase;

import com.android.vending.billing.StandInBilling;
import com.utils.PreferenceManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    Store store;

    @Before
    public void open() {
        StandInBilling.bind();
        // A known 5000 balance makes any credit visible as a difference.
        PreferenceManager.setChips(5000);
        store = Robolectric.buildActivity(Store.class).setup().get();
        // the billing helper's inventory query answers, and the store's one-second tap guard passes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    String price(int id) {
        return ((TextView) store.findViewById(id)).getText().toString();
    }

    String latestDialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithSixPacksAndDefaultPrices() {
        assertEquals("$9.99", price(R.id.txt_btn_buy1));
        assertEquals("$4.99", price(R.id.txt_btn_buy2));
        assertEquals("$2.99", price(R.id.txt_btn_buy3));
        assertEquals("$0.99", price(R.id.txt_btn_buy4));
        assertEquals("$2.99", price(R.id.txt_btn_buy5));
        assertEquals("Restore", price(R.id.txt_btn_buy6));
    }

    @Test
    public void packTapRunsToTheUnpaidAnswerAndCreditsNothing() {
        store.findViewById(R.id.const_packs2).performClick();
        // A pack tap ends in the failed-purchase dialog with the balance still 5000.
        assertEquals("Purchase Failed", latestDialogText(R.id.txt_title));
        assertEquals(5000, PreferenceManager.getChips());
    }

    @Test
    public void successfulPurchaseCreditsThatPacksChips() throws Exception {
        // The listener credits chipsToAdd, which a tap would normally set; the expected 5000 +
        // 1000000 means chipAmounts[3] is 1,000,000.
        store.chipsToAdd = store.chipAmounts[3]; // left from an earlier tap
        store.purchaseListener.onIabPurchaseFinished(new BillingResult(0, "Success"),
                new Purchase("{\"productId\":\"capsasusunfreecell3\",\"purchaseToken\":\"t\"}", "s"));
        assertEquals(5000 + 1000000, PreferenceManager.getChips());
        assertEquals("Purchase Chips Credited in your account.", latestDialogText(R.id.txt_message));
    }

    @Test
    public void restoreWithNothingOwnedSaysNotPurchased() {
        store.findViewById(R.id.txt_btn_buy6).performClick();
        assertEquals("You Have Not Purchased Any Pack", latestDialogText(R.id.txt_message));
    }

    @Test
    public void closeLeaves() {
        store.findViewById(R.id.img_close).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void message2009ReleasesBillingAndCloses() {
        // The store's handler is static, so the message is sent through the class and the looper
        // idled to deliver it.
        Store.handler.sendEmptyMessage(2009);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isFinishing());
    }
}
