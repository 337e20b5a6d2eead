/*
 * Sets up application-wide state and gives the rest of the app static access to it. Class loading
 * runs GameState.init; onCreate then opens the "MindiPreference" store into the static preferences
 * field, configures the shared ImageLoader, and cancels all notifications when the DashBoard
 * activity is destroyed. The static getters and setters read and write single keys in that store
 * with fixed defaults, so none of them may run before onCreate. Helpers format chip counts as
 * short text and show or dismiss dialogs only while their activity can still host them.
 */
package com.utils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import app.game.DebugLog;
import app.game.GameState;

import com.torbenia.capsa.DashBoard;
import com.torbenia.capsa.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class PreferenceManager extends MultiDexApplication {


    /**
     * Null until onCreate runs; every accessor below dereferences it, so an earlier call throws
     * NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    public static SharedPreferences preferences;

    static {
        // Runs once when this class is loaded, which happens before onCreate.
        GameState.init();
    }

    public static boolean loaded = false;

    @Override
    @SuppressLint("CommitPrefEdits")
    public void onCreate() {
        super.onCreate();
        // MODE_PRIVATE keeps the file readable only by this app; all keys below live in this one
        // store.
        preferences = getSharedPreferences("MindiPreference", MODE_PRIVATE);
        Context applicationContext = getApplicationContext();


        // Set before any sorting takes place; on runtimes that read this property, object sorts
        // use the older merge sort, which does not throw on comparators that break their contract.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        // RGB_565 uses two bytes per pixel instead of four, halving memory for decoded images that
        // need no transparency.
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        // Images are decoded with a whole-number subsampling factor to roughly fit their target
        // size.
        optionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        optionsBuilder.cacheOnDisk(true);
        DisplayImageOptions options = optionsBuilder.build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        configBuilder.defaultDisplayImageOptions(options);
        // Cached bitmaps are held weakly, so the garbage collector may reclaim them under memory
        // pressure; denying multiple sizes keeps one decoded size per image URI.
        configBuilder.memoryCache(new WeakMemoryCache());
        configBuilder.denyCacheImageMultipleSizesInMemory();
        ImageLoaderConfiguration config = configBuilder.build();
        // The loader singleton must be initialised before any displayImage call elsewhere in the
        // app.
        ImageLoader.getInstance().init(config);
        try {
            registerActivityLifecycleCallbacks((new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    try {
                        // Only the DashBoard activity's destruction clears the app's
                        // notifications.
                        if (activity instanceof DashBoard) {
                            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            if (nMgr != null)
                                nMgr.cancelAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing the secondary dex files here, before onCreate, lets classes from them load
        // later.
        MultiDex.install(this);
    }




    public static void setUserName(String userName) {
        preferences.edit().putString("USER_NAME", userName).apply();
    }

    public static String getUserName() {
        // An unset name reads as "Guest".
        return preferences.getString("USER_NAME", "Guest");

    }

    public static String getUserPicture() {
        return preferences.getString("USER_PICTURE", "");

    }

    public static void setSound(boolean status) {
        preferences.edit().putBoolean("SOUND", status).apply();
    }

    public static boolean isSound() {
        return preferences.getBoolean("SOUND", true);
    }


    public static long getGamePlayCount() {
        return preferences.getLong("GamePlayCount", 0);
    }

    public static long getGameWonCount() {
        return preferences.getLong("GameWonCount", 0);
    }

    public static void setGameLosCount(long count) {
        preferences.edit().putLong("GameLosCount", count).apply();
    }

    public static long getGameLosCount() {
        return preferences.getLong("GameLosCount", 0);
    }


    public static void setVibrate(boolean status) {
        preferences.edit().putBoolean("VIBRATE", status).apply();
    }

    public static boolean isVibrate() {
        return preferences.getBoolean("VIBRATE", false);
    }

    public static boolean isRateUs() {
        return preferences.getBoolean("RateUs", false);
    }

    public static int getProfilePic() {
        // With nothing stored, the default avatar's drawable resource id is returned.
        return preferences.getInt("profilepic", R.drawable.menew);
    }


    public static void setFourOfAKind(boolean bFlag) {
        preferences.edit().putBoolean("ForAKind", bFlag).apply();
    }

    public static boolean isFourOfAKind() {
        return preferences.getBoolean("ForAKind", false);
    }

    public static void setFlush(boolean bFlag) {
        preferences.edit().putBoolean("Flush", bFlag).apply();
    }

    public static boolean isFlush() {
        return preferences.getBoolean("Flush", false);
    }

    public static void setFullHouse(boolean bFlag) {
        preferences.edit().putBoolean("FullHouse", bFlag).apply();
    }

    public static boolean isFullHouse() {
        return preferences.getBoolean("FullHouse", false);
    }

    public static void setStraight(boolean bFlag) {
        preferences.edit().putBoolean("Straight", bFlag).apply();
    }

    public static boolean isStraight() {
        return preferences.getBoolean("Straight", false);
    }

    public static void setStraightFlush(boolean bFlag) {
        preferences.edit().putBoolean("StraightFlush", bFlag).apply();
    }

    public static boolean isStraightFlush() {
        return preferences.getBoolean("StraightFlush", false);
    }

    public static long getBootValue() {
        // An unset value reads as 2.
        return preferences.getLong("Value", 2);
    }

    public static long getDealMode() {
        return preferences.getLong("DealMode", 0);
    }

    public static void setChips(long chips) {
        preferences.edit().putLong("CHIPS", chips).apply();
    }

    public static long getChips() {
        // A player with no stored balance starts at 100000 chips.
        return preferences.getLong("CHIPS", 100000L);
    }

    public static void setRemoveAdPurchased(boolean isPurchased) {
        preferences.edit().putBoolean("removeAdPurchased", isPurchased).apply();
    }

    public static boolean isRemoveAdPurchased() {
        return preferences.getBoolean("removeAdPurchased", false);
    }


    public static void setHighestChipLevel(long level) {
        preferences.edit().putLong("highestChipLevel", level).apply();
    }

    public static long getHighestChipLevel() {
        return preferences.getLong("highestChipLevel", 0L);
    }

    public static void setRemoveAdPackPurchased(boolean isPurchased) {
        preferences.edit().putBoolean("removeAdPackPurchased", isPurchased).apply();
    }


    public static boolean getRestoreBtnClicked() {
        return preferences.getBoolean("GetRestoreBtnClicked", false);
    }

    /**
     * Returns plain grouped digits below one million and a two-decimal short form with a suffix
     * from one million up; negatives always give "0".
     */
    public static String formatChips(long value) {
        DebugLog.logVerbose("_JUST_CHECKaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa : args : " + value);
        long chips = value;
        String val;
        boolean wasNegative = false;
        // The sign is dropped here; wasNegative makes the result "0".
        if (chips < 0) {
            chips = 0;
            wasNegative = true;
        }
        try {
            double floatValue = 0;
            String suffix = null;

            // Values of one trillion or more get "T" with no space, billions and millions get a
            // space before the letter.
            if (chips >= 1000000000000L) {
                floatValue = (double) value / 1E12;
                suffix = "T";
            } else if (chips >= 1000000000) {
                floatValue = (double) value / 1E09;
                suffix = " B";
            } else if (chips >= 1000000) {
                floatValue = (double) value / 1E06;
                suffix = " M";
            } else {
                // Example: 12345 formats as "12,345"; US locale keeps commas regardless of device
                // language.
                val = String.valueOf(chips);

                NumberFormat nf;
                nf = NumberFormat.getNumberInstance(Locale.US);
                val = nf.format(Long.valueOf(val));

                if (wasNegative) {

                    val = "0";
                }
                return val;
            }

            DebugLog.logVerbose("_TOTAL_CHIPS 11 : " + floatValue);
            DebugLog.logVerbose("_TOTAL_CHIPS 12 : " + String.valueOf(floatValue));
            // The decimal text is split at its point and the fraction cut, not rounded, to at most
            // two digits.
            String[] number = String.valueOf(floatValue).split("\\.");
            DebugLog.logVerbose("_TOTAL_CHIPS 1 : " + number.length);
            if (number.length > 1) {
                try {
                    int digits = 2;
                    DebugLog.logVerbose("_TOTAL_CHIPS 2 : " + digits);
                    DebugLog.logVerbose("_TOTAL_CHIPS 3 : " + number[1].length());
                    // Example: 1500000 gives 1.5, so one fraction digit and "1.5 M"; 1234567890
                    // gives 1.23456789 and "1.23 B"; exactly 1000000000000 gives "1.0T".
                    if (number[1].length() < 2) {
                        digits = number[1].length();
                        DebugLog.logVerbose("_TOTAL_CHIPS 4 : " + digits);
                    }
                    DebugLog.logVerbose("_TOTAL_CHIPS : 5 " + number[0]);
                    DebugLog.logVerbose("_TOTAL_CHIPS : 6 " + number[1].substring(0, digits));
                    val = number[0] + "." + number[1].substring(0, digits) + suffix;
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logVerbose("_TOTAL_CHIPS 7 : exception");
                    // Only an unexpected failure of the split path reaches here; DecimalFormat
                    // rounds to two places instead of truncating.
                    floatValue = Double.valueOf(new DecimalFormat("###.##").format(floatValue));
                    val = floatValue + "" + suffix;
                }
            } else {
                floatValue = Double.valueOf(new DecimalFormat("###.##").format(floatValue));
                val = floatValue + "" + suffix;
            }

            DebugLog.logVerbose("_JUST_CHECK : conditional boolean : false , val : " + val);
            return val;
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logVerbose("_JUST_CHECK : exception val : " + chips);
            // Any failure falls back to the unformatted clamped number.
            return String.valueOf(chips);
        }
    }

    public static String formatChipsText(String strValue) {
        // This throws NumberFormatException for non-numeric text. formatChips clamps negatives to
        // "0", so the magnitude is formatted and the sign is added back here.
        long value = Long.valueOf(strValue);
        String val = formatChips(Math.abs(value));
        if (strValue.contains("-")) {
            if (!val.contains("-")) {
                val = "-" + val;
            }
        }

        return val;
    }

    public static void setDailyBonusCount(int count) {
        preferences.edit().putInt("DB_COUNT", count).apply();
    }

    /**
     * Shows the dialog only if it is not already showing and, when its context is an Activity,
     * only while that activity is not finishing or destroyed.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void showDialogSafely(Dialog dialog) {
        try {
            // The dialog's context is unwrapped once to find its host; a context that is not a
            // ContextWrapper throws ClassCastException, caught below so nothing is shown.
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
            DebugLog.logVerbose("_ERROR_DIALOG 11 : ");
            if (context instanceof Activity) {
                // isDestroyed exists only from API 17, so older devices check isFinishing alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed() && !dialog.isShowing()) {
                        try {
                            // The dialog is shown without focus, the
                            // activity's system UI visibility is copied onto it, and focus is then
                            // restored. This order keeps the dialog from changing the immersive
                            // bars.
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog.show();
                            dialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) context).getWindow().getDecorView().getSystemUiVisibility());
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (!((Activity) context).isFinishing() && !dialog.isShowing()) {
                        try {
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog.show();
                            dialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) context).getWindow().getDecorView().getSystemUiVisibility());
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                try {
                    if (!dialog.isShowing()) {
                        // Non-activity contexts skip the lifecycle checks and rely only on
                        // isShowing.
                        DebugLog.logVerbose("_ERROR_DIALOG 14 : ");
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.show();
                        // Focus is given back first: the context is not an Activity, so the cast
                        // below throws and is caught, and no system UI is copied.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) context).getWindow().getDecorView().getSystemUiVisibility());
                    } else {
                        DebugLog.logVerbose("_ERROR_DIALOG 24 : ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void dismissDialogSafely(Dialog dialog) {
        try {
            // Unwrapping fails the same way as in showDialogSafely and is swallowed by the outer
            // catch.
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed() && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (!((Activity) context).isFinishing() && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                try {
                    // With no activity to check, the showing state alone decides.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPushNotification(boolean enabled) {
        preferences.edit().putBoolean("PUSH_NOTI", enabled).apply();
    }


}
