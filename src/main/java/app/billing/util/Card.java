/*
 * Wraps a bound in-app billing service. startSetup binds it, and its connection callback fills the
 * service field that every later call reads, so the other calls need setup to have reported first.
 * Owned purchases and consumption run on new threads and post their results to a main-looper
 * handler, so both listeners run on the main thread. A purchase flow stores its request code and
 * listener, then starts the service's buy intent; it ends when the activity passes its result to
 * handleActivityResult. A purchase is kept or returned only after verifyPurchase accepts its
 * signature against the Base64 key.
 */
package app.billing.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * The app's in-app billing helper (billing API v3 through IInAppBillingService): setup, owned purchases,
 * purchase flow, consume. Every purchase must carry a signature that verifies against the app's public key.
 */
public class Card {
    public static final int BILLING_API = 3;
    public static final String ITEM_TYPE_INAPP = "inapp";
    // the helper's own result codes
    public static final int REMOTE_EXCEPTION = -1001, BAD_RESPONSE = -1002, VERIFICATION_FAILED = -1003,
            SEND_INTENT_FAILED = -1004, USER_CANCELLED = -1005, UNKNOWN_PURCHASE_RESPONSE = -1006;

    /**
     * Called once setup has an answer, either from the connection callback or directly from
     * startSetup when the bind fails.
     */
    public interface SetupFinishedListener {
        void onIabSetupFinished(BillingResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    /**
     * Gets a Purchase only on success; every failure path passes null.
     */
    public interface PurchaseFinishedListener {
        void onIabPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface ConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    public Context context;
    public final String signatureBase64;
    public boolean debugLogging;
    /**
     * Null until the connection callback sets it, and null again after a disconnect or release;
     * every remote call goes through it.
     */
    public IInAppBillingService service;
    public ServiceConnection serviceConnection;
    /**
     * Together with purchaseListener, this marks the pending purchase flow: both are set just
     * before the buy intent starts, and handleActivityResult matches and clears them.
     */
    public int requestCode;
    public PurchaseFinishedListener purchaseListener;
    /**
     * Bound to the main looper, so results computed on worker threads reach listeners on the main
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Card(Context context, String base64PublicKey) {
        // The application context ties the binding, and the unbind in release, to the app rather
        // than to the calling screen.
        this.context = context.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    void log(String msg) {
        if (debugLogging) {
            Log.d("Card", msg);
        }
    }

    /** Binds the billing service and asks whether it supports in-app items on API v3. */
    public void startSetup(final SetupFinishedListener listener) {
        // Kept in a field so release can unbind this same connection object.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                int response;
                try {
                    // The answer is the service's response code, and 0 makes isSuccess true. A
                    // failed IPC becomes REMOTE_EXCEPTION, so the listener sees the message "Setup
                    // (response: -1001)".
                    response = service.isBillingSupported(BILLING_API, context.getPackageName(), ITEM_TYPE_INAPP);
                } catch (RemoteException e) {
                    response = REMOTE_EXCEPTION;
                }
                log("Setup: " + response);
                listener.onIabSetupFinished(new BillingResult(response, "Setup"));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the binder is dropped; the connection stays bound, so a reconnect runs
                // onServiceConnected again and reports setup to the listener a second time.
                service = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // When bindService returns false no callback will ever come, so the listener is told here,
        // before startSetup returns; the non-zero code makes the result a failure.
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new BillingResult(3, "Billing service unavailable on device"));
        }
    }

    /** Reads the owned purchases on a worker thread; the listener runs on the main thread. Store's prices come through its own connection, so no SKU details are read here. */
    public void queryInventoryAsync(boolean querySkuDetails, final QueryInventoryFinishedListener listener) {
        // A new thread per call, since getPurchases is a blocking IPC; inventory and result are
        // final so the posted runnable can hand them over.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                final BillingResult result = queryPurchases(inventory);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQueryInventoryFinished(result, inventory);
                    }
                });
            }
        }).start();
    }

    /**
     * Pages through owned purchases: the first request sends a null continuation token, and each
     * later one sends the token the previous page returned. The loop stops when the token is null
     * or empty.
     */
    BillingResult queryPurchases(Inventory inventory) {
        boolean verificationFailed = false;
        String continuationToken = null;
        try {
            do {
                Bundle owned = service.getPurchases(BILLING_API, context.getPackageName(), ITEM_TYPE_INAPP, continuationToken);
                int response = owned.getInt("RESPONSE_CODE");
                // A non-zero code ends the query at once; purchases already added from earlier
                // pages stay in the inventory the listener receives.
                if (response != 0) {
                    return new BillingResult(response, "Error refreshing inventory");
                }
                ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // The two lists are parallel: signature i belongs to purchase data i.
                for (int i = 0; i < data.size(); i++) {
                    if (verifyPurchase(data.get(i), signatures.get(i))) {
                        Purchase purchase = new Purchase(data.get(i), signatures.get(i));
                        // Keyed by SKU, so a later purchase of the same SKU replaces an earlier
                        // one.
                        inventory.purchaseMap.put(purchase.sku, purchase);
                    } else {
                        log("Purchase signature verification FAILED, not adding " + data.get(i));
                        // A bad signature skips only that purchase. The flag makes the final
                        // result VERIFICATION_FAILED while the verified purchases remain in the
                        // inventory.
                        verificationFailed = true;
                    }
                }
                continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (!TextUtils.isEmpty(continuationToken));
        } catch (RemoteException e) {
            return new BillingResult(REMOTE_EXCEPTION, "Remote exception while refreshing inventory");
        } catch (JSONException e) {
            return new BillingResult(BAD_RESPONSE, "Error parsing JSON response while refreshing inventory");
        }
        return verificationFailed ? new BillingResult(VERIFICATION_FAILED, "Error refreshing inventory")
                : new BillingResult(0, "Inventory refresh successful");
    }

    /** Asks the service for the buy intent of the SKU and starts it; the answer comes back through handleActivityResult. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener) {
        try {
            // The empty last argument is the developer payload; the response code is checked
            // before BUY_INTENT is read.
            Bundle buy = service.getBuyIntent(BILLING_API, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            int response = buy.getInt("RESPONSE_CODE");
            if (response != 0) {
                log("Unable to buy " + sku + ": " + response);
                listener.onIabPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buy.getParcelable("BUY_INTENT");
            // Stored only once a buy intent exists, so an early failure leaves any earlier pending
            // flow in place.
            this.requestCode = requestCode;
            purchaseListener = listener;
            // The result arrives in the activity's onActivityResult under this request code; the
            // activity must pass it to handleActivityResult for the listener to run.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            listener.onIabPurchaseFinished(new BillingResult(SEND_INTENT_FAILED, "Failed to send intent"), null);
        } catch (RemoteException e) {
            listener.onIabPurchaseFinished(new BillingResult(REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
        }
    }

    /** Ends the purchase flow: true when the result belonged to it. A purchase counts only when its signature verifies. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // False tells the caller the result is not this helper's, e.g. a different request code,
        // or a second result after the flow was already answered.
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        PurchaseFinishedListener listener = purchaseListener;
        // Cleared before any callback, so each flow answers at most once, and a listener that
        // starts a new flow inside its callback keeps the new listener.
        purchaseListener = null;
        if (data == null) {
            listener.onIabPurchaseFinished(new BillingResult(BAD_RESPONSE, "Null data in purchase result"), null);
            return true;
        }
        // A missing RESPONSE_CODE extra reads as 0.
        int response = data.getIntExtra("RESPONSE_CODE", 0);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (resultCode == Activity.RESULT_OK && response == 0) {
            if (!verifyPurchase(purchaseData, dataSignature)) {
                listener.onIabPurchaseFinished(new BillingResult(VERIFICATION_FAILED, "Signature verification failed"), null);
                return true;
            }
            Purchase purchase;
            try {
                purchase = new Purchase(purchaseData, dataSignature);
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new BillingResult(BAD_RESPONSE, "Failed to parse purchase data"), null);
                return true;
            }
            listener.onIabPurchaseFinished(new BillingResult(0, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new BillingResult(USER_CANCELLED, "User canceled"), null);
        } else {
            // A non-zero service code passes through unchanged. A zero code with a result that is
            // neither OK nor cancelled becomes UNKNOWN_PURCHASE_RESPONSE (-1006), so this branch
            // never yields success.
            listener.onIabPurchaseFinished(new BillingResult(response != 0 ? response : UNKNOWN_PURCHASE_RESPONSE, "Problem purchasing item"), null);
        }
        return true;
    }

    /** Consumes the purchase on a worker thread; the listener runs on the main thread. */
    public void consumeAsync(final Purchase purchase, final ConsumeFinishedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int response;
                try {
                    response = service.consumePurchase(BILLING_API, context.getPackageName(), purchase.token);
                } catch (RemoteException e) {
                    response = REMOTE_EXCEPTION;
                }
                // The service's code is passed on whatever it is; for SKU gold, success reads
                // "Consuming gold (response: 0)".
                final BillingResult result = new BillingResult(response, "Consuming " + purchase.sku);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsumeFinished(purchase, result);
                    }
                });
            }
        }).start();
    }

    /** SHA1withRSA check of the signed purchase JSON against the Base64 X.509 public key this helper was given. */
    public boolean verifyPurchase(String signedData, String signature) {
        // Null or empty data, key or signature returns false before any check, so such a purchase
        // is never kept.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is decoded and rebuilt on every call; the stored Base64 must decode to an
            // X.509-encoded RSA public key.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(signatureBase64, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            log("Signature check failed: " + e);
            return false;
        }
    }

    /** Unbinds the billing service. */
    public void release() {
        // Unbinds only when setup created a connection; clearing the field makes a second release
        // skip the unbind.
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        serviceConnection = null;
        service = null;
        purchaseListener = null;
    }
}
