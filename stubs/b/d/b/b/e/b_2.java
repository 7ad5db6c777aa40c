// Stand-in for the ads SDK (no ad server here): the wrapper of one object.
package b.d.b.b.e;

public final class b_2<T> implements a_2 {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }

    /** The object a wrapper holds; null for null. */
    public static Object C(a_2 wrapper) {
        if (wrapper == null) {
            return null;
        }
        return ((b_2<?>) wrapper).a;
    }
}
