/*
 * A shared stateless check that accepts an int code exactly when z72.a_2 maps it to a non-null
 * value.
 */
package b.d.b.b.g.a;

public final class t82 implements zq1 {
    public static final zq1 a = new t82();

    @Override
    public final boolean a(int code) {
        return z72.a_2.a(code) != null;
    }
}
