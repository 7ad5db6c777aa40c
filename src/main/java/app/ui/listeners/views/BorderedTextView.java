/*
 * A text overlay that keeps its look and place in a TextInfo and mirrors them on the view.
 * setTextInfo takes the given info and applies it, and the style setters write to both the info
 * and the view, so the info stays the current state. A press records the raw pointer and may count
 * as a double tap, a move shifts the box and its info by whole pixels, and a release or cancel
 * stamps the time the next double tap is measured from. onDraw adds a white frame while the border
 * is visible.
 */
package app.ui.listeners.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A text overlay in the editor's sticker layout. It shows a TextInfo in its own box, draws a frame
 * while selected (border visible), follows the finger and reports touch down, move, up and double
 * tap to its StyledTextListener.
 */
public class BorderedTextView extends TextView {

    public interface StyledTextListener {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);

        void onDoubleTap(View view);
    }

    /**
     * setTextInfo stores the caller's object itself, so drags and style changes write through to
     * it.
     */
    public TextInfo info = new TextInfo();
    public StyledTextListener listener;
    public boolean borderVisible;
    public Paint borderPaint = new Paint();
    public float lastX, lastY;
    /**
     * The minimum value keeps the first press from ever counting as a double tap.
     */
    public long lastUpTime = Long.MIN_VALUE;

    public BorderedTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(30);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.WHITE);
    }

    /**
     * Shows the info: box size and position in the parent, text, font, colour, alpha and shadow.
     */
    public void setTextInfo(TextInfo textInfo) {
        info = textInfo;
        // The box is sized for a RelativeLayout parent.
        setLayoutParams(new RelativeLayout.LayoutParams(info.width, info.height));
        setTranslationX(info.posX);
        setTranslationY(info.posY);
        setText(info.text);
        setTextFont(info.fontName);
        setTextColor(info.textColor);
        // Alpha is kept as 0 to 255 and mapped to 0 to 1: 128 gives about 0.5.
        setAlpha(info.textAlpha / 255f);
        applyShadow();
    }

    public void setStyledTextListener(StyledTextListener styledTextListener) {
        listener = styledTextListener;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    /** Loads the font from assets/fonts. */
    public void setTextFont(String fontName) {
        info.fontName = fontName;
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
    }

    /** A plain colour replaces any gradient. */
    @Override
    public void setTextColor(int color) {
        info.textColor = color;
        // Clearing the shader stops an earlier gradient from painting over the plain colour.
        getPaint().setShader(null);
        super.setTextColor(color);
    }

    /** Fills the text with a left-to-right gradient across the box. */
    public void setTextGradient(int from, int to) {
        // The gradient is not stored in the info, spans 0 to the box width with the end colours
        // held beyond it, and a later setTextColor removes it.
        getPaint().setShader(new LinearGradient(0, 0, info.width, 0, from, to, Shader.TileMode.CLAMP));
        invalidate();
    }

    public void setTextShadowColor(int color) {
        info.shadowColor = color;
        applyShadow();
    }

    /** The shadow's blur radius. */
    public void setTextShadowProg(int progress) {
        info.shadowProgress = progress;
        applyShadow();
    }

    public int getLeftRightShadow() {
        return info.leftRightShadow;
    }

    public void setLeftRightShadow(int offset) {
        info.leftRightShadow = offset;
        applyShadow();
    }

    public int getTopBottomShadow() {
        return info.topBottomShadow;
    }

    public void setTopBottomShadow(int offset) {
        info.topBottomShadow = offset;
        applyShadow();
    }

    public void applyShadow() {
        // Blur radius from shadowProgress, x and y offsets from the two shadow values.
        setShadowLayer(info.shadowProgress, info.leftRightShadow, info.topBottomShadow, info.shadowColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderVisible) {
            // Offsetting by the scroll keeps the frame on the box when the text scrolls; the 2 px
            // inset is half the 4 px stroke, so the whole stroke lies inside.
            canvas.drawRect(getScrollX() + 2, getScrollY() + 2, getScrollX() + getWidth() - 2, getScrollY() + getHeight() - 2, borderPaint);
        }
    }

    /** Follows the finger; a press soon after the last release is a double tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                listener.onTouchDown(this);
                // onTouchDown is reported first; with a 300 ms timeout, a release at 1000 and a
                // press at 1250 also report a double tap.
                if (event.getEventTime() <= lastUpTime + ViewConfiguration.getDoubleTapTimeout()) {
                    listener.onDoubleTap(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas are cut to whole pixels and lastX moves by the same amount, so the
                // remainder carries over: from 100, a pointer at 103.7 moves 3 and leaves lastX at
                // 103, then 104.2 moves 1.
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                info.posX += dx;
                info.posY += dy;
                lastX += dx;
                lastY += dy;
                setTranslationX(info.posX);
                setTranslationY(info.posY);
                listener.onTouchMove(this);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel counts as a release for double-tap timing.
                lastUpTime = event.getEventTime();
                listener.onTouchUp(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
