// Stand-in for the ads SDK (no ad server here): an ad request, made by its builder d_2.a_2.
package b.d.b.b.a;

import android.os.Bundle;

public final class d_2 {
    /** Error code a load reports when the ad server can't be reached. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** The request's parameters as sent to the ad server. */
    public final Bundle a;

    public d_2(a_2 builder) {
        this.a = new Bundle(builder.a);
    }

    public static final class a_2 {
        public final Bundle a = new Bundle();

        /** Builds the request. */
        public final d_2 a() {
            return new d_2(this);
        }
    }
}
