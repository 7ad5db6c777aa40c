package app.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.Timeline;
import app.VideoPlayer;
import app.video.task.SaveTask;

import com.hw.photomovie.render.GLTextureView;

/**
 * The movie renderer. It stands in for a GL renderer (no GL here): a frame is the photo of the
 * segment active at that time, fitted into the frame on black, with the watermark drawn over it.
 * The preview draws its frames on the view; the export draws them into bitmaps with drawFrame.
 */
public class EffectSettings implements TextureView.SurfaceTextureListener {
    public final GLTextureView view;
    public Timeline timeline;
    public b.e.a.j.a_2 filter;
    public Bitmap watermark;
    public RectF watermarkRect;
    public float watermarkAlpha;
    public VideoPlayer player;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public EffectSettings(GLTextureView view) {
        this.view = view;
        view.setSurfaceTextureListener(this);
    }

    /** A renderer for the export, with the preview's filter and watermark. */
    public EffectSettings(EffectSettings preview) {
        this.view = preview.view;
        this.filter = preview.filter;
        this.watermark = preview.watermark;
        this.watermarkRect = preview.watermarkRect;
        this.watermarkAlpha = preview.watermarkAlpha;
    }

    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public Timeline getTimeline() {
        return timeline;
    }

    public void setFilter(b.e.a.j.a_2 filter) {
        this.filter = filter;
    }

    public void setWatermark(Bitmap bitmap, RectF rect, float alpha) {
        this.watermark = bitmap;
        this.watermarkRect = rect;
        this.watermarkAlpha = alpha;
    }

    /** Draws the frame at the given time (ms) into the bitmap. */
    public void drawFrame(Bitmap frame, long time) {
        draw(new Canvas(frame), frame.getWidth(), frame.getHeight(), time);
    }

    /** Draws the frame at the given time (ms) on the view, once its surface is there. */
    public void render(long time) {
        if (!view.isAvailable() || view.paused) {
            return;
        }
        Canvas canvas = view.lockCanvas();
        if (canvas != null) {
            draw(canvas, view.getWidth(), view.getHeight(), time);
            view.unlockCanvasAndPost(canvas);
        }
    }

    public void draw(Canvas canvas, int width, int height, long time) {
        canvas.drawColor(Color.BLACK);
        SaveTask segment = timeline == null ? null : timeline.segmentAt(time);
        if (segment != null) {
            if (!segment.prepared) {
                segment.prepare();
            }
            if (!segment.photos.isEmpty()) {
                Bitmap photo = segment.photos.get(0);
                float scale = Math.min((float) width / photo.getWidth(), (float) height / photo.getHeight());
                float w = photo.getWidth() * scale;
                float h = photo.getHeight() * scale;
                paint.setAlpha(255);
                canvas.drawBitmap(photo, null, new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), paint);
            }
        }
        if (watermark != null) {
            paint.setAlpha((int) (watermarkAlpha * 255));
            canvas.drawBitmap(watermark, null, watermarkRect, paint);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (player != null && player.listener != null) {
            player.listener.onSurfaceChanged(player, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
