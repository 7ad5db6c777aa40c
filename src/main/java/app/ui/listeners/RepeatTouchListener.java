/*
 * Turns press-and-hold into repeated clicks. A touch down fires the click at once; after delay
 * milliseconds the repeater runnable fires it again every interval milliseconds until the touch
 * ends or is cancelled. onTouch and the runnable share the handler, the repeater and target.
 * Example: delay 400 and interval 100 give clicks at 0, 400, 500, 600 ms and onward.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatTouchListener implements View.OnTouchListener {

    public Handler handler = new Handler();

    public int delay;
    public View target;

    public final int interval;
    public final View.OnClickListener clickListener;

    public Runnable repeater = new RepeatRunnable();

    public RepeatTouchListener(int delay, int interval, View.OnClickListener clickListener) {
        if (clickListener == null) throw new IllegalArgumentException("null runnable");
        if (delay < 0 || interval < 0) throw new IllegalArgumentException("negative interval");

        this.delay = delay;
        this.interval = interval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any chain left over from an earlier press so that two repeaters never run
                // together.
                this.handler.removeCallbacks(this.repeater);
                this.handler.postDelayed(this.repeater, this.delay);
                this.target = view;
                view.setPressed(true);
                this.clickListener.onClick(view);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.handler.removeCallbacks(this.repeater);
                this.target.setPressed(false);
                this.target = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                return false;


        }
        return false;
    }


    public class RepeatRunnable implements Runnable {

        @Override
        public void run() {
            // Reposts before clicking, so the next tick is already queued even when the click is
            // slow.
            handler.postDelayed(this, interval);
            clickListener.onClick(target);
        }
    }
}
