/*
 * An immutable pair of an e91 and a u91 listener that share the ad type AdT.
 */
package b.d.b.b.g.a;

public final class t91<AdT extends vy> {
    public final e91 a;
    public final u91<AdT> b;

    public t91(e91 request2, u91<AdT> listener2) {
        this.a = request2;
        this.b = listener2;
    }
}
