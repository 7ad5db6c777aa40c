// Stand-in for the ads SDK (no ad server here): the adapter a mediation callback is built with.
package b.d.b.b.g.a;

public interface w9 {
}
