// Stand-in for the photo-movie library's base GL movie filter (a shader; no GL here). The
// renderer keeps the filter chosen.
package b.e.a.j;

public class a_2 {
}
