// Stand-in for the ads SDK (no ad server here): the primary service an ad context holder keeps.
package b.d.b.b.g.a;

public interface pi {
}
