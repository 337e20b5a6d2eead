/*
 * Settings screen that shows and edits three on/off preferences (vibration, sound and push
 * notifications) and links out to a how-to-play screen and an email feedback chooser. onCreate
 * binds the views and seeds each checkbox, icon and label from PreferenceManager, and only then
 * registers this activity as the change listener. After that, onCheckedChanged writes each toggle
 * back to PreferenceManager and redraws the matching icon and label. onClick handles the three
 * image buttons behind a one-second debounce, and both the close button and Back finish with the
 * same slide-out transition.
 */
package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.BaseActivity;
import app.game.DebugLog;
import app.game.FontHolder;
import app.game.GameState;
import app.game.SoundManager;

import com.utils.PreferenceManager;

public class Setting extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public TextView titleText;
    @SuppressLint("StaticFieldLeak")
    public ImageView feedbackImage, helpImage;
    public ImageView closeImage;
    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds; onClick
     * compares against it to drop rapid repeats.
     */
    public long lastClickTime = 0;
    public TextView helpText, vibrateText, soundText, pushText, feedbackText;
    public CheckBox vibrateCheck, soundCheck, pushCheck;
    /**
     * Fades from full to half opacity; only the close button plays it, in onClick.
     */
    public AlphaAnimation clickAnimation = new AlphaAnimation(1F, 0.5F);
    public SoundManager soundManager;

    public GameState gameState;

    /**
     * Fetches the shared GameState singleton before onCreate runs, so every handler can use it;
     * Splash uses the same instance.
     */
    public Setting() {
        gameState = GameState.getInstance();
    }

    @Override
    public void onClick(View v) {
        // ignore multiple button clicks
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // Only accepted clicks move the timestamp, so dropped taps do not extend the one-second
        // window.
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent;
        switch (v.getId()) {
            case R.id.help_img:
                gameState.prepare();
                soundManager.playButtonClick();
                intent = new Intent(getApplicationContext(), HowToPlay.class);
                // Setting is finished right after HowToPlay starts, so going back from HowToPlay
                // does not land on this screen.
                intent.putExtra("DATA", false);
                startActivity(intent);
                overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                finish();
                break;

            case R.id.feedback_img:
                gameState.prepare();
                soundManager.playButtonClick();
                // With ACTION_SENDTO and a mailto URI, only email apps are offered. The subject
                // carries gameState.version so the app version reaches the reader.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "feedback@mail.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        "Duces Freecell Feedback(Android V" + gameState.version + " )");
                // Unlike the other two buttons this path does not finish, so the user returns to
                // settings after the mail app.
                startActivity(Intent.createChooser(intent, "Send email..."));
                break;

            case R.id.close:
                // The animation runs on the tapped view itself, and the slide transition is
                // applied after finish so it covers this activity's exit.
                v.startAnimation(clickAnimation);
                soundManager.playButtonClick();
                finish();
                overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // The screen stays awake for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        soundManager = SoundManager.getInstance(getApplicationContext());
        // A failure in prepare is only printed; the screen is still built.
        try {
            gameState.prepare();

        } catch (Exception e) {

            e.printStackTrace();
        }


        titleText = findViewById(R.id.title);
        closeImage = findViewById(R.id.close);

        vibrateText = findViewById(R.id.vibrate_text);
        vibrateCheck = findViewById(R.id.vibrate_check);
        soundText = findViewById(R.id.sound_text);
        soundCheck = findViewById(R.id.sound_check);

        helpText = findViewById(R.id.help_text);
        pushText = findViewById(R.id.push_text);
        pushCheck = findViewById(R.id.push_check);
        feedbackText = findViewById(R.id.feedback_text);

        feedbackImage = findViewById(R.id.feedback_img);
        helpImage = findViewById(R.id.help_img);

        closeImage.setOnClickListener(this);
        helpImage.setOnClickListener(this);
        feedbackImage.setOnClickListener(this);
        // Checkbox states are seeded before the listeners are attached below, so these setChecked
        // calls do not reach onCheckedChanged, which would play a sound and rewrite the
        // preferences.
        vibrateCheck.setChecked(PreferenceManager.isVibrate());
        soundCheck.setChecked(PreferenceManager.isSound());

        if (PreferenceManager.isSound()) {
            soundCheck.setBackgroundResource(R.drawable.sound_on);
            soundText.setText("Sound On");
        } else {
            soundCheck.setBackgroundResource(R.drawable.sound_off);
            soundText.setText("Sound Off");
        }

        if (PreferenceManager.isVibrate()) {

            vibrateCheck.setBackgroundResource(R.drawable.vibrate_on);
            vibrateText.setText("Vibrate On");
        } else {
            vibrateCheck.setBackgroundResource(R.drawable.vibrate_off);
            vibrateText.setText("Vibrate Off");
        }

        // Push is read straight from the preferences under PUSH_NOTI and counts as on when the key
        // is absent; writes go through PreferenceManager.setPushNotification.
        pushCheck.setChecked(PreferenceManager.preferences.getBoolean("PUSH_NOTI", true));
        if (pushCheck.isChecked()) {
            pushCheck.setBackgroundResource(R.drawable.notification_on);
            pushText.setText("Notification On");
        } else {
            pushCheck.setBackgroundResource(R.drawable.notification_off);
            pushText.setText("Notification Off");
        }

        // Registered only after seeding, so from here on each user toggle saves its new state and
        // redraws.
        vibrateCheck.setOnCheckedChangeListener(this);
        soundCheck.setOnCheckedChangeListener(this);
        pushCheck.setOnCheckedChangeListener(this);

        // All six labels share FontHolder's typeface in bold.
        titleText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        vibrateText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        soundText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        pushText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        helpText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        feedbackText.setTypeface(FontHolder.typeface, Typeface.BOLD);

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back leaves with the same transition as the close button, but with no click sound or
        // fade.
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCheckedChanged(CompoundButton check, boolean selected) {

        // The changed box is matched by identity. selected is its new state, so the isChecked
        // tests below agree with the value just saved.
        if (check == vibrateCheck) {
            soundManager.playButtonClick();

            // The new state is saved before the icon and label are redrawn.
            PreferenceManager.setVibrate(selected);
            if (vibrateCheck.isChecked()) {
                vibrateCheck.setBackgroundResource(R.drawable.vibrate_on);
                vibrateText.setText("Vibrate On");
            } else {
                vibrateCheck.setBackgroundResource(
                        R.drawable.vibrate_off);
                vibrateText.setText("Vibrate Off");
            }
        } else if (check == soundCheck) {
            soundManager.playButtonClick();
            PreferenceManager.setSound(selected);
            if (soundCheck.isChecked()) {
                soundCheck.setBackgroundResource(R.drawable.sound_on);
                soundText.setText("Sound On");
            } else {
                soundCheck.setBackgroundResource(R.drawable.sound_off);
                soundText.setText("Sound Off");
            }
        } else if (check == pushCheck) {
            soundManager.playButtonClick();
            // The same save-then-redraw pattern applies to push notifications, with
            // notification_on/off art.
            PreferenceManager.setPushNotification(selected);
            if (pushCheck.isChecked()) {
                pushCheck.setBackgroundResource(R.drawable.notification_on);
                pushText.setText("Notification On");
            } else {
                pushCheck.setBackgroundResource(R.drawable.notification_off);
                pushText.setText("Notification Off");
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroy() {
        // Logs a start timestamp and the elapsed milliseconds through DebugLog; any exception is
        // caught and printed so destruction still completes.
        super.onDestroy();
        try {
            long start = SystemClock.elapsedRealtime();
            DebugLog.logVerbose("_RELEASING_MEMORY : start " + start);


            DebugLog.logVerbose("_RELEASING_MEMORY : time taken " +
                    (SystemClock.elapsedRealtime() - start));
        } catch (Exception ex) {
            DebugLog.logVerbose("_RELEASING_MEMORY : start exception occured");
            ex.printStackTrace();
        }
    }

}
