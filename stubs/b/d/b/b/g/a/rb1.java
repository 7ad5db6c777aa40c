// Stand-in for the ads SDK (no ad server here): a listener an ad component keeps.
package b.d.b.b.g.a;

public interface rb1 {
}
