// Stand-in for the ads SDK (no ad server here): a native ad image.
package b.d.b.b.g.a;

public interface l1 {
}
