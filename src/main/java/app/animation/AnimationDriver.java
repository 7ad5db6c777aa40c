/*
 * Turns a ValueAnimator into a playback clock for a Timeline. Each frame passes the elapsed play
 * time to an AnimatorHost.Listener. When that time reaches timeline.duration, the run ends with
 * onEnd and starts again if loop is set. Listener resolves to AnimatorHost.Listener through the
 * implemented interface. Cancel and start share savedPlayTime and reversing, so a start made with
 * reversing set resumes from the point where the last cancel stopped.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.Timeline;

public class AnimationDriver
    implements AnimatorHost, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener
{

    public boolean loop;
    public Timeline timeline;
    public Listener listener;
    public final ValueAnimator animator;
    public long savedPlayTime;
    /**
     * Callers set this before start(). onAnimationStart reads it to pick the start callback and to
     * decide whether to resume, then clears it.
     */
    public boolean reversing;

    public AnimationDriver(Timeline timeline)
    {
        this.timeline = timeline;
        // The animated int is never read here; only elapsed play time drives progress.
        animator = ValueAnimator.ofInt(0, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(this);
        // The animator never finishes by its own duration; onAnimationUpdate ends it once play
        // time reaches timeline.duration.
        animator.setDuration(Long.MAX_VALUE);
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
        savedPlayTime = this.animator.getCurrentPlayTime();
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        if (listener == null)
        {
            return;
        }
        if (reversing)
        {
            listener.onReverseEnd();
            return;
        } else
        {
            listener.onEnd();
            return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        if (listener != null)
        {
            if (reversing)
            {
                listener.onReverseStart();
            } else
            {
                listener.onStart();
            }
        }
        if (reversing)
        {
            // Resumes at the saved point, so a cancel at 1200 ms makes this run continue from 1200
            // ms.
            this.animator.setCurrentPlayTime(savedPlayTime);
        }
        reversing = false;
        savedPlayTime = 0L;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // No progress is reported while reversing is set, or once the animator has stopped
        // running.
        if (reversing || !animation.isRunning())
        {
            return;
        }
        long playTime = animation.getCurrentPlayTime();
        // With timeline.duration 3000, a frame at 2984 ms reports progress and a frame at 3016 ms
        // ends the run.
        if (playTime >= timeline.duration)
        {
            // Stop without notifying this listener, then re-attach it for the next run.
            animator.removeUpdateListener(this);
            animator.removeListener(this);
            animator.end();
            if (listener != null)
            {
                listener.onEnd();
            }
            animator.addUpdateListener(this);
            animator.addListener(this);
            // Without loop, the animator stays ended until something starts it again.
            if (loop)
            {
                animator.start();
                return;
            }
        } else
        if (listener != null)
        {
            listener.onProgress((int) playTime);
            return;
        }
    }
}
