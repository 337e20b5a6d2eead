// Stand-in for the mobile-ads InterstitialAd (no ad service runs here): it loads at once when asked and a show opens and closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; nothing is served from it here. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Sets the listener that hears load, open and close. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad shows once; it opens and closes on the main thread right after the show call returns. */
    public void show() {
        // This runs even when nothing is loaded; the real ad then shows nothing.
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
