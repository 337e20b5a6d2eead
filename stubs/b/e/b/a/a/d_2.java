// Stand-in for the mobile-ads AdRequest: its Builder (a_2) gathers the request's extras in a.
package b.e.b.a.a;

import android.os.Bundle;

public class d_2 {
    public static class a_2 {
        public final Bundle a = new Bundle();
    }
}
