/*
 * Plays a timeline through an EffectSettings renderer, taking the position from an
 * AnimationDriver's progress callbacks and keeping an optional MediaPlayer music track in step.
 * The state runs from idle through preparing and prepared to playing and paused, and setTimeline
 * and release put it back to idle. Playing from idle calls prepare(), which decodes every
 * segment's photos on a new thread and posts back to the main looper. There the player becomes
 * prepared, tells the listener, draws the first frame and plays if playWhenPrepared is still set.
 * Each driver callback updates the position, redraws and is passed on to animatorListener.
 */
package app;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.animation.AnimationDriver;
import app.animation.AnimatorHost;
import app.effect.EffectSettings;
import app.video.task.SaveTask;

import java.io.IOException;

/**
 * Plays a timeline on its renderer with a music track. An AnimationDriver gives the time; the
 * segments' photos are loaded on a worker thread before the first play.
 */
public class VideoPlayer implements AnimatorHost.Listener {

    public interface PlayerListener {
        void onSurfaceChanged(VideoPlayer player, int width, int height);

        void onPrepared(VideoPlayer player);

        void onProgress(VideoPlayer player, float progress);
    }

    /**
     * The values are ordered: requestRender treats anything at or above STATE_PREPARED (prepared,
     * playing, paused) as ready to draw.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int state = STATE_IDLE;
    public PlayerListener listener;
    public EffectSettings renderer;
    public Timeline timeline;
    public AnimatorHost.Listener animatorListener;
    public boolean loop;
    public AnimationDriver driver;
    public MediaPlayer music;
    public long position;
    /**
     * Set by play and cleared by pause and release, so pausing while photos load stops the play
     * that would follow the load.
     */
    public boolean playWhenPrepared;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    /**
     * The renderer must be set before this call for the timeline to be wired to it; going back to
     * idle makes the next play load the new timeline's photos.
     */
    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
        if (renderer != null) {
            timeline.renderer = renderer;
            renderer.setTimeline(timeline);
            renderer.player = this;
        }
        driver = new AnimationDriver(timeline);
        driver.loop = loop;
        driver.listener = this;
        state = STATE_IDLE;
    }

    /** Sets the music track; it starts at once when the movie is playing. */
    public void setSource(Context context, Uri uri) {
        // The previous track is released before it is replaced.
        if (music != null) {
            music.release();
        }
        music = new MediaPlayer();
        try {
            music.setDataSource(context, uri);
            music.setLooping(loop);
            music.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            music = null;
            return;
        }
        if (state == STATE_PLAYING) {
            music.start();
        }
    }

    /** Plays from the current position, once the segments' photos are loaded. */
    public void play() {
        playWhenPrepared = true;
        // While preparing, play only records playWhenPrepared; the posted callback in prepare
        // calls play again once loading ends.
        if (timeline == null || state == STATE_PLAYING || state == STATE_PREPARING) {
            return;
        }
        if (state == STATE_IDLE) {
            prepare();
            return;
        }
        // The driver resumes from the last position reported by onProgress or set by seekTo.
        driver.savedPlayTime = position;
        driver.reversing = true;
        driver.animator.start();
        if (music != null) {
            music.start();
        }
        state = STATE_PLAYING;
    }

    public void prepare() {
        state = STATE_PREPARING;
        // Captured so the posted callback can tell whether the timeline was replaced during the
        // load.
        final Timeline prepared = timeline;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (SaveTask segment : prepared.segments) {
                    segment.prepare();
                }
                // Posting to the main looper keeps state changes and listener calls on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A timeline set or a release since then makes this load stale.
                        if (timeline != prepared || state != STATE_PREPARING) {
                            return;
                        }
                        state = STATE_PREPARED;
                        if (listener != null) {
                            listener.onPrepared(VideoPlayer.this);
                        }
                        // State is now prepared, so this draws the frame at the current position.
                        requestRender();
                        if (playWhenPrepared) {
                            play();
                        }
                    }
                });
            }
        }).start();
    }

    public void pause() {
        playWhenPrepared = false;
        // Pausing when not playing only clears playWhenPrepared.
        if (state != STATE_PLAYING) {
            return;
        }
        state = STATE_PAUSED;
        // Cancelling stops progress callbacks; position keeps the last reported time, which the
        // next play resumes from.
        driver.animator.cancel();
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    /** Stops the movie and the music and frees the track; a new timeline prepares again. */
    public void release() {
        playWhenPrepared = false;
        if (driver != null) {
            driver.animator.cancel();
        }
        if (music != null) {
            music.release();
            music = null;
        }
        // Back at idle, a load still running is dropped by its posted check, and the next play
        // prepares again.
        state = STATE_IDLE;
    }

    public void seekTo(long time) {
        position = time;
        if (music != null && music.getDuration() > 0) {
            // The track wraps at its own length: with a 60000 ms track, seeking to 75000 ms puts
            // the music at 15000 ms.
            music.seekTo((int) (time % music.getDuration()));
        }
        requestRender();
    }

    /** Draws the frame at the current position again. */
    public void requestRender() {
        if (renderer != null && state >= STATE_PREPARED) {
            renderer.render(position);
        }
    }

    @Override
    public void onProgress(int time) {
        position = time;
        requestRender();
        if (animatorListener != null) {
            animatorListener.onProgress(time);
        }
        // Progress is a fraction of the movie: 4500 ms of a 9000 ms timeline gives 0.5; the
        // duration check avoids dividing by zero for an empty timeline.
        if (listener != null && timeline.duration > 0) {
            listener.onProgress(this, (float) time / timeline.duration);
        }
    }

    @Override
    public void onStart() {
        if (animatorListener != null) {
            animatorListener.onStart();
        }
    }

    @Override
    public void onEnd() {
        if (animatorListener != null) {
            animatorListener.onEnd();
        }
    }

    @Override
    public void onReverseStart() {
        if (animatorListener != null) {
            animatorListener.onReverseStart();
        }
    }

    @Override
    public void onReverseEnd() {
        if (animatorListener != null) {
            animatorListener.onReverseEnd();
        }
    }
}
