// Stand-in for Firebase messaging (no push server here): a push message. Its data is the bundle
// b; its notification c is built from that data when first asked for.
package b.d.c.n;

public final class b_2 {
    public final android.os.Bundle b;
    public a_2 c;

    public b_2(android.os.Bundle data) {
        this.b = data;
    }

    /** The notification part of a message. */
    public static final class a_2 {
        /** The notification's title. */
        public final String a;

        public a_2(w params, Object resources) {
            this.a = params.a.getString(w.TITLE);
        }
    }
}
