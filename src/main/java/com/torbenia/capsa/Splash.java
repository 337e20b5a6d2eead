/*
 * Launch screen that runs one-time process setup and then hands off to DashBoard. Each creation
 * logs a Base64 SHA digest of every package signature and makes sure a device ID is stored in
 * preferences. The static PreferenceManager.loaded flag gates the rest. The first Splash in a
 * process records start and launch times, holds a wake lock, stores the display size in the shared
 * GameState, sizes the logo from it and opens DashBoard after three seconds. Any later Splash in
 * the same process just finishes.
 */
package com.torbenia.capsa;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.callbacks.BaseActivity;
import app.game.DebugLog;
import app.game.GameState;

import com.utils.PreferenceManager;

import java.security.MessageDigest;

public class Splash extends BaseActivity {

    public GameState gameState;

    public Splash() {

        gameState = GameState.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        try {

            // Each signing certificate is hashed with SHA and logged as Base64; any failure is
            // only printed and startup continues.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                DebugLog.logWarning("KEYYYYYYYYYY>>>>>>>>" + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The ANDROID_ID is read only when no DEVICE_ID has been stored yet, then cached so later
        // launches reuse the stored value.
        String deviceId = PreferenceManager.preferences.getString("DEVICE_ID", "");
        if (deviceId.equals("")) {
            deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            PreferenceManager.preferences.edit().putString("DEVICE_ID", deviceId).apply();
        }
        // loaded is static and set before the setup work, so it holds until the process dies; a
        // second Splash in the same process takes the else branch.
        if (PreferenceManager.loaded == false) {


            PreferenceManager.loaded = true;

            // Boot-relative milliseconds, unaffected by wall-clock changes, unlike ldate below.
            gameState.accumulatedTime = SystemClock.elapsedRealtime();

            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WAKELOCK");
            // The timeout makes the lock release itself after 10 minutes.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            long ldate = System.currentTimeMillis();

            PreferenceManager.preferences.edit().putLong("ldate", ldate).apply();

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            gameState.initScreenSize(this);

            gameState.designWidth = metrics.heightPixels;
            gameState.designHeight = metrics.widthPixels;
            // In portrait designWidth takes widthPixels and in landscape it takes heightPixels, so
            // the same physical side ends up in designWidth after rotation.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                gameState.designWidth = metrics.widthPixels;
                gameState.designHeight = metrics.heightPixels;
            } else {
                gameState.designWidth = metrics.heightPixels;
                gameState.designHeight = metrics.widthPixels;
            }


            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("logoAnim")) {
                    getIntent().getExtras().getBoolean("logoAnim");
                }
            }


            ImageView logo = findViewById(R.id.splash);

            // Logo scaled against a 1280-long design at 650x500: with designHeight 1920 and
            // designWidth 1080, the width is 1920*650/1280 = 975, the height 975*500/650 = 750 and
            // the top margin 1080*140/720 = 210, all with integer truncation.
            int newWidth = gameState.designHeight * 650 / 1280;
            int newHeight = newWidth * 500 / 650;

            RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logo.getLayoutParams();
            logoParams.height = newHeight;
            logoParams.width = newWidth;
            logoParams.topMargin = gameState.designWidth * 140 / 720;


            // Posted on the main thread for 3000 ms. Splash finishes after starting DashBoard, so
            // Back from DashBoard does not return to the splash.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    {
                        startActivity(new Intent(Splash.this, DashBoard.class));
                        finish();
                        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);

                    }
                }
            }, 3 * 1000);

        } else {
            // Setup has already run in this process, so this instance closes at once with the
            // usual slide transition.
            finish();
            overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Killing the process resets static state such as PreferenceManager.loaded, so the next
        // launch repeats the full setup.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);

        System.exit(0);
    }
}
