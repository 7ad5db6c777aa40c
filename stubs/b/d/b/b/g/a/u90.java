// Stand-in for the ads SDK (no ad server here): a module that holds one value.
package b.d.b.b.g.a;

public final class u90 {
    public final Object b;

    public u90(Object value) {
        this.b = value;
    }
}
