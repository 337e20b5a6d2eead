/*
 * Shows a player profile screen with the name, picture, coin balance and solo game counts read
 * from PreferenceManager, plus controls to rename the player and to replace the picture. Intent
 * extras decide whether this is the player's own profile and whether editing is allowed. onCreate
 * binds views and fills the values, and onResume refreshes the name and coins. A new picture
 * passes through several steps in order: a storage permission walk, the avatar dialog, a gallery
 * pick or camera shot into a temp file, a crop activity, and finally onActivityResult, which
 * stores the cropped path as the user picture. Clicks are throttled by a one-second gap and by a
 * lockout time that is set after the avatar dialog has been used.
 */
package com.torbenia.capsa;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.callbacks.BaseActivity;
import app.callbacks.ProfileMessageHandler;
import app.callbacks.ProfileNameEditorListener;
import app.game.DebugLog;
import app.game.FontHolder;
import app.game.GameState;
import app.game.SoundManager;

import com.utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The activity is also the click listener for its own views, and onClick dispatches on the view
 * id.
 */
public class Profile extends BaseActivity implements OnClickListener {

    public TextView userNameText;
    public EditText editName;
    public ImageView changeNameButton;
    public ImageView setNameButton;
    public Button changeProfileButton;
    public TextView totalCoinsLabel;
    public TextView totalCoinsText;
    public TextView gamesPlayedLabel;
    public TextView gamesPlayedText;
    public TextView gamesWonLabel;
    public TextView gamesWonText;
    public TextView successRateLabel;
    public TextView successRateText;

    public CircleImageView userImage;
    public ImageView closeImage;
    /**
     * Defaults to true, so on the player's own profile the picture and rename buttons stay hidden
     * unless the FromWhere extra is false.
     */
    public boolean fromGame = true;
    public SoundManager soundManager;
    public boolean watchMode = false;
    public Button watchButton;
    /**
     * True unless the MyProfile extra says otherwise; false hides the editing controls and skips
     * loading the picture and coins in onCreate.
     */
    public boolean myProfile = true;
    public GameState gameState = GameState.getInstance();
    public Dialog avatarDialog;
    public Dialog errorDialog;
    /**
     * Clicks before this elapsed-realtime instant are ignored. It starts at construction time, so
     * there is no lockout at first; onResume pushes it 3000 ms ahead after the avatar dialog has
     * been opened.
     */
    public long enabledAfter = SystemClock.elapsedRealtime();
    public static Handler uiHandler;
    /**
     * Both temp files are placed in onCreate. tempPhoto1File receives the gallery copy or the
     * camera output, and both paths are handed to the crop activity.
     */
    public File tempPhotoFile;
    public File tempPhoto1File;
    /**
     * Request codes are paired by index with storagePermissions. permissionIndex is static, so
     * progress survives across instances of this screen in one process: once both permissions are
     * passed, later taps open the dialog without asking.
     */
    public static int[] permissionRequestCodes = {3005, 3010};
    public static int permissionIndex = 0;
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Played on each accepted click; it fades the view to half opacity.
     */
    public AlphaAnimation clickAnimation = new AlphaAnimation(1f, 0.5f);
    /**
     * Zero lets the first click through the one-second gap check.
     */
    public long lastClickTime = 0;
    /**
     * Set when the avatar dialog opens and read once by the next onResume.
     */
    public boolean avatarDialogShown = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Gallery pick: the chosen content is copied 1024 bytes at a time into tempPhoto1File
            // so the crop step reads a plain file. The crop starts only after both streams are
            // closed; any failure is printed and the crop is skipped.
            case 1:
                try {
                    InputStream inputStream = getContentResolver().openInputStream(result.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(tempPhoto1File);
                    int read;
                    byte[] buf = new byte[1024];
                    while ((read = inputStream.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, read);
                    }

                    fileOutputStream.close();
                    inputStream.close();
                    launchCropImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Camera shot: the image was written to tempPhoto1File through EXTRA_OUTPUT, so
            // cropping starts without a copy.
            case 2:
                launchCropImage();
                break;

            case 3:
                // Crop result: the returned path becomes the stored user picture, which onCreate
                // reads on later visits.
                final String path = result.getStringExtra("image-path");
                if (path == null) {
                    return;
                }

                DebugLog.logVerbose("WWWWWWWWWWWWWWWWWWWWWWW:: onActivityResult:: REQUEST_CODE_CROP_IMAGE11111111111111111111");
                Log.d("DEBUG", "Choose: " + path);
                PreferenceManager.preferences.edit().putString("USER_PICTURE", path).apply();
                try {
                    // Decoded from the path just saved and scaled to 256 by 256 without filtering.
                    // If the decode fails, the old image stays on screen but the new path remains
                    // stored.
                    Bitmap bm = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(PreferenceManager.getUserPicture()), 256, 256, false);
                    userImage.setImageBitmap(bm);
                } catch (Exception e) {
                }
                // The avatarPic flag is cleared after every cropped result, including when the
                // decode above failed.
                PreferenceManager.preferences.edit().putBoolean("avatarPic", false).apply();
                DebugLog.logVerbose("WWWWWWWWWWWWWWWWWWWWWWW:: onActivityResult:: REQUEST_CODE_CROP_IMAGE11111111111111111111");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        soundManager = SoundManager.getInstance(getApplicationContext());
        Bundle extras = null;
        // A missing or unreadable extra keeps the field defaults: own profile, not watch mode.
        try {
            extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("MyProfile")) {
                    myProfile = extras.getBoolean("MyProfile");
                }
                if (extras.containsKey("watchMode")) {
                    watchMode = extras.getBoolean("watchMode");
                }
                extras.containsKey("user");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView titleText = findViewById(R.id.txt_title);
        userNameText = findViewById(R.id.user_name);
        editName = findViewById(R.id.edit_name);
        changeNameButton = findViewById(R.id.change_name);
        setNameButton = findViewById(R.id.set_name);
        View verticalSeparator = findViewById(R.id.vertical_saperator1);

        userImage = findViewById(R.id.user_image);
        changeProfileButton = findViewById(R.id.change_profile);
        totalCoinsLabel = findViewById(R.id.label_total_coins);
        totalCoinsText = findViewById(R.id.total_coins);
        View horizontalSeparator = findViewById(R.id.horizontal_saperator);
        TextView soloLabel = findViewById(R.id.lable_solo);
        gamesPlayedLabel = findViewById(R.id.label_game_played);
        gamesPlayedText = findViewById(R.id.game_played);
        gamesWonLabel = findViewById(R.id.label_game_won);
        gamesWonText = findViewById(R.id.game_won);
        successRateLabel = findViewById(R.id.label_success_rate);
        successRateText = findViewById(R.id.success_rate);
        closeImage = findViewById(R.id.img_close);

        if (myProfile) {
            changeProfileButton.setOnClickListener(this);
        } else {
            changeProfileButton.setVisibility(View.INVISIBLE);
        }


        // The watch button is never looked up in this layout, so it may be null
        if (watchMode && watchButton != null) {
            watchButton.setVisibility(View.INVISIBLE);
        }


        editName.setOnEditorActionListener(new ProfileNameEditorListener(this));
        closeImage.setOnClickListener(this);
        changeProfileButton.setOnClickListener(this);
        changeNameButton.setOnClickListener(this);
        setNameButton.setOnClickListener(this);
        // Rename controls exist only on the player's own profile.
        if (!myProfile) {
            changeNameButton.setVisibility(View.INVISIBLE);
            setNameButton.setVisibility(View.INVISIBLE);
        }
        // Every text view on this screen uses the shared FontHolder typeface in bold.
        totalCoinsLabel.setTypeface(FontHolder.typeface, Typeface.BOLD);
        totalCoinsText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        soloLabel.setTypeface(FontHolder.typeface, Typeface.BOLD);
        gamesPlayedLabel.setTypeface(FontHolder.typeface, Typeface.BOLD);
        gamesPlayedText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        gamesWonLabel.setTypeface(FontHolder.typeface, Typeface.BOLD);
        gamesWonText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        successRateLabel.setTypeface(FontHolder.typeface, Typeface.BOLD);
        successRateText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        userNameText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        editName.setTypeface(FontHolder.typeface, Typeface.BOLD);
        titleText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        // On the player's own profile, FromWhere can override fromGame. When fromGame ends up true
        // the picture and rename buttons are hidden, so only a FromWhere of false leaves them
        // usable.
        if (myProfile) {
            try {
                if (extras != null) {
                    if (extras.containsKey("FromWhere")) {
                        fromGame = extras.getBoolean("FromWhere");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fromGame) {
                changeProfileButton.setVisibility(View.INVISIBLE);
                changeNameButton.setVisibility(View.INVISIBLE);
            }
        } else {
            changeProfileButton.setVisibility(View.INVISIBLE);
        }

        // Temp photos go to shared external storage when it is mounted, otherwise to the app's
        // private files directory. The camera button and launchCropImage both use whichever pair
        // is chosen here.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
            tempPhoto1File = new File(Environment.getExternalStorageDirectory(), "temp_photo1.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
            tempPhoto1File = new File(getFilesDir(), "temp_photo1.jpg");
        }

        // The handler is static, so each new instance of this screen replaces it.
        uiHandler = new Handler(new ProfileMessageHandler(this));
        try {
            if (myProfile) {
                // An empty stored path means no custom photo, so the bundled resource picture is
                // shown instead.
                // A stored path whose file is gone counts as none.
                if (PreferenceManager.getUserPicture().equals("") || !new File(PreferenceManager.getUserPicture()).exists()) {
                    userImage.setImageResource(PreferenceManager.getProfilePic());
                } else {
                    // Uses the same 256 by 256 scaling as after a crop.
                    Bitmap bm = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(PreferenceManager.getUserPicture()), 256, 256, false);
                    userImage.setImageBitmap(bm);
                }
                // The balance text is set here and again in onResume.
                totalCoinsText.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
                // The highest level is raised only when the current balance is above it.
                long chips = PreferenceManager.getChips();
                long highestChipLevel = PreferenceManager.getHighestChipLevel();
                // For example, a balance of 5000 against a stored highest of 3000 raises the
                // highest to 5000, while a balance of 2000 leaves it unchanged.
                if (chips > highestChipLevel) {
                    PreferenceManager.setHighestChipLevel(chips);
                }
                DebugLog.logVerbose(">>> getchip = " + PreferenceManager.getChips() + " gethighestchiplevel = " + PreferenceManager.getHighestChipLevel());
            }
        } catch (Exception e) {
        }
        // Clears the shared game state's change flag each time this screen is created.
        gameState.hasChanged = false;
        // Played and won counts are shown for every profile, not only the player's own, and are
        // always read from local preferences.
        gamesPlayedText.setText(new StringBuilder().append("").append(PreferenceManager.getGamePlayCount()).toString());
        DebugLog.logVerbose(">>>>>>>>  total game won by user = " + PreferenceManager.getGameWonCount());
        gamesWonText.setText(new StringBuilder().append("").append(PreferenceManager.getGameWonCount()).toString());
        DebugLog.logVerbose(">>>>>>>>  total game Lost by user = " + (PreferenceManager.getGamePlayCount() - PreferenceManager.getGameWonCount()));
        try {
            // Integer division truncates: 7 won of 9 played gives 700 / 9 = 77, shown as "77%".
            // With zero games played the catch keeps onCreate going, and the text keeps its layout
            // value.
            successRateText.setText("" + PreferenceManager.getGameWonCount() * 100 / PreferenceManager.getGamePlayCount() + "%");
        } catch (ArithmeticException e) {
        }
    }//end of onCreate

    @SuppressLint({"ObsoleteSdkInt", "SetTextI18n", "RtlHardcoded"})
    public final void showAvatarDialog() {

        boolean show = true;
        try {
            if (avatarDialog == null) {
                avatarDialog = new Dialog(this, R.style.Theme_Transparent);
                avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                avatarDialog.setContentView(R.layout.alert);
                avatarDialog.setCancelable(false);
                avatarDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    show = !isFinishing() && !isDestroyed() && !avatarDialog.isShowing();
                } else {
                    show = !isFinishing() && !avatarDialog.isShowing();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            show = false;
        }

        if (!show) {
            return;
        }

        // Marks that the dialog was opened, so the next onResume sets the three-second click
        // lockout.
        avatarDialogShown = true;
        TextView titleText = avatarDialog.findViewById(R.id.txt_title);
        TextView messageText = avatarDialog.findViewById(R.id.txt_message);

        Button avatarButton = avatarDialog.findViewById(R.id.button1);
        Button galleryButton = avatarDialog.findViewById(R.id.button2);
        Button cameraButton = avatarDialog.findViewById(R.id.button3);
        ImageView close_icon = avatarDialog.findViewById(R.id.img_close);

        // Text sizes are design-size values converted through GameState into pixels.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(40f));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(35f));
        avatarButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(30f));
        galleryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(30f));
        cameraButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(30f));

        titleText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        messageText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        avatarButton.setTypeface(FontHolder.typeface, Typeface.BOLD);
        galleryButton.setTypeface(FontHolder.typeface, Typeface.BOLD);
        cameraButton.setTypeface(FontHolder.typeface, Typeface.BOLD);

        avatarButton.setText("Avatar");
        galleryButton.setText("Gallery");
        cameraButton.setText("Camera");

        titleText.setText("Profile Pic!");
        messageText.setText("Select Your Avatar");

        avatarButton.setVisibility(View.VISIBLE);
        galleryButton.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.VISIBLE);
        close_icon.setVisibility(View.VISIBLE);

        // The box, margins and button sizes are given in design units and converted through the
        // GameState scale methods each time the dialog is shown, changing the same layout params
        // objects in place.
        int transparentConstWidth = GameState.scaleHeight(900);
        int transparentConstHeight = GameState.scaleWidth(520);
        ConstraintLayout.LayoutParams transparentLayoutParams = (ConstraintLayout.LayoutParams) avatarDialog.findViewById(R.id.const_back).getLayoutParams();
        transparentLayoutParams.width = transparentConstWidth;
        transparentLayoutParams.height = transparentConstHeight;

        ConstraintLayout.LayoutParams scaleTitle = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        scaleTitle.topMargin = GameState.scaleWidth(10);
        ConstraintLayout.LayoutParams scaleMessageText = (ConstraintLayout.LayoutParams) messageText.getLayoutParams();
        scaleMessageText.leftMargin = scaleMessageText.rightMargin = GameState.scaleHeight(20);

        ConstraintLayout.LayoutParams scaleButtonLayout = (ConstraintLayout.LayoutParams) avatarDialog.findViewById(R.id.const_buttons).getLayoutParams();
        scaleButtonLayout.topMargin = GameState.scaleWidth(60);

        int buttonWidth = GameState.scaleHeight(210);
        int buttonHeight = GameState.scaleHeight(77);
        ConstraintLayout.LayoutParams galleryParams = (ConstraintLayout.LayoutParams) galleryButton.getLayoutParams();
        galleryParams.width = buttonWidth;
        galleryParams.height = buttonHeight;

        ConstraintLayout.LayoutParams galleryMargins = (ConstraintLayout.LayoutParams) galleryButton.getLayoutParams();
        galleryMargins.leftMargin = GameState.scaleHeight(30);

        ConstraintLayout.LayoutParams avatarParams = (ConstraintLayout.LayoutParams) avatarButton.getLayoutParams();
        avatarParams.width = buttonWidth;
        avatarParams.height = buttonHeight;

        ConstraintLayout.LayoutParams cameraParams = (ConstraintLayout.LayoutParams) cameraButton.getLayoutParams();
        cameraParams.width = buttonWidth;
        cameraParams.height = buttonHeight;

        ConstraintLayout.LayoutParams cameraMargins = (ConstraintLayout.LayoutParams) cameraButton.getLayoutParams();
        cameraMargins.topMargin = GameState.scaleWidth(20);

        int close_icon_width = GameState.scaleHeight(80);
        int close_icon_height = GameState.scaleHeight(89);
        ConstraintLayout.LayoutParams scaleclose_icon_Params = (ConstraintLayout.LayoutParams) close_icon.getLayoutParams();
        scaleclose_icon_Params.width = close_icon_width;
        scaleclose_icon_Params.height = close_icon_height;

        ConstraintLayout.LayoutParams scaleclose_icon = (ConstraintLayout.LayoutParams) close_icon.getLayoutParams();
        scaleclose_icon.topMargin = GameState.scaleWidth(30);

        // Opens the Avatar screen with no result expected; the new picture or name shows up
        // through onResume.
        avatarButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playButtonClick();
                v.startAnimation(clickAnimation);
                PreferenceManager.dismissDialogSafely(avatarDialog);
                try {
                    Intent intent = new Intent(Profile.this, Avatar.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Request code 1; onActivityResult copies the picked image into tempPhoto1File.
        galleryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playButtonClick();
                v.startAnimation(clickAnimation);
                PreferenceManager.dismissDialogSafely(avatarDialog);
                try {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickIntent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Request code 2. The photo target is tempPhoto1File only when external storage is
        // mounted; otherwise fileUri stays null and that null is put as EXTRA_OUTPUT. Only
        // ActivityNotFoundException is caught here.
        cameraButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playButtonClick();
                v.startAnimation(clickAnimation);
                PreferenceManager.dismissDialogSafely(avatarDialog);
                Uri fileUri = null;
                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        // From Lollipop on, the camera app gets a content Uri from FileProvider.
                        // The "com.torbenia.capsa.provider" authority must match the provider
                        // declared for this app, or the Uri cannot be built.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            DebugLog.logWarning("VVVVVVV:: onActivityResult:: Start Crop 2224111 " + fileUri);
                            fileUri = FileProvider.getUriForFile(Profile.this, "com.torbenia.capsa.provider", tempPhoto1File);
                        } else {
                            fileUri = Uri.fromFile(tempPhoto1File);
                            DebugLog.logWarning("VVVVVVV:: onActivityResult:: Start Crop 222 " + fileUri);
                        }
                    } else {
                        DebugLog.logWarning("VVVVVVV:: onActivityResult:: Start Crop 333 ");
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        close_icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playButtonClick();
                v.startAnimation(clickAnimation);
                PreferenceManager.dismissDialogSafely(avatarDialog);
            }
        });

        // Shown only after every listener is attached, so no button can be tapped unwired.
        PreferenceManager.showDialogSafely(avatarDialog);
    }

    @SuppressLint({"ObsoleteSdkInt", "SetTextI18n"})
    public final void showErrorDialog() {

        boolean show = true;
        try {
            if (errorDialog == null) {
                errorDialog = new Dialog(this, R.style.Theme_Transparent);
                errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                errorDialog.setContentView(R.layout.alert);
                errorDialog.setCancelable(false);
                errorDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    show = !isFinishing() && !isDestroyed() && !errorDialog.isShowing();
                } else {
                    show = !isFinishing() && !errorDialog.isShowing();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            show = false;
        }

        if (!show) {
            return;
        }

        TextView titleText = errorDialog.findViewById(R.id.txt_title);
        TextView messageText = errorDialog.findViewById(R.id.txt_message);

        Button okButton = errorDialog.findViewById(R.id.button1);

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(40f));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(30f));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.heightFromDesign(30f));

        titleText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        messageText.setTypeface(FontHolder.typeface, Typeface.BOLD);
        okButton.setTypeface(FontHolder.typeface, Typeface.BOLD);

        titleText.setText("Error!");
        messageText.setText("Please Enter Valid Name!");
        okButton.setText("OK");

        int transparentConstWidth = GameState.scaleHeight(900);
        int transparentConstHeight = GameState.scaleWidth(520);
        ConstraintLayout.LayoutParams transparentLayoutParams = (ConstraintLayout.LayoutParams) errorDialog.findViewById(R.id.const_back).getLayoutParams();
        transparentLayoutParams.width = transparentConstWidth;
        transparentLayoutParams.height = transparentConstHeight;

        ConstraintLayout.LayoutParams scaleTitle = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        scaleTitle.topMargin = GameState.scaleWidth(10);
        ConstraintLayout.LayoutParams scaleMessageText = (ConstraintLayout.LayoutParams) messageText.getLayoutParams();
        scaleMessageText.leftMargin = scaleMessageText.rightMargin = GameState.scaleHeight(20);

        ConstraintLayout.LayoutParams scaleButtonLayout = (ConstraintLayout.LayoutParams) errorDialog.findViewById(R.id.const_buttons).getLayoutParams();
        scaleButtonLayout.topMargin = GameState.scaleWidth(60);

        int buttonWidth = GameState.scaleHeight(210);
        int buttonHeight = GameState.scaleHeight(77);
        ConstraintLayout.LayoutParams okParams = (ConstraintLayout.LayoutParams) okButton.getLayoutParams();
        okParams.width = buttonWidth;
        okParams.height = buttonHeight;

        // OK only dismisses, leaving the name field in edit mode for another try.
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playButtonClick();
                PreferenceManager.dismissDialogSafely(errorDialog);
            }
        });

        PreferenceManager.showDialogSafely(errorDialog);
    }

    /**
     * Walks storagePermissions from permissionIndex. A permission already granted is skipped by
     * advancing and recursing; the first missing one is requested with its paired code, and the
     * index advances before the answer arrives. Example from 0 with write missing and read
     * granted: write is requested and the index becomes 1; on grant, the callback re-enters, read
     * is skipped to 2, and the dialog opens.
     */
    public final void checkStoragePermissions() {
        // An index of 2 or more means both permissions have been passed.
        if (permissionIndex > storagePermissions.length - 1) {
            DebugLog.logVerbose(">>>>> ChoosePhotoSelect After Permission");
            showAvatarDialog();
            return;
        }

        if (ContextCompat.checkSelfPermission(Profile.this,
                storagePermissions[permissionIndex]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Profile.this,
                    new String[]{storagePermissions[permissionIndex]},
                    permissionRequestCodes[permissionIndex]);
            permissionIndex++;
        } else {
            permissionIndex++;
            checkStoragePermissions();
        }
    } //checkStoragePermissions()

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // permission was granted
            DebugLog.logVerbose(">>>>> onRequestPermissionsResult PERMISSION_GRANTED");
            checkStoragePermissions();
        } else {
            // permission denied
            permissionIndex--;
            DebugLog.logVerbose(">>>>> onRequestPermissionsResult PERMISSION_DENIED");
        }
    }

    /**
     * Starts the crop activity with request code 3, giving it both temp file paths, scaling and a
     * 6 by 6 aspect, which is a square crop. Its result path comes back in onActivityResult under
     * the image-path extra.
     */
    public final void launchCropImage() {
        try {
            Intent intent = new Intent(getApplicationContext(), CropImage.class);
            intent.putExtra("image-path", tempPhotoFile.getPath());
            intent.putExtra("image-path1", tempPhoto1File.getPath());
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 6);
            intent.putExtra("aspectY", 6);
            startActivityForResult(intent, 3);
            // Slides the crop screen in from the right.
            overridePendingTransition(R.anim.from_righttoleft, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }

        if (enabledAfter > SystemClock.elapsedRealtime()) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        view.startAnimation(clickAnimation);
        switch (view.getId()) {

            case R.id.img_close:
                view.startAnimation(clickAnimation);
                soundManager.playButtonClick();
                finish();
                overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                break;
            case R.id.change_profile:
                soundManager.playButtonClick();
                if (myProfile) {
                    // Runtime permission requests apply from API level M, so older versions go
                    // straight to the dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DebugLog.logVerbose(">>>>> PERMISSION_CHECK FIRST TIME:: ");
                        checkStoragePermissions();
                    } else {
                        DebugLog.logVerbose(">>>>> WITHOUT PERMISSION_CHECK :: ");
                        showAvatarDialog();
                    }
                }
                break;
            case R.id.change_name:
                soundManager.playButtonClick();
                // Switches to edit mode: the edit field replaces the name text and starts filled
                // with the stored name.
                changeNameButton.setVisibility(View.INVISIBLE);
                setNameButton.setVisibility(View.VISIBLE);
                userNameText.setVisibility(View.INVISIBLE);
                editName.setVisibility(View.VISIBLE);
                editName.setText(new StringBuilder().append("").append(PreferenceManager.getUserName()).toString());
                break;
            case R.id.set_name:
                soundManager.playButtonClick();
                // Runs of spaces collapse to one before the trims below, so "  Ann   Lee " becomes
                // "Ann Lee".
                String name = (editName.getText().toString()).replaceAll("( )+", " ");
                // Only a name that differs from the stored one is checked and saved; an unchanged
                // name returns to view mode with nothing written.
                if (!name.trim().equals(PreferenceManager.getUserName()) && !name.trim().equals(PreferenceManager.getUserName())) {
                    // A blank name shows the error dialog and keeps edit mode open.
                    if (name.trim().equals("")) {

                        showErrorDialog();
                    } else {
                        // The trimmed name is saved and stats are uploaded through DashBoard, then
                        // the view switches back showing the saved value.
                        PreferenceManager.setUserName(name.trim());
                        DashBoard.uploadStats();
                        userNameText.setText(new StringBuilder().append("").append(PreferenceManager.getUserName()).toString());
                        changeNameButton.setVisibility(View.VISIBLE);
                        setNameButton.setVisibility(View.INVISIBLE);
                        userNameText.setVisibility(View.VISIBLE);
                        editName.setVisibility(View.INVISIBLE);
                    }
                } else {
                    changeNameButton.setVisibility(View.VISIBLE);
                    setNameButton.setVisibility(View.INVISIBLE);
                    userNameText.setVisibility(View.VISIBLE);
                    editName.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            long currentTime = SystemClock.elapsedRealtime();
            DebugLog.logVerbose("_RELEASING_MEMORY : start " + currentTime);
            DebugLog.logVerbose("_RELEASING_MEMORY : time taken " + (SystemClock.elapsedRealtime() - currentTime));
        } catch (Exception e) {
            DebugLog.logVerbose("_RELEASING_MEMORY : start exception occured");
            e.printStackTrace();
        }
        try {
            if (errorDialog != null && errorDialog.isShowing()) {
                PreferenceManager.dismissDialogSafely(errorDialog);
            }
        } catch (Exception e) {
        }
        try {
            if (avatarDialog != null && avatarDialog.isShowing()) {
                PreferenceManager.dismissDialogSafely(avatarDialog);
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        if (avatarDialogShown) {
            avatarDialogShown = false;
            enabledAfter = SystemClock.elapsedRealtime() + 3000;
        }
        DebugLog.logVerbose("_PROFILE onResume() : " + enabledAfter);
        super.onResume();
        // Name and coins are refreshed on every resume, so values changed while paused show up.
        // The name is refreshed only on the player's own profile.
        if (myProfile) {
            userNameText.setText(new StringBuilder().append("").append(PreferenceManager.getUserName()).toString());
        }
        totalCoinsText.setText(new StringBuilder().append("").append(PreferenceManager.formatChips(PreferenceManager.getChips())).toString());
    }
}
