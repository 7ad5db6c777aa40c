// Stand-in for the ads SDK (no ad server here): an event the dispatcher forwards.
package b.d.b.b.g.a;

public interface g8 {
}
