// Stand-in for one of the photo-movie library's GL movie filters (a shader; no GL here). The
// renderer keeps the filter chosen.
package b.e.a.j;

public class b_2 extends a_2 {
}
