package app.media;

/**
 * One item of a movie's media. Items of type 2 and above are the ones a segment shows.
 */
public class MediaItem {
    public final int type;

    public MediaItem(int type) {
        this.type = type;
    }
}
