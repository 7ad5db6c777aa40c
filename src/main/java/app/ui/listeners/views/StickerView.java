package app.ui.listeners.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A sticker overlay in the editor's sticker layout. It shows a StickerInfo's bitmap in its own
 * box, draws a frame while selected (border visible), follows the finger and reports touch down,
 * move and up to its StickerViewListener.
 */
public class StickerView extends ImageView {

    /** The delete, rotate and scale callbacks belong to the editor's listener; nothing here makes them. */
    public interface StickerViewListener {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);

        void onDelete(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);
    }

    public StickerInfo info = new StickerInfo();
    public StickerViewListener listener;
    public boolean borderVisible;
    public Paint borderPaint = new Paint();
    public float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.WHITE);
    }

    /** Shows the info: box size and position in the parent, bitmap and alpha. */
    public void setComponentInfo(StickerInfo stickerInfo) {
        info = stickerInfo;
        setLayoutParams(new RelativeLayout.LayoutParams(info.width, info.height));
        setTranslationX(info.posX);
        setTranslationY(info.posY);
        setImageBitmap(info.bitmap);
        setImageAlpha(info.alpha);
    }

    public void setListener(StickerViewListener stickerViewListener) {
        listener = stickerViewListener;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderVisible) {
            canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                listener.onTouchDown(this);
                return true;
            case MotionEvent.ACTION_MOVE:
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
                listener.onTouchUp(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
