/*
 * Robolectric tests of the app's Application class PreferenceManager and of helpers next to it.
 * The first test checks what the manifest's application set up at start: preferences, the image
 * loader and GameState. The sound test toggles the sound preference and inspects SoundManager's
 * static soundPool through its shadow, including a release and rebuild. The last two tests cover
 * showDialogSafely over a wrapped context and CircularImageView reading its XML attributes.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import app.game.GameState;
import app.game.SoundManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torbenia.capsa.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    @Test
    public void theManifestsApplicationOpensPreferencesAndTheImageLoader() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class named in the manifest, so this check ties the
        // manifest to PreferenceManager, and the asserts below show what its start-up already did.
        assertTrue(app instanceof PreferenceManager);
        assertNotNull(PreferenceManager.preferences);
        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(GameState.instance);
    }

    @Test
    public void soundsPlayOnlyWhenSoundIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.torbenia.capsa.Splash");
        // The running-task list, with Splash on top, is set before the first
        // SoundManager.getInstance call.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        SoundManager sounds = SoundManager.getInstance(app);

        PreferenceManager.setSound(false);
        sounds.playButtonClick();
        // wasResourcePlayed checks by raw resource id on the shadow of the pool that is current
        // now.
        assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.button_click));

        PreferenceManager.setSound(true);
        sounds.playButtonClick();
        sounds.playDealCard();
        sounds.playThrowCard();
        sounds.playMagicCollect();
        // Each of the four play methods must have reached the pool once sound is on.
        for (int raw : new int[] {R.raw.button_click, R.raw.dealt_card, R.raw.throw_card, R.raw.magic_collect}) {
            assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(raw));
        }

        // after a release the next click plays from a new pool
        SoundPool released = SoundManager.soundPool;
        sounds.release();
        SoundManager.getInstance(app).playButtonClick();
        // Proves that release dropped the old pool and that getInstance built a new one, rather
        // than reusing the released one.
        assertNotSame(released, SoundManager.soundPool);
        assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.button_click));
    }

    @Test
    public void aDialogShownSafelyOverAWrappedContextTakesFocus() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Wrapping the activity in a ContextThemeWrapper means the helper is handed a dialog whose
        // context is not itself an Activity.
        Dialog dialog = new Dialog(new ContextThemeWrapper(activity, R.style.Theme_Transparent));
        PreferenceManager.showDialogSafely(dialog);
        assertTrue(dialog.isShowing());
        // Masking the window flags with FLAG_NOT_FOCUSABLE gives 0 only when that bit is clear,
        // that is, when the shown dialog can take focus.
        assertEquals(0, dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Test
    public void circularImageViewReadsItsAttributes() {
        // "7px" is expected to give a border width of 7. A six-digit "#ff0000" parses as opaque
        // red, equal to Color.RED.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.border_width, "7px")
                .addAttribute(R.attr.border_color, "#ff0000")
                .build();
        CircularImageView view = new CircularImageView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(7, view.borderWidth);
        assertEquals(Color.RED, view.borderPaint.getColor());
    }
}
