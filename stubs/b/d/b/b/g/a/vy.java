// Stand-in for the ads SDK (no ad server here): the base of every ad type.
package b.d.b.b.g.a;

public interface vy {
}
