// Stand-in for the ads SDK (no ad server here): a listener typed to an ad type.
package b.d.b.b.g.a;

public interface u91<AdT extends vy> {
}
