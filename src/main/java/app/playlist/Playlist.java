package app.playlist;

import app.media.MediaItem;

import java.util.List;

/**
 * What a segment asks for: the items given to it and how many it shows. PlaylistFiller tops the
 * items up to that count from the movie's media.
 */
public class Playlist {
    public final List<MediaItem> items;
    public final int count;

    public Playlist(List<MediaItem> items, int count) {
        this.items = items;
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
