// Stand-in for the ads SDK (no ad server here): a message type and its enum of codes.
package b.d.b.b.g.a;

public final class z72 {
    /** The codes a message field may hold. */
    public enum a_2 {
        UNSPECIFIED(0),
        ENABLED(1),
        DISABLED(2);

        public final int code;

        a_2(int code) {
            this.code = code;
        }

        /** The constant with this code, or null when there is none. */
        public static a_2 a(int code) {
            for (a_2 value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }
    }
}
