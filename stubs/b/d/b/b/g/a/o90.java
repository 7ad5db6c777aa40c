// Stand-in for the ads SDK (no ad server here): a value an ad component provides.
package b.d.b.b.g.a;

public interface o90 {
}
