// Stand-in for the ads SDK (no ad server here): the target an event is dispatched to.
package b.d.b.b.g.a;

public interface u7 {
}
