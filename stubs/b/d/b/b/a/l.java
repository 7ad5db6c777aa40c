// Stand-in for the ads SDK (no ad server here): the request configuration given to lc2.
package b.d.b.b.a;

import java.util.ArrayList;
import java.util.List;

public final class l {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;
    public final String e;

    /** Child-directed tag, under-age tag, content rating, test device ids, privacy setting. */
    public l(int tagForChildDirected, int tagForUnderAge, String maxContentRating, List<String> testDeviceIds, String privacy) {
        this.a = tagForChildDirected;
        this.b = tagForUnderAge;
        this.c = maxContentRating;
        this.d = testDeviceIds == null ? new ArrayList<String>() : new ArrayList<>(testDeviceIds);
        this.e = privacy;
    }
}
