package app.media;

import java.util.List;

/**
 * The photos a movie is made of, in their order.
 */
public class MediaList {
    public final List<MediaItem> items;

    public MediaList(List<MediaItem> items) {
        this.items = items;
    }

    public List<MediaItem> getItems() {
        return items;
    }
}
