// Stand-in for the ads SDK (no ad server here): an ad an ad component is built around.
package b.d.b.b.g.a;

public interface s42 {
}
