// Stand-in for the ads SDK (no ad server here): a callback that receives a value.
package b.d.b.b.g.a;

public interface wl {
    void a(Object value);
}
