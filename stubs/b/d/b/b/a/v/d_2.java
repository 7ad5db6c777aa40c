// Stand-in for the ads SDK (no ad server here): the callback a mediation adapter reports its load to.
package b.d.b.b.a.v;

public interface d_2<MediationAdT, MediationAdCallbackT> {
    /** The load failed with this message. */
    void a(String error);
}
