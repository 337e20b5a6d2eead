/*
 * Checks the settings screen's sound, vibrate and notification toggles, its help button and its
 * feedback button. Each test clears the SoundManager singleton, builds the screen, and sets a
 * running task with the screen on top, since the click sound plays only then; a two-second idle
 * then runs whatever startup posted. Click sounds are checked through the shadow of the shared
 * sound pool.
 */
package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import app.game.SoundManager;
import com.utils.PreferenceManager;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private Setting open() {
        // Cleared so the next SoundManager use creates a fresh instance rather than one left by an
        // earlier test.
        SoundManager.instance = null;
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        // the click sound plays only while the app's own task is on top
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(setting, Setting.class);
        shadowOf((ActivityManager) setting.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return setting;
    }

    @Test
    public void togglesStoreTheirSettingAndSoundOffSilencesTheClick() {
        // apply() updates the in-memory preferences at once, so the screen opens with
        // notifications off.
        PreferenceManager.preferences.edit().putBoolean("PUSH_NOTI", false).apply();
        Setting setting = open();
        CheckBox sound = setting.findViewById(R.id.sound_check);
        CheckBox vibrate = setting.findViewById(R.id.vibrate_check);
        CheckBox push = setting.findViewById(R.id.push_check);
        assertFalse(push.isChecked());

        vibrate.performClick();
        push.performClick();
        assertTrue(PreferenceManager.isVibrate());
        assertTrue(PreferenceManager.preferences.getBoolean("PUSH_NOTI", false));
        assertEquals("Notification On", setting.pushText.getText().toString());
        // The clicks above played the click sound because sound was still on.
        assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.button_click));

        sound.performClick();
        assertFalse(PreferenceManager.isSound());
        assertEquals("Sound Off", setting.soundText.getText().toString());
        // Clears the played record so only the next playButtonClick is judged.
        shadowOf(SoundManager.soundPool).clearPlayed();
        SoundManager.getInstance(setting).playButtonClick();
        assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.button_click));
    }

    @Test
    public void helpOpensHowToPlay() {
        Setting setting = open();
        setting.findViewById(R.id.help_img).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(HowToPlay.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so a missing DATA extra fails the check.
        assertFalse(next.getBooleanExtra("DATA", true));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackStartsAMailChooser() {
        Setting setting = open();
        setting.findViewById(R.id.feedback_img).performClick();
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // For a mailto: URI the scheme-specific part is the recipient.
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
    }
}
