package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A photo on storage, given by its file path.
 */
public class ImageItem extends MediaItem {
    public final String path;

    public ImageItem(Context context, String path, int type) {
        super(type);
        this.path = path;
    }

    /** Decodes the photo; null when the file can't be read as an image. */
    public Bitmap loadBitmap() {
        return BitmapFactory.decodeFile(path);
    }
}
