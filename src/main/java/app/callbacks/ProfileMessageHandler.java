/*
 * Handles Profile's Handler messages: 1053 refreshes the chip total, 2908 reloads the avatar from
 * the stored profile picture, and 2009 closes the screen. Closing clears the static
 * Profile.uiHandler and sets it to null, so code that posts to it elsewhere has to check for null.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.torbenia.capsa.Profile;
import com.torbenia.capsa.R;
import com.utils.PreferenceManager;

/** Message handler for Profile */
public class ProfileMessageHandler implements Handler.Callback {
    public final Profile profile;

    public ProfileMessageHandler(Profile profile) {
        this.profile = profile;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1053:
                profile.totalCoinsText.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
                break;

            case 2009:
                if (Profile.uiHandler != null) {
                    // removeCallbacksAndMessages(null) drops every queued message and Runnable,
                    // delayed ones included, before the activity finishes.
                    Profile.uiHandler.removeCallbacksAndMessages(null);
                }
                Profile.uiHandler = null;
                profile.finish();
                profile.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                break;

            case 2908:
                profile.userImage.setImageResource(PreferenceManager.getProfilePic());
                break;
        }
        return false;
    }
}
