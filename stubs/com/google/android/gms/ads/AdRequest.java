// Stand-in for the mobile-ads AdRequest (no ad service runs here): a request carries nothing and is sent nowhere.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
