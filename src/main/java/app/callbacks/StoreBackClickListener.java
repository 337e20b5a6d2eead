/*
 * Back button handler for the store: it plays the click sound, then closes the store screen with
 * the same slide transition used when leaving the game screen.
 */
package app.callbacks;

import android.view.View;

import com.torbenia.capsa.R;
import com.torbenia.capsa.Store;

public class StoreBackClickListener implements View.OnClickListener {

    public final Store store;

    public StoreBackClickListener(Store store) {
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        store.soundManager.playButtonClick();
        store.finish();
        store.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}
