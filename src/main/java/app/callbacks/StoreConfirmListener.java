/*
 * Plays the store's click sound, then hands the held dialog to
 * PreferenceManager.dismissDialogSafely instead of calling dismiss() itself; the click does
 * nothing else, such as a purchase.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.torbenia.capsa.Store;
import com.utils.PreferenceManager;

/** Click listener that closes the given store dialog through PreferenceManager */
public class StoreConfirmListener implements View.OnClickListener {
    public final Store store;
    public final Dialog dialog;

    public StoreConfirmListener(Store store, Dialog dialog) {
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        store.soundManager.playButtonClick();
        PreferenceManager.dismissDialogSafely(dialog);
    }
}
