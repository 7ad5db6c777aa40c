// Stand-in for the ads SDK (no ad server here): a context paired with the ad it serves.
package b.d.b.b.g.a;

import android.content.Context;

public final class tv {
    public final Context a;
    public final s42 b;

    public tv(Context context, s42 ad) {
        this.a = context;
        this.b = ad;
    }
}
