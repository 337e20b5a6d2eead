/*
 * Screen that lets the user pick one of ten avatar pictures or close without choosing. onCreate
 * looks up each avatar and mark view by index and shows the mark of the saved pick. onClick saves
 * the chosen index and drawable to PreferenceManager.preferences, tells Profile's handler if one
 * exists, and closes with a slide animation. Index i links avatarDrawables, avatarViews and
 * markViews.
 */
package com.torbenia.capsa;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.trace.CardTrace;
import app.game.FontHolder;

import com.utils.PreferenceManager;

public class Avatar extends Activity implements View.OnClickListener {
    public ImageView closeButton;
    /**
     * The position in this array is the avatar index that is saved as "pick", so the order must
     * match the image_0 to image_9 views.
     */
    public final int[] avatarDrawables = {
            R.drawable.menew, R.drawable.me, R.drawable.me8, R.drawable.me1, R.drawable.me2,
            R.drawable.me3, R.drawable.me4, R.drawable.me5, R.drawable.me6, R.drawable.me7
    };
    public ImageView[] avatarViews;
    public ImageView[] markViews;

    /**
     * Both arrays are sized 10 to match avatarDrawables; onCreate fills them, so onClick must not
     * run before it.
     */
    public Avatar() {
        markViews = new ImageView[10];
        avatarViews = new ImageView[10];
    }

    @Override
    @TargetApi(16)
    public void onClick(View view) {
        Message msg;
        int i = 0;
        // Compares the clicked view with each avatar in turn; once i passes the last index it
        // checks the close button and leaves the loop.
        do {
            if (i < avatarViews.length) {
                // A picked avatar becomes the profile picture and the profile screen is notified
                if (view == avatarViews[i]) {
                    markViews[i].setVisibility(View.VISIBLE);
                    // The index stored here is what onCreate later reads back to choose which mark
                    // to show.
                    PreferenceManager.preferences.edit().putInt("pick", i).apply();
                    PreferenceManager.preferences.edit().putBoolean("avatarPic", true).apply();
                    PreferenceManager.preferences.edit().putString("USER_PICTURE", "").apply();
                    PreferenceManager.preferences.edit().putInt("profilepic", avatarDrawables[i]).apply();
                    if (Profile.uiHandler != null) {
                        msg = new Message();
                        // Profile's handler must check for this same what value to react to the
                        // change.
                        msg.what = 2908;
                        Profile.uiHandler.sendMessage(msg);
                    }
                    finish();
                    overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                }
            } else {
                if (view == closeButton) {
                    finish();
                    overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                }
                break;
            }
            i++;
        } while (true);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.avatar);
        ((TextView) findViewById(R.id.text_title)).setTypeface(FontHolder.typeface, Typeface.BOLD);
        closeButton = findViewById(R.id.image_close);
        closeButton.setOnClickListener(this);
        for (int i = 0; i < avatarViews.length; i++) {
            // View ids are found at runtime by name, built from a prefix and the index, so layout
            // ids that do not follow this pattern make findViewById return null.
            markViews[i] = findViewById(getResources().getIdentifier(CardTrace.concat("image_mark", i), "id", getPackageName()));
            avatarViews[i] = findViewById(getResources().getIdentifier(CardTrace.concat("image_", i), "id", getPackageName()));
            // Every mark starts hidden so that only the saved choice is shown below.
            markViews[i].setVisibility(View.GONE);
            avatarViews[i].setOnClickListener(this);
        }
        // Both reads have defaults, so on first launch with nothing saved, "avatarPic" reads true
        // and "pick" reads 0, and the first avatar's mark is shown.
        if (PreferenceManager.preferences.getBoolean("avatarPic", true)) {
            markViews[PreferenceManager.preferences.getInt("pick", 0)].setVisibility(View.VISIBLE);
        }
    }

}
