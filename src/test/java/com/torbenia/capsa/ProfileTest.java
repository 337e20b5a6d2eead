/*
 * Tests the profile screen opened as the user's own profile: the stats it shows from preferences,
 * renaming, choosing a built-in avatar, and a gallery image that returns through the cropping
 * activity. Setup grants storage permissions, seeds the name, chips and game counts, builds the
 * dashboard first and then the profile, and idles past the one-second tap guard. Images are
 * checked by sampling pixels of the bitmap the profile displays.
 */
package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.utils.PreferenceManager;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * NATIVE graphics mode makes Bitmap, Canvas and PNG compression do real pixel work, which the
 * colour checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * Set afresh by open() before each test.
     */
    private Profile profile;

    @Before
    public void open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // commit() writes synchronously, so the seeded values are in place before either activity
        // reads them.
        PreferenceManager.preferences.edit().putString("USER_NAME", "Ann").putLong("CHIPS", 2500L)
                .putLong("GamePlayCount", 8).putLong("GameWonCount", 2).commit();
        Robolectric.buildActivity(DashBoard.class).setup(); // the menu that opens Profile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Profile.class)
                .putExtra("MyProfile", true).putExtra("FromWhere", false);
        profile = Robolectric.buildActivity(Profile.class, intent).setup().get();
        idle(); // taps less than a second after the last are dropped
    }

    private static void idle() {
        // 1.1 s, just past the one-second window in which taps are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int shownColour() {
        // Casts the shown drawable to BitmapDrawable and samples its centre pixel, for both the
        // avatar and the cropped photo.
        Bitmap b = ((BitmapDrawable) profile.userImage.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static boolean green(int px) {
        // Accepts near-pure green rather than one exact value, so small shifts from scaling or
        // compression still pass.
        return Color.green(px) > 200 && Color.red(px) < 60 && Color.blue(px) < 60;
    }

    private Dialog openChooser() {
        profile.findViewById(R.id.change_profile).performClick();
        // The chooser is taken as the most recently shown dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsNameChipsAndStats() {
        assertEquals("Ann", text(profile, R.id.user_name));
        assertEquals(PreferenceManager.formatChips(2500L), text(profile, R.id.total_coins));
        assertEquals("8", text(profile, R.id.game_played));
        assertEquals("2", text(profile, R.id.game_won));
        // 2 won of 8 played gives 25%.
        assertEquals("25%", text(profile, R.id.success_rate));
    }

    @Test
    public void newNameIsStoredAndEmptyNameShowsError() {
        profile.findViewById(R.id.change_name).performClick();
        // The stored and shown name "Bob Lee" means outer spaces are trimmed and the inner run of
        // three spaces becomes one.
        profile.editName.setText("  Bob   Lee ");
        idle();
        profile.findViewById(R.id.set_name).performClick();
        assertEquals("Bob Lee", PreferenceManager.getUserName());
        assertEquals("Bob Lee", text(profile, R.id.user_name));

        // A blank name sent through the keyboard's done action must show the error dialog and
        // leave the stored name as it was.
        profile.editName.setText("   ");
        profile.editName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Please Enter Valid Name!", ((TextView) error.findViewById(R.id.txt_message)).getText().toString());
        assertEquals("Bob Lee", PreferenceManager.getUserName());
    }

    @Test
    public void pickedAvatarIsShownOnProfile() {
        // button1 starts the Avatar activity; the intent it started is used to build a real Avatar
        // screen.
        openChooser().findViewById(R.id.button1).performClick();
        Intent started = shadowOf(profile).getNextStartedActivity();
        Avatar avatar = Robolectric.buildActivity(Avatar.class, started).setup().get();
        avatar.findViewById(R.id.image_3).performClick();
        idle();
        assertTrue(avatar.isFinishing());
        // image_3 stores drawable me1 as the profile picture, and the profile's centre pixel must
        // equal that image's fixed colour.
        assertEquals(R.drawable.me1, PreferenceManager.getProfilePic());
        assertEquals(Color.parseColor("#FB8C00"), shownColour());
    }

    @Test
    public void galleryPickComesBackCroppedAndShown() throws Exception {
        // 600x400: red, green and blue bands; the centred square is all green.
        Bitmap source = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        canvas.drawColor(Color.RED);
        // Each clipRect intersects the current clip, so the second fill covers x 100 to 600 and
        // the third only x 500 to 600, leaving red 0 to 100, green 100 to 500 and blue 500 to 600.
        canvas.clipRect(100, 0, 600, 400);
        canvas.drawColor(Color.GREEN);
        canvas.clipRect(500, 0, 600, 400);
        canvas.drawColor(Color.BLUE);
        File picked = new File(profile.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picked);
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        openChooser().findViewById(R.id.button2).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick request as the gallery would, with a file URI for the PNG just written.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        // CropImage finishes with RESULT_OK during setup alone, and its result intent is handed
        // back to the profile as the crop answer.
        CropImage cropImage = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropImage).getResultCode());
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropImage).getResultIntent());

        String path = PreferenceManager.getUserPicture();
        // The stored picture path is the profile's temp photo file, not the picked file.
        assertEquals(profile.tempPhotoFile.getPath(), path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image is 256 by 256, and pixels near two opposite corners are both green, so
        // the crop came from the centred 400-pixel green square rather than a band edge.
        assertEquals(256, saved.getWidth());
        assertEquals(256, saved.getHeight());
        assertTrue(green(saved.getPixel(2, 2)) && green(saved.getPixel(253, 253)));
        assertTrue(green(shownColour()));
    }
}
