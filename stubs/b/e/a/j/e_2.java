// Stand-in for the photo-movie library's GL movie filter with three variants (a shader; no GL
// here). The renderer keeps the filter chosen, with its variant.
package b.e.a.j;

public class e_2 extends a_2 {
    public enum a_2 {
        A, B, C
    }

    public final a_2 variant;

    public e_2(a_2 variant) {
        this.variant = variant;
    }
}
