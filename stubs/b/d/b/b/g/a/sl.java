// Stand-in for the ads SDK (no ad server here): the callback told of a dispatched event.
package b.d.b.b.g.a;

public interface sl {
}
