/*
 * Drives the image picker end to end in Robolectric. setUp lays out image, hidden, empty and
 * non-image files on external storage, and openWedding builds CustomGallery and taps the "Wedding"
 * album. The tests then check which albums and images are listed, how selection respects the
 * MIN_IMAGE and MAX_IMAGE extras, and what ArrangeImages does with the chosen paths. Album scans
 * run as async tasks, so each step is followed by Host.run before the adapters are read. Picked
 * paths travel to ArrangeImages in the "IMAGE" extra and leave it through the static
 * savedImagePaths.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.WeddingVideoCreationMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gallery.adapter.ImageItem;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void setUp() throws IOException {
        Host.prepare();
        File root = Environment.getExternalStorageDirectory();
        File wedding = new File(root, "Wedding");
        // Only a.jpg, b.png and c.jpg should show in Wedding; the dot-prefixed, zero-byte and .txt
        // files must be left out. sub holds one real image, so it is listed as its own album.
        // Secret and Blank hold only a hidden or an empty image, so neither is listed.
        write(new File(wedding, "a.jpg"), 1);
        write(new File(wedding, "b.png"), 1);
        write(new File(wedding, "c.jpg"), 1);
        write(new File(wedding, ".hidden.jpg"), 1);
        write(new File(wedding, "empty.jpg"), 0);
        write(new File(wedding, "notes.txt"), 1);
        write(new File(wedding, "sub/d.jpg"), 1);
        write(new File(root, "Secret/.x.jpg"), 1);
        write(new File(root, "Blank/y.jpg"), 0);
    }

    /**
     * Creates the parent folders first, then writes the given number of zero bytes; 0 gives an
     * empty file, which the gallery has to skip.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private static ArrayList<String> titles(ListAdapter adapter) {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((ImageItem) adapter.getItem(i)).title);
        }
        // Sorting with a null comparator uses String's natural order, so the assertions hold
        // whatever order the adapter lists its items in.
        titles.sort(null);
        return titles;
    }

    private CustomGallery openWedding(Intent intent) {
        CustomGallery gallery = Robolectric.buildActivity(CustomGallery.class, intent).setup().get();
        // The first Host.run gives the album scan time to fill gallery.albums before tapAlbum
        // looks in it; the second lets the tapped album's images load.
        Host.run(300);
        tapAlbum(gallery, "Wedding");
        Host.run(300);
        return gallery;
    }

    private static void tapAlbum(CustomGallery gallery, String title) {
        // Clicks every album row whose title matches. It builds a fresh row view from albumAdapter
        // rather than using one on screen, so it works even while the grid shows images; with no
        // match, nothing is clicked.
        for (int i = 0; i < gallery.albums.size(); i++) {
            if (gallery.albums.get(i).title.equals(title)) {
                gallery.albumAdapter.getView(i, null, gallery.gridView).performClick();
            }
        }
    }

    @Test
    public void listsFoldersOfRealImagesAndBackReturnsToThem() {
        CustomGallery gallery = openWedding(null);
        // Folders holding only hidden or empty files are not listed; nor are such files in a folder.
        assertEquals(Arrays.asList("Wedding", "sub"), titles(gallery.albumAdapter));
        assertSame(gallery.imagesAdapter, gallery.gridView.getAdapter());
        assertEquals(Arrays.asList("a.jpg", "b.png", "c.jpg"), titles(gallery.imagesAdapter));

        // Back from the image grid puts albumAdapter back on the grid, and the album list still
        // holds its 2 entries.
        gallery.onBackPressed();
        Host.run(300);
        assertSame(gallery.albumAdapter, gallery.gridView.getAdapter());
        assertEquals(2, gallery.albums.size());

        // A second folder opened before the first one's scan has run shows only its own images.
        List<Runnable> scans = new ArrayList<>();
        // Scans are captured here instead of running, so both taps happen before either scan.
        // Running them in tap order lets the Wedding scan finish first, yet the grid must end with
        // d.jpg alone.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        tapAlbum(gallery, "Wedding");
        tapAlbum(gallery, "sub");
        scans.forEach(Runnable::run);
        Host.run(300);
        assertEquals(Arrays.asList("d.jpg"), titles(gallery.imagesAdapter));
    }

    @Test
    public void selectionKeepsBetweenMinAndMaxAndDoneHandsPathsOnInOrder() {
        Intent intent = new Intent().putExtra("MAX_IMAGE", 3).putExtra("MIN_IMAGE", 2);
        CustomGallery gallery = openWedding(intent);
        ArrayList<String> picked = new ArrayList<>();
        // Taps on positions 2, 0 and 1 fill the three slots. The fourth tap, on position 2 again,
        // is refused with the maximum toast and the count stays at 3. picked records every tap's
        // path, including the refused one: [path2, path0, path1, path2].
        for (int i : new int[]{2, 0, 1, 2}) {
            gallery.imagesAdapter.getView(i, null, gallery.gridView).performClick();
            picked.add(gallery.albumImages.get(i).subtitle);
        }
        assertEquals("Maximum 3 images only", ShadowToast.getTextOfLatestToast());
        assertEquals("3 images selected of 3", gallery.totalText.getText().toString());

        // Each chip's delete takes its own image off; below the minimum Done only warns.
        gallery.addItemsLayout.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        gallery.addItemsLayout.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        assertEquals("1 images selected of 3", gallery.totalText.getText().toString());
        shadowOf(gallery).clickMenuItem(R.id.done);
        assertEquals("Minimum 2Images Required", ShadowToast.getTextOfLatestToast());
        // No activity is started while fewer than 2 images are selected.
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // Tapping image 1 makes the selection [2, 1], which meets the minimum of 2. Done sends
        // those paths in that order, which are picked.get(0) and picked.get(2).
        gallery.imagesAdapter.getView(1, null, gallery.gridView).performClick();
        shadowOf(gallery).clickMenuItem(R.id.done);
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ArrangeImages.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(picked.get(0), picked.get(2)), next.getStringArrayListExtra("IMAGE"));
    }

    /**
     * Builds one event at the current uptime with equal down and event times, dispatches it to the
     * RecyclerView rather than to a cell so the list itself sees the gesture, and recycles it
     * afterwards.
     */
    private static void touch(RecyclerView rv, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        rv.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void arrangeRemovesWithCancelSwapsByDragAndDoneKeepsOrder() {
        Intent intent = new Intent().putStringArrayListExtra("IMAGE", new ArrayList<>(Arrays.asList("p0", "p1", "p2", "p3")));
        ArrangeImages arrange = Robolectric.buildActivity(ArrangeImages.class, intent).setup().get();
        RecyclerView rv = arrange.recyclerView;
        Host.run(100);
        // Cancelling the cell at position 1 removes p1, leaving [p0, p2, p3].
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cancel).performClick();
        Host.run(100);
        assertEquals(Arrays.asList("p0", "p2", "p3"), arrange.images);

        // Long press on the first photo, then drag it a little past the second one.
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        // Coordinates are in cell widths. The press lands in the middle of the first cell, and the
        // long click on its thumbnail begins the drag. The moves go to x = size and then to 1.6 ×
        // size, past the middle of the second cell when equal cells sit side by side.
        int size = first.itemView.getWidth();
        touch(rv, MotionEvent.ACTION_DOWN, size / 2f, size / 2f);
        first.itemView.findViewById(R.id.thumbnail).performLongClick();
        touch(rv, MotionEvent.ACTION_MOVE, size, size / 2f);
        touch(rv, MotionEvent.ACTION_MOVE, size * 1.6f, size / 2f);
        touch(rv, MotionEvent.ACTION_UP, size * 1.6f, size / 2f);
        Host.run(300);
        assertEquals(Arrays.asList("p2", "p0", "p3"), arrange.images);
        // The cancel on the dragged photo, now in the second cell, removes that photo.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cancel).performClick();
        Host.run(100);
        assertEquals(Arrays.asList("p2", "p3"), arrange.images);

        // Done must leave [p2, p3] in the static savedImagePaths before WeddingVideoCreationMain
        // is started.
        shadowOf(arrange).clickMenuItem(R.id.done);
        assertEquals(Arrays.asList("p2", "p3"), ArrangeImages.savedImagePaths);
        assertEquals(WeddingVideoCreationMain.class.getName(),
                shadowOf(arrange).getNextStartedActivity().getComponent().getClassName());
    }
}
