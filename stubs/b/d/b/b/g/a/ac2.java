// Stand-in for the ads SDK (no ad server here): the video controller of a native ad.
package b.d.b.b.g.a;

public interface ac2 {
}
