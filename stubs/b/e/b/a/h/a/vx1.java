// Stand-in for the mobile-ads request parcel built from an AdRequest.Builder's extras; nothing is sent anywhere.
package b.e.b.a.h.a;

import android.os.Bundle;

public class vx1 {
    public vx1(Bundle extras) {
    }
}
