/*
 * Gives Store its in-app billing binder and starts the product lookup. On connection the binder
 * goes into store.billingService, and the lower-cased sku ids are sent to store.loadSkuDetails in
 * a bundle under ITEM_ID_LIST. On disconnection billingService becomes null, so code that uses it
 * has to expect null.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.torbenia.capsa.Store;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

/** ServiceConnection for in-app billing service */
public class StoreServiceConnection implements ServiceConnection {
    public final Store store;

    public StoreServiceConnection(Store store) {
        this.store = store;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        store.billingService = IInAppBillingService.Stub.asInterface(service);
        System.out.println("SKU onServiceConnected");

        ArrayList<String> skuList = new ArrayList<>();
        // The loop stops at length - 1, so the last id is not included; with four ids, indices 0
        // to 2 are queried.
        for (int i = 0; i < store.skuIds.length - 1; i++) {
            skuList.add(store.skuIds[i].toLowerCase());
        }

        Bundle querySku = new Bundle();
        querySku.putStringArrayList("ITEM_ID_LIST", skuList);
        store.loadSkuDetails(querySku);
        System.out.println("SKU onServiceConnected1111");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        System.out.println("SKU onServiceDisconnected");
        store.billingService = null;
    }
}
