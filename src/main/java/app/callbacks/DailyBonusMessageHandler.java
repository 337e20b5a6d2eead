/*
 * Reacts to message code 99999 by scheduling the bonus's double collection 50 ms later on
 * DailyBonus's shared static delayHandler, and ignores every other code. Returning false lets the
 * Handler's own handleMessage still run.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import com.torbenia.capsa.DailyBonus;

/** Message handler for DailyBonus to trigger collection after a short delay */
public class DailyBonusMessageHandler implements Handler.Callback {
    public final DailyBonus bonus;

    public DailyBonusMessageHandler(DailyBonus bonus) {
        this.bonus = bonus;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 99999) {
            DailyBonus.delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bonus.collectDoubleBonus();
                }
            }, 50);
        }
        return false;
    }
}
