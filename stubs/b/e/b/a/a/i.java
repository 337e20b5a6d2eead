// Stand-in for the mobile-ads interstitial (InterstitialAd): no ad service here; it loads at once when asked and a show opens and closes at once.
package b.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.e.b.a.h.a.vx1;

public class i {
    /** The ad behind the interstitial: a(request) loads, b() is loaded, c() shows. */
    public final Delegate a_5 = new Delegate();

    public i(Context context) {
    }

    /** Sets the ad unit id; nothing is served from it here. */
    public void a(String adUnitId) {
    }

    /** Sets the listener that hears load, open and close. */
    public void a(b_2 listener) {
        a_5.listener = listener;
    }

    public static class Delegate {
        b_2 listener;
        boolean loaded;

        public void a(vx1 request) {
            loaded = true;
            listener.d();
        }

        public boolean b() {
            return loaded;
        }

        /** An ad shows once; it opens and closes on the main thread right after the show call returns. */
        public void c() {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    listener.e();
                    listener.a();
                }
            });
        }
    }
}
