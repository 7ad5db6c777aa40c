/*
 * Stand-in for the ColorSeekBar library view (com.rtugeek.android:colorseekbar), which is not
 * served here. A horizontal bar of colour seeds; a touch reports the colour under the finger.
 */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        /** colorBarPosition is 0..100 along the bar, alphaBarPosition is always 0 here. */
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public static final int[] SEEDS = {0xFF000000, 0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF,
            0xFFFF0000, 0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFFFFFFFF, 0xFF000000};
    public static final int MAX_POSITION = 100;

    public OnColorChangeListener listener;
    public Paint paint = new Paint();

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        listener = onColorChangeListener;
    }

    /** The colour at a fraction 0..1 along the bar, blended between the two nearest seeds. */
    public static int colorAt(float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction)) * (SEEDS.length - 1);
        int i = Math.min((int) f, SEEDS.length - 2);
        float t = f - i;
        int a = SEEDS[i], b = SEEDS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, SEEDS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fraction = getWidth() > 0 ? event.getX() / getWidth() : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (listener != null) {
            listener.onColorChangeListener(Math.round(fraction * MAX_POSITION), 0, colorAt(fraction));
        }
        return true;
    }
}
