// Stand-in for the ads SDK (no ad server here): a provider of a value of type T.
package b.d.b.b.g.a;

public interface dv1<T> {
    T get();
}
