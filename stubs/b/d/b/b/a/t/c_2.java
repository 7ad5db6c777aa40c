// Stand-in for the ads SDK (no ad server here): the listener told when initialisation ends.
package b.d.b.b.a.t;

public interface c_2 {
    void a(b_2 initializationStatus);
}
