/*
 * Connects DashBoard to the in-app billing service through the ServiceConnection callbacks, which
 * Android delivers on the main thread. Connecting stores the binder in board.billingService, and
 * disconnecting resets that field to null. Code that reads billingService therefore has to handle
 * null both before the first connection and after a disconnect.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.torbenia.capsa.DashBoard;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

/** ServiceConnection for in-app billing service */
public class DashBoardServiceConnection implements ServiceConnection {
    public final DashBoard board;

    public DashBoardServiceConnection(DashBoard board) {
        this.board = board;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Keeps the billing binder in billingService until the service disconnects.
        board.billingService = IInAppBillingService.Stub.asInterface(service);
        ArrayList<String> skuList = new ArrayList<>();
        for (int i = 0; i < board.inAppSkus.length; i++) {
            skuList.add(board.inAppSkus[i].toLowerCase());
        }
        Bundle querySku = new Bundle();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        board.billingService = null;
    }
}
