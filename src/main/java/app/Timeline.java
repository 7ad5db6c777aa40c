package app;

import app.effect.EffectSettings;
import app.media.MediaList;
import app.video.task.SaveTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A movie: its photos, the mode they are shown in, and the segments that share its duration
 * (ms) one after another.
 */
public class Timeline {
    public final MediaList mediaList;
    public final DisplayMode displayMode;
    public final List<SaveTask> segments = new ArrayList<>();
    public int duration;
    public EffectSettings renderer;

    public Timeline(MediaList mediaList, DisplayMode displayMode) {
        this.mediaList = mediaList;
        this.displayMode = displayMode;
    }

    /** The segment playing at the given time; past the end, the last one. */
    public SaveTask segmentAt(long time) {
        for (SaveTask segment : segments) {
            if (time < segment.start + segment.duration) {
                return segment;
            }
        }
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }
}
