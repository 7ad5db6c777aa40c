/*
 * Each get call returns the b field of the held u90, read at that moment.
 */
package b.d.b.b.g.a;

public final class t90 implements tu1 {
    public final u90 a;

    public t90(u90 value2) {
        this.a = value2;
    }

    @Override
    public final Object get() {
        return this.a.b;
    }
}
