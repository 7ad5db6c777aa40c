// Stand-in for the ads SDK (no ad server here): a banner ad size.
package b.d.b.b.a;

import android.content.Context;

public final class e_2 {
    /** Width and height in dp. */
    public final int a;
    public final int b;

    public e_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    /**
     * The adaptive banner size for a width in dp: 15% of the screen's height, kept between 50
     * and 90 dp and never taller than a fifth of the width.
     */
    public static e_2 a(Context context, int width) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = (int) (metrics.heightPixels / metrics.density);
        int height = Math.max(50, Math.min(90, Math.min(Math.round(screenHeight * 0.15f), width / 5)));
        return new e_2(width, height);
    }
}
