package app.gallery.adapter;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts newest first. The loader argument is unused.
 */
public class ModifiedTimeComparator implements Comparator {
    public ModifiedTimeComparator(CustomGallery.LoadImagesTask loader) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // The comparator is raw, so anything other than an ImageItem throws ClassCastException.
        ImageItem imageItem = (ImageItem) obj;
        ImageItem imageItem2 = (ImageItem) obj2;
        File file = new File(imageItem.path);
        File file2 = new File(imageItem2.path);
        // File.lastModified returns 0 for a missing file, so such items sort last.
        if (file.lastModified() > file2.lastModified()) {
            return -1;
        }
        return file.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
