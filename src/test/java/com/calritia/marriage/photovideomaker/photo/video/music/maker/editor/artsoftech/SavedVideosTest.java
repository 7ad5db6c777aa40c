/*
 * Tests the saved-videos screen against files created in MovieHelper.myVideosPath(): two MyVideo
 * files with set modification times, plus one other.mp4 that must not be listed. Rows are reached
 * through tap, which idles the main looper around each click so that layout and the click
 * animation finish. The tests cover listing order and the empty layout, row and card navigation,
 * the delete dialog, and sharing through a chooser or directly to one package, which is installed
 * only halfway through the last test.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import app.MovieHelper;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {

    private Application app;
    private File older;
    private File newer;

    @Before
    public void setUp() throws Exception {
        app = Host.prepare();
        File dir = new File(MovieHelper.myVideosPath());
        dir.mkdirs();
        older = new File(dir, "MyVideo_1.mp4");
        newer = new File(dir, "MyVideo_2.mp4");
        older.createNewFile();
        newer.createNewFile();
        new File(dir, "other.mp4").createNewFile();
        // Times are milliseconds since the epoch. newer (2,000,000) is later than older
        // (1,000,000), so newest-first puts MyVideo_2 ahead of MyVideo_1 regardless of creation
        // order.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
    }

    private SavedVideos open() {
        return Robolectric.buildActivity(SavedVideos.class).setup().get();
    }

    private static void idle() {
        // Advancing the main looper by one second runs any delayed work posted so far, such as a
        // click animation's delayed action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a view of the first row and lets its click animation run. */
    private static void tap(SavedVideos activity, int id) {
        // The first idle lets the RecyclerView lay out so position 0 has a holder. The second lets
        // the click's delayed action run before the caller checks for a started activity or a
        // dialog.
        idle();
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        idle();
    }

    @Test
    public void listsOnlyMyVideosNewestFirstElseEmptyLayout() {
        SavedVideos activity = open();
        // other.mp4 is absent from videoPaths, although it sits in the same folder.
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), activity.videoPaths);
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());

        older.delete();
        newer.delete();
        // other.mp4 still exists here, yet the list counts as empty and the empty layout is shown.
        assertEquals(View.VISIBLE, open().emptyLayout.getVisibility());
    }

    @Test
    public void rowAndCardOpenScreensAndBackCloses() {
        SavedVideos activity = open();
        // Position 0 is newer, so ShareVideo receives newer's absolute path as "savedpath".
        tap(activity, R.id.savedimage);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareVideo.class.getName(), share.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), share.getStringExtra("savedpath"));

        // The create card leaves for CustomGallery and finishes this screen.
        activity.createVideoCard.performClick();
        assertEquals(CustomGallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        SavedVideos other = open();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void deleteAsksThenYesRemovesFileAndRowNoKeepsBoth() {
        SavedVideos activity = open();
        tap(activity, R.id.delete_image);
        // No closes the dialog without touching the file or the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(newer.exists());
        assertEquals(2, activity.videoPaths.size());

        tap(activity, R.id.delete_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(newer.exists());
        assertEquals(Arrays.asList(older.getAbsolutePath()), activity.videoPaths);
        // The recycler needs an idle to drop the removed row before its child count is read.
        idle();
        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());

        // Deleting the last remaining video brings the empty layout back.
        tap(activity, R.id.delete_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(older.exists());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
    }

    @Test
    public void shareSendsContentUriThroughChooser() {
        SavedVideos activity = open();
        tap(activity, R.id.share_image);
        // The chooser wraps the real send intent in EXTRA_INTENT. Its stream is a content Uri
        // under the app's FileProvider authority, not a file path.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(newer.getName()));
    }

    @Test
    public void whatsAppGetsTheVideoOnlyWhenInstalled() {
        SavedVideos activity = open();
        tap(activity, R.id.share_whatsapp);
        // Without the target package installed, the tap starts nothing and only shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Sorry can't share", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a PackageInfo with the shadow package manager is enough for the next tap to
        // address that package directly.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        tap(activity, R.id.share_whatsapp);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("video/*", sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
    }
}
