/*
 * An ImageView that draws the spinner image turned about its center by rotation. SpinnerTicker
 * advances rotation, and attaching to a window starts the ticks while detaching stops them.
 */
package app.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;

@SuppressLint({"AppCompatCustomView"})
public class SpinnerView extends ImageView implements ProgressView {

    public int delay;

    public boolean spinning;

    public float rotation;

    public Runnable spinnerTask;

    public SpinnerView(Context context) {
        super(context);
        setImageResource(R.mipmap.progress_spinner);
        this.delay = 83;
        this.spinnerTask = new SpinnerTicker(this);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.spinning = true;
        // spinning is set before the first post so that the ticker keeps reposting itself.
        post(this.spinnerTask);
    }

    public void onDetachedFromWindow() {
        // The flag is cleared as well as the callback removed, so a tick that is already running
        // does not post again.
        this.spinning = false;
        removeCallbacks(this.spinnerTask);
        super.onDetachedFromWindow();
    }

    public void onDraw(Canvas canvas) {
        // The canvas is rotated before super draws, so the whole image turns about its center.
        canvas.rotate(this.rotation, (float) (getWidth() / 2), (float) (getHeight() / 2));
        super.onDraw(canvas);
    }
}
