// Stand-in for the mobile-ads AdListener: a() closed, a(int) failed to load, d() loaded, e() opened, m() left the app through the ad; each does nothing unless overridden.
package b.e.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }

    public void m() {
    }
}
