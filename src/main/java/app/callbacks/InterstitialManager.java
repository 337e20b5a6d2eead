/*
 * Wraps one InterstitialAd bound to an activity. The constructor sets the ad unit, attaches an
 * InterstitialAdListener that keeps loaded current and forwards events to the
 * InterstitialCallback, and starts the first load. showAd shows a ready ad and reports the given
 * id through onShown; otherwise it only requests a load. Loads are requested only while a network
 * is connected.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialManager {
    public Activity activity;
    public InterstitialAd interstitial;
    /**
     * Written by InterstitialAdListener; isLoaded below asks the ad itself instead.
     */
    public boolean loaded;
    public InterstitialCallback listener;

    public InterstitialManager(Activity activity, InterstitialCallback listener) {
        this.activity = activity;
        this.listener = listener;
        this.interstitial = new InterstitialAd(this.activity);
        this.interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The listener is attached before the first loadAd, so the load's onAdLoaded or
        // onAdFailedToLoad from that first request reaches the callback.
        this.interstitial.setAdListener(new InterstitialAdListener(this));
        loadAd();
    }

    public void loadAd() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean connected = false;
            // connected is true only when the manager exists and reports an active, connected
            // network; in airplane mode getActiveNetworkInfo is null, and no request is made.
            if (!(connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected())) {
                connected = true;
            }
            if (connected && this.interstitial != null) {
                this.interstitial.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLoaded() {
        return this.interstitial != null && this.interstitial.isLoaded();
    }

    /**
     * Shows an interstitial ad, or loads one if not yet available.
     * @param id tag passed to the listener when the ad is shown
     */
    public void showAd(String id) {
        if (this.interstitial != null && this.interstitial.isLoaded()) {
            this.interstitial.show();
            this.listener.onShown(id);
            return;
        }
        // When no ad is ready, no callback fires for this id; a caller has to show again after
        // onLoaded.
        loadAd();
    }

}
