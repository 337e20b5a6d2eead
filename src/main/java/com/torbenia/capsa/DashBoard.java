package com.torbenia.capsa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.BaseActivity;
import app.callbacks.DashBoardMessageHandler;
import app.callbacks.DashBoardServiceConnection;
import app.callbacks.InterstitialCallback;
import app.callbacks.InterstitialManager;
import app.callbacks.ShareTargetAdapter;
import app.callbacks.ShareTargetClickListener;
import app.game.DatabaseHelper;
import app.game.FontHolder;
import app.game.GameState;
import app.game.SoundManager;

import com.android.vending.billing.IInAppBillingService;
import com.utils.PreferenceManager;

import java.util.Calendar;

/**
 * Main menu: shows the chip balance and opens every screen. It owns the handler the other screens
 * message, the interstitial ads, the billing connection and the first-run, exit, out-of-chips,
 * message and rate-us dialogs.
 */
public class DashBoard extends BaseActivity implements View.OnClickListener {

    // One handler, reached under each name its senders use.
    public static Handler handler, uiHandler, messageHandler, dashboardHandler;
    /**
     * uploadStats reads bridge.activity, so it may run only after a DashBoard has been created.
     */
    public static InterstitialManager bridge;
    public GameState gameState = GameState.getInstance();
    public TextView chipStoreButton, tooltipText;
    public boolean isExitDialogOpen;
    public IInAppBillingService billingService;
    public String[] inAppSkus = {"capsasusunfreecell4", "capsasusunfreecell3", "capsasusunfreecell2", "capsasusunfreecell1", "capsasusunfreecellremoveads"};
    public String shareTargetLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        // Profile, Setting, Store, Winner and Avatar use the font without loading it.
        if (FontHolder.typeface == null)
            FontHolder.typeface = Typeface.createFromAsset(getAssets(), "fonts/PoetsenOne-Regular.ttf");
        // A new handler replaces the old one on each onCreate, so senders reach the newest
        // DashBoard.
        handler = uiHandler = messageHandler = dashboardHandler = new Handler(new DashBoardMessageHandler(this));
        bridge = new InterstitialManager(this, new InterstitialHandler());
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billing.setPackage("com.android.vending");
        // The result of bindService is not checked; the connection object is given this activity.
        bindService(billing, new DashBoardServiceConnection(this), Context.BIND_AUTO_CREATE);

        chipStoreButton = findViewById(R.id.chipStoreButton);
        tooltipText = findViewById(R.id.tooltipText);
        // All seven ids must exist in the dashboard layout, because each one gets a listener.
        for (int id : new int[] {R.id.chipStoreButton, R.id.play, R.id.daily_bonus, R.id.profile, R.id.setting, R.id.how_to_play, R.id.share})
            findViewById(id).setOnClickListener(this);

        // The shared preferences must already be loaded, since every first-run and bonus check
        // reads them.
        SharedPreferences prefs = PreferenceManager.preferences;
        // The first run opens the rules; closing them brings the tooltip (message 23395).
        if (prefs.getBoolean("isFirstTime", true))
            startActivity(new Intent(this, HowToPlay.class).putExtra("DATA", false));
        // The daily bonus opens until today's is collected, as DailyBonus stores it.
        if (!(prefs.getBoolean("SetDBcollected", false) && prefs.getInt("DB_COLLECT_DAY", 0) == gameState.dayOfYear
                && prefs.getInt("DB_DATE", 0) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)))
            startActivity(new Intent(this, DailyBonus.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance may have changed in a game, the store or the daily bonus.
        handler.sendEmptyMessage(1053);
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before every action, including share.
        SoundManager.getInstance(getApplicationContext()).playButtonClick();
        switch (v.getId()) {
            case R.id.chipStoreButton:
                startActivity(new Intent(this, Store.class));
                break;
            case R.id.play:
                startActivity(new Intent(this, PlayOnTable.class));
                break;
            case R.id.daily_bonus:
                startActivity(new Intent(this, DailyBonus.class));
                break;
            case R.id.profile:
                startActivity(new Intent(this, Profile.class).putExtra("MyProfile", true).putExtra("FromWhere", false));
                break;
            case R.id.setting:
                startActivity(new Intent(this, Setting.class));
                break;
            case R.id.how_to_play:
                startActivity(new Intent(this, HowToPlay.class).putExtra("DATA", false));
                break;
            case R.id.share:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // Flags 0 list every activity that takes plain text through ACTION_SEND.
                ShareTargetAdapter adapter = new ShareTargetAdapter(this, R.layout.share, getPackageManager().queryIntentActivities(send, 0).toArray());
                new AlertDialog.Builder(this).setTitle("Share via").setAdapter(adapter, new ShareTargetClickListener(this, adapter, send)).show();
                // Returns before the slide, because the share chooser is a dialog and not a new
                // screen.
                return;
        }
        overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
    }

    @Override
    public void onBackPressed() {
        // The flag stays set while the exit dialog is open. Only the close icon clears it; Yes
        // sends 2316 and leaves it set.
        isExitDialogOpen = true;
        final Dialog dialog = alert("Exit", "Do you want to exit the game?", "Yes", new View.OnClickListener() {
            public void onClick(View v) {
                handler.sendEmptyMessage(2316);
            }
        });
        // This replaces the close listener that alert set, so closing also clears the flag.
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isExitDialogOpen = false;
                dialog.dismiss();
            }
        });
    }

    /** A dialog on the shared alert layout; OK runs onOk (when given) after closing it. */
    private Dialog alert(String title, String message, String ok, final View.OnClickListener onOk) {
        final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        // The dialog is not cancelable, so it closes only through OK or the close icon.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // Sized like the other screens' alerts: 900 x 500 on the 1280 x 720 design.
        ConstraintLayout.LayoutParams back = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_back).getLayoutParams();
        // Integer scaling: a designHeight of 1920 gives a width of 900 * 1920 / 1280 = 1350.
        back.width = 900 * gameState.designHeight / 1280;
        back.height = 500 * gameState.designWidth / 720;
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMessage = dialog.findViewById(R.id.txt_message);
        Button btnOK = dialog.findViewById(R.id.button1);
        txtTitle.setTypeface(FontHolder.typeface);
        txtMessage.setTypeface(FontHolder.typeface);
        btnOK.setTypeface(FontHolder.typeface);
        txtTitle.setText(title);
        txtMessage.setText(message);
        btnOK.setText(ok);
        dialog.findViewById(R.id.img_close).setVisibility(View.VISIBLE);
        btnOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed before onOk runs, so onOk can open a screen or another
                // dialog.
                dialog.dismiss();
                if (onOk != null)
                    onOk.onClick(v);
            }
        });
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        PreferenceManager.showDialogSafely(dialog);
        return dialog;
    }

    public static void showRateUsFor(DashBoard board) {
        board.showRateUs();
    }

    /** Same shape as PlayOnTable.showAlert: with isSupport, OK reads "Buy Chips" and opens the Store. */
    public static void showMessageFrom(final DashBoard board, boolean isSupport, String message, String title) {
        // Without isSupport, OK only closes the dialog.
        board.alert(title, message, isSupport ? "Buy Chips" : "Ok", !isSupport ? null : new View.OnClickListener() {
            public void onClick(View v) {
                board.startActivity(new Intent(board, Store.class));
            }
        });
    }

    public static void showOutOfChipsFor(DashBoard board) {
        showMessageFrom(board, true, "You don't have enough chips! Buy Now..!", "Out Of Chips");
    }

    /** The rate-us prompt; Rate stores RateUs and opens the store page. */
    public void showRateUs() {
        alert("Rate our App", "If you love our app, please take a moment to rate it in the Play Store", "Rate", new View.OnClickListener() {
            public void onClick(View v) {
                PreferenceManager.preferences.edit().putBoolean("RateUs", true).apply();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // The market: link needs a store app; when none handles it, the web page of
                    // the listing opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    public boolean isOnline() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The network info is null when there is no active network.
        return info != null && info.isConnected();
    }

    /** Keeps the player's record in the local User table (there is no server to send it to). */
    public static void uploadStats() {
        DatabaseHelper db = new DatabaseHelper(bridge.activity);
        // DEVICE_ID is "" when unset, and the counts are saved as text.
        db.saveUser(PreferenceManager.preferences.getString("DEVICE_ID", ""), PreferenceManager.getUserName(), PreferenceManager.getUserPicture(),
                "" + PreferenceManager.getChips(), "" + PreferenceManager.getGamePlayCount(), "" + PreferenceManager.getGameWonCount(),
                "" + PreferenceManager.preferences.getLong("BiggestWin", 0L));
        db.close();
    }

    /** Refreshes the menu's chip balance once the chips have changed (after the daily bonus). */
    public class ChipsUpdateTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // No server to sync with: the stored chips are the balance.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread and sends the same refresh that onResume
            // sends.
            handler.sendEmptyMessage(1053);
        }
    }

    /** Lets the flow an interstitial interrupted go on once the ad closes. */
    public static class InterstitialHandler implements InterstitialCallback {
        /**
         * Keeps the id from the last onShown. Any id other than the two checked in onClosed
         * resumes nothing.
         */
        String shownFor;

        public void onShown(String id) {
            shownFor = id;
        }

        public void onFailedToLoad(int errorCode) {
        }

        public void onLoaded() {
        }

        public void onOpened() {
        }

        public void onClosed() {
            // With no playing screen open, closing the ad resumes nothing.
            if (PlayingScreen.handler == null)
                return;
            // Round end: PlayingScreen opens the score sheet with the result it stashed.
            if ("startwinner".equals(shownFor))
                PlayingScreen.handler.sendEmptyMessage(3055);
            // Next round from the score sheet.
            else if ("playing".equals(shownFor))
                PlayingScreen.handler.sendEmptyMessage(3001);
        }
    }
}
