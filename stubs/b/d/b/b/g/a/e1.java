// Stand-in for the ads SDK (no ad server here): the attribution info of a native ad.
package b.d.b.b.g.a;

public interface e1 {
}
