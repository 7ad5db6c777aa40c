// Stand-in for the ads SDK (no ad server here): an ad request sent to the ad server.
package b.d.b.b.g.a;

public interface e91 {
}
