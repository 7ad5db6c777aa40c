/*
 * Orders ImageItems newest first by comparing the last-modified times of the files at their paths,
 * and equal times give 0. Any argument that is not an ImageItem fails with ClassCastException.
 */
package app.gallery.adapter;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

import java.io.File;
import java.util.Comparator;

public class ModifiedTimeComparator implements Comparator {
    public ModifiedTimeComparator(CustomGallery.LoadImagesTask loader) {
    }

    @Override
    public int compare(Object first, Object second) {
        ImageItem firstItem = (ImageItem) first;
        ImageItem secondItem = (ImageItem) second;
        File firstFile = new File(firstItem.path);
        File secondFile = new File(secondItem.path);
        // If first is at 2000 and second at 1000, the result is -1, so first sorts ahead. A
        // missing file reads as 0 and so sorts last.
        if (firstFile.lastModified() > secondFile.lastModified()) {
            return -1;
        }
        return firstFile.lastModified() < secondFile.lastModified() ? 1 : 0;
    }
}
