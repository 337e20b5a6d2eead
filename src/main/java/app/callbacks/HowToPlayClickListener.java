/*
 * Closes the HowToPlay screen after playing the given animation on the tapped view and a click
 * sound. On a first run it also posts code 23395 to the static DashBoard.uiHandler, the code
 * DashBoardMessageHandler answers with its tooltip animation.
 */
package app.callbacks;

import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.torbenia.capsa.DashBoard;
import com.torbenia.capsa.HowToPlay;
import com.torbenia.capsa.R;
import com.utils.PreferenceManager;

/** Click listener for close button on HowToPlay screen */
public class HowToPlayClickListener implements View.OnClickListener {
    public final HowToPlay screen;
    public final AlphaAnimation animation;

    public HowToPlayClickListener(HowToPlay screen, AlphaAnimation animation) {
        this.screen = screen;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(animation);
        screen.soundManager.playButtonClick();

        // isFirstTime reads as true when it is absent. When uiHandler is null the message is
        // dropped, but the screen still closes.
        if (PreferenceManager.preferences.getBoolean("isFirstTime", true)) {
            Message msg = new Message();
            msg.what = 23395;
            if (DashBoard.uiHandler != null) {
                DashBoard.uiHandler.sendMessage(msg);
            }
        }

        screen.finish();
        screen.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}
