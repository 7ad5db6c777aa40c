// Stand-in for the ads SDK (no ad server here): the ad listener. Every callback is empty and
// overridable; the stand-in's loads end in a(int) with a network-error code.
package b.d.b.b.a;

public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load; the code says why. */
    public void a(int errorCode) {
    }

    /** The user left the app through the ad. */
    public void c() {
    }

    /** The ad loaded. */
    public void d() {
    }

    /** The ad opened. */
    public void e() {
    }

    /** The ad was clicked. */
    public void l() {
    }
}
