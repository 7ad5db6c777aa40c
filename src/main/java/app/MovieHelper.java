package app;

import android.os.Environment;

import app.media.MediaItem;
import app.media.MediaList;
import app.playlist.Playlist;
import app.video.task.SaveTask;

import java.util.Collections;

/**
 * Movie helpers: the timeline of a set of photos, and the folder that exported videos are saved
 * in.
 */
public class MovieHelper {

    /** How long each photo is shown, in ms. */
    public static final int SEGMENT_DURATION = 3000;

    /** One segment per photo, in their order, each showing its own photo. */
    public static Timeline buildTimeline(MediaList mediaList, DisplayMode mode) {
        Timeline timeline = new Timeline(mediaList, mode);
        for (MediaItem item : mediaList.getItems()) {
            Playlist playlist = new Playlist(Collections.singletonList(item), 1);
            timeline.segments.add(new SaveTask(timeline, playlist, timeline.duration, SEGMENT_DURATION));
            timeline.duration += SEGMENT_DURATION;
        }
        return timeline;
    }

    /** The app's MyVideos folder on external storage, made by MainActivity. */
    public static String myVideosPath() {
        return Environment.getExternalStorageDirectory() + "/Wedding Video Maker-Examplesoft/MyVideos";
    }
}
