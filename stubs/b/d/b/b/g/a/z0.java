// Stand-in for the ads SDK (no ad server here): a native ad image as the SDK's service hands it on.
package b.d.b.b.g.a;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class z0 implements l1 {
    public final Drawable a;
    public final Uri b;
    public final double c;
    public final int d;
    public final int e;

    public z0(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.a = drawable;
        this.b = uri;
        this.c = scale;
        this.d = width;
        this.e = height;
    }
}
