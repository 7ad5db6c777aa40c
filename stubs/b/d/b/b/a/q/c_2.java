// Stand-in for the ads SDK (no ad server here): a native ad and its image type.
package b.d.b.b.a.q;

public abstract class c_2 {
    /** A native ad image. */
    public abstract static class b_2 {
    }
}
