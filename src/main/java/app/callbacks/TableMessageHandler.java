/*
 * Handler callback that accepts a table but keeps no reference to it. Because it returns false,
 * the Handler's own handleMessage receives each message.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import com.torbenia.capsa.PlayOnTable;

public class TableMessageHandler implements Handler.Callback {

    public TableMessageHandler(PlayOnTable table) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // no message is handled here
        return false;
    }
}
