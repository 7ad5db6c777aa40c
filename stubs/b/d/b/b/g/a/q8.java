// Stand-in for the ads SDK (no ad server here): the dispatcher an incoming event is forwarded to.
package b.d.b.b.g.a;

public interface q8 {
    void a(u7 target, g8 event, Object argument, sl callback);
}
