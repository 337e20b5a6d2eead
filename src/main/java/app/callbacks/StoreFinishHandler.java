/*
 * Handler callback that closes the store when message 2009 arrives. It releases the billing helper
 * first, then finishes the activity with a slide transition.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import com.torbenia.capsa.R;
import com.torbenia.capsa.Store;

public class StoreFinishHandler implements Handler.Callback {

    public final Store store;

    public StoreFinishHandler(Store store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The isFinishing check means release and finish run only once, even if 2009 arrives again
        // while the store is closing.
        if (msg.what == 2009 && !store.isFinishing()) {
            store.billingHelper.release();
            store.finish();
            store.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
        }
        // Returning false lets the Handler's own handleMessage run as well, including for message
        // 2009.
        return false;
    }
}
