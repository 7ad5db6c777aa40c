package app.video.task;

import android.graphics.Bitmap;

import app.Timeline;
import app.media.ImageItem;
import app.media.MediaItem;
import app.playlist.Playlist;
import app.playlist.PlaylistFiller;

import java.util.ArrayList;
import java.util.List;

/**
 * One segment of a timeline: where it starts, how long it lasts, and the photos it shows. The
 * photos are loaded by prepare(), which then tells the listener.
 */
public class SaveTask {

    public interface Listener {
        void onSaveFinished(boolean success);
    }

    public final Timeline timeline;
    public final Playlist playlist;
    public final int start;
    public final int duration;
    public final List<Bitmap> photos = new ArrayList<>();
    public boolean prepared;
    public Listener listener;

    public SaveTask(Timeline timeline, Playlist playlist, int start, int duration) {
        this.timeline = timeline;
        this.playlist = playlist;
        this.start = start;
        this.duration = duration;
    }

    /**
     * Takes the segment's items through PlaylistFiller and decodes them. Success means every
     * photo could be decoded.
     */
    public synchronized void prepare() {
        boolean success = true;
        photos.clear();
        for (MediaItem item : new PlaylistFiller().fill(timeline, playlist)) {
            Bitmap bitmap = ((ImageItem) item).loadBitmap();
            if (bitmap == null) {
                success = false;
            } else {
                photos.add(bitmap);
            }
        }
        prepared = true;
        if (listener != null) {
            listener.onSaveFinished(success);
        }
    }
}
