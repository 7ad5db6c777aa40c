// Stand-in for the string helpers of a support library that can't be had here.
package b.a.a.a;

public final class a_2 {
    /** Appends both strings to the builder and returns its text. */
    public static String a(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A builder capacity: the string's length plus the room asked for. */
    public static int b(String str, int extra) {
        return String.valueOf(str).length() + extra;
    }
}
