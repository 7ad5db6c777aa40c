/*
 * Checks timeline building, frame drawing and the player's state machine on solid-colour photos
 * under Robolectric. The photos helper writes PNGs to external storage, and the timeline helper
 * turns them into a Timeline through MovieHelper.buildTimeline. That helper is public and is
 * reused by the editor and export tests. The player test advances simulated time with Host.run
 * between calls, so its asserts depend on those waits.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;

import app.effect.EffectSettings;
import app.media.ImageItem;
import app.media.MediaItem;
import app.media.MediaList;

import com.hw.photomovie.render.GLTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** Writes one 40x20 photo per colour to external storage and returns their paths. */
    public static ArrayList<String> photos(int... colors) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int n = 0; n < colors.length; n++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[n]);
            File file = new File(Environment.getExternalStorageDirectory(), "photo" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Wraps each photo in an ImageItem with the same second argument, so every segment is built
     * from the same kind of item.
     */
    static Timeline timeline(DisplayMode mode, int... colors) throws Exception {
        List<MediaItem> items = new ArrayList<>();
        for (String path : photos(colors)) {
            items.add(new ImageItem(RuntimeEnvironment.getApplication(), path, 2));
        }
        return MovieHelper.buildTimeline(new MediaList(items), mode);
    }

    @Test
    public void timelineHasOneSegmentPerPhotoInTurn() throws Exception {
        Timeline one = timeline(DisplayMode.WINDOW, Color.RED);
        Timeline three = timeline(DisplayMode.THAW, Color.RED, Color.GREEN, Color.BLUE);
        assertEquals(1, one.segments.size());
        assertEquals(3, three.segments.size());
        assertEquals(3 * one.duration, three.duration);
        assertEquals(DisplayMode.THAW, three.displayMode);
        assertEquals(three.segments.get(1).start + three.segments.get(1).duration, three.segments.get(2).start);
        assertSame(three.segments.get(2), three.segmentAt(three.duration + 500));
    }

    @Test
    public void frameShowsTheSegmentActiveThenWithTheWatermark() throws Exception {
        Timeline timeline = timeline(DisplayMode.WINDOW, Color.RED, Color.BLUE);
        EffectSettings renderer = new EffectSettings(new GLTextureView(RuntimeEnvironment.getApplication()));
        renderer.setTimeline(timeline);
        Bitmap watermark = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        watermark.eraseColor(Color.YELLOW);
        renderer.setWatermark(watermark, new RectF(0, 0, 10, 10), 1.0f);

        Bitmap first = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        renderer.drawFrame(first, 500);
        // The 40x20 photo fitted at 80x40 in the middle on black, then the watermark over it.
        assertEquals(Color.RED, first.getPixel(40, 40));
        assertEquals(Color.BLACK, first.getPixel(40, 10));
        assertEquals(Color.YELLOW, first.getPixel(5, 5));
        Bitmap second = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        // 500 ms into the second segment the centre shows the second photo's colour.
        renderer.drawFrame(second, timeline.segments.get(1).start + 500);
        assertEquals(Color.BLUE, second.getPixel(40, 40));
    }

    @Test
    public void playerGoesThroughItsStates() throws Exception {
        Host.prepareEditor();
        VideoPlayer player = new VideoPlayer(RuntimeEnvironment.getApplication());
        player.renderer = new EffectSettings(new GLTextureView(RuntimeEnvironment.getApplication()));
        Timeline timeline = timeline(DisplayMode.WINDOW, Color.RED, Color.BLUE);
        player.setTimeline(timeline);
        assertSame(timeline, player.renderer.getTimeline());
        assertEquals(VideoPlayer.STATE_IDLE, player.state);

        player.play();
        // play moves to PREPARING straight away; PLAYING comes only after 300 ms of host time.
        assertEquals(VideoPlayer.STATE_PREPARING, player.state);
        Host.run(300);
        assertEquals(VideoPlayer.STATE_PLAYING, player.state);
        assertEquals(1, timeline.segments.get(1).photos.size());
        Host.run(400);
        long played = player.position;
        assertTrue(played > 0);

        player.pause();
        assertEquals(VideoPlayer.STATE_PAUSED, player.state);
        Host.run(300);
        // While paused the position must not move even as host time passes.
        assertEquals(played, player.position);
        player.play();
        assertEquals(VideoPlayer.STATE_PLAYING, player.state);
        Host.run(300);
        assertTrue(player.position > played);

        // release returns the player to IDLE, the same state as before the first play.
        player.release();
        assertEquals(VideoPlayer.STATE_IDLE, player.state);
    }
}
