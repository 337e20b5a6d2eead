/*
 * Keeps owner.loaded in step with the Google Mobile Ads interstitial and calls the matching
 * InterstitialCallback method on owner.listener. When an ad closes, the next load is requested at
 * once, so each show is followed by a new request.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards interstitial ad events to the owner's listener.
 */
public class InterstitialAdListener extends AdListener {
    public final InterstitialManager owner;

    public InterstitialAdListener(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the app only clears loaded; the callback is not told.
        owner.loaded = false;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Failed to Load = " + errorCode);
        // owner.listener must be non-null for every forwarded event.
        owner.listener.onFailedToLoad(errorCode);
        owner.loaded = false;
    }

    @Override
    public void onAdLoaded() {
        owner.loaded = true;
        Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Loaded ");
        owner.listener.onLoaded();
    }

    @Override
    public void onAdOpened() {
        Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Opened ");
        owner.listener.onOpened();
    }

    @Override
    public void onAdClosed() {
        owner.loaded = false;
        Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Closed ");
        owner.listener.onClosed();
        // loadAd checks connectivity itself, so when offline no next ad is requested.
        owner.loadAd();
    }
}
