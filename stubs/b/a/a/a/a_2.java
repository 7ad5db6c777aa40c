// Stand-in for the string helper of a support library that can't be had here.
package b.a.a.a;

public final class a_2 {
    /** A builder capacity: the string's length plus the room asked for. */
    public static int b(String str, int extra) {
        return String.valueOf(str).length() + extra;
    }
}
