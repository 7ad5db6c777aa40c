// Stand-in for the ads SDK (no ad server here): a wrapped object handed across the SDK's service boundary.
package b.d.b.b.e;

public interface a_2 {
}
