package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.Timeline;

public class AnimationDriver
    implements AnimatorHost, android.animation.ValueAnimator.AnimatorUpdateListener, android.animation.Animator.AnimatorListener
{

    public boolean loop;
    public Timeline config;
    public Listener listener;
    public final ValueAnimator animator;
    public long savedPlayTime;
    public boolean reversing;

    public AnimationDriver(Timeline config)
    {
        this.config = config;
        animator = ValueAnimator.ofInt(new int[] {
            0, 1
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(this);
        // The animator never finishes by its own duration; onAnimationUpdate ends it once play
        // time reaches config.duration.
        animator.setDuration(0x7fffffffffffffffL);
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
        // Kept so the next start can resume from here when reversing is set.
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
            // Restores the saved position for a reverse run only; both fields are then cleared, so
            // a later plain start begins at zero.
            this.animator.setCurrentPlayTime(savedPlayTime);
        }
        reversing = false;
        savedPlayTime = 0L;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        // Updates are ignored during a reverse run and after the animator stops.
        if (reversing || !valueanimator.isRunning())
        {
            return;
        }
        long l = valueanimator.getCurrentPlayTime();
        if (l >= config.duration)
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
            // Without loop the animator stays ended after one pass; with loop it restarts from
            // zero.
            if (loop)
            {
                animator.start();
                return;
            }
        } else
        if (listener != null)
        {
            listener.onProgress((int)l);
            return;
        }
    }
}
