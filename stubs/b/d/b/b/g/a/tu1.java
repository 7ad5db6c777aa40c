// Stand-in for the ads SDK (no ad server here): a factory of one value.
package b.d.b.b.g.a;

public interface tu1 {
    Object get();
}
