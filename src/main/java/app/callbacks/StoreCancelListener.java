/*
 * Plays the store's click sound and then closes the held dialog by calling dismiss() on it
 * directly, unlike StoreConfirmListener, which goes through PreferenceManager.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.torbenia.capsa.Store;

/** Click listener that closes the given store dialog */
public class StoreCancelListener implements View.OnClickListener {
    public final Store store;
    public final Dialog dialog;

    public StoreCancelListener(Store store, Dialog dialog) {
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        store.soundManager.playButtonClick();
        dialog.dismiss();
    }
}
