// Stand-in for the ads SDK (no ad server here): the secondary service an ad context holder keeps.
package b.d.b.b.g.a;

public interface mi {
}
