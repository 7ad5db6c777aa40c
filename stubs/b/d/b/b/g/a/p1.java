// Stand-in for the ads SDK (no ad server here): a native ad image: drawable, uri, scale, width and height.
package b.d.b.b.g.a;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class p1 extends b.d.b.b.a.q.c_2.b_2 {
    public final Drawable b_4;
    public final Uri c;
    public final double d;
    public final int e;
    public final int f;

    public p1(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.b_4 = drawable;
        this.c = uri;
        this.d = scale;
        this.e = width;
        this.f = height;
    }
}
