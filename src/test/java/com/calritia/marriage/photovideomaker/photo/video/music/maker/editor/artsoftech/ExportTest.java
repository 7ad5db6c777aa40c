/*
 * Exercises the Done action end to end: the editor exports the three-photo movie with its track
 * and then opens ShareVideo. The first test checks the written file's layout: JPEG frames one
 * after another, followed by the exact track bytes. It samples a frame from each photo's stretch
 * and checks that the temp folder was emptied and a broadcast names the video. The second test
 * shows that a missing track still yields a video but raises the audio error toast.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.PlayerTest;
import app.MovieHelper;
import host.Host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /** The editor on three photos, with its default track; MainActivity has made the app's folders. */
    private static WeddingVideoCreationMain openEditor() throws Exception {
        Host.prepareEditor();
        new File(Environment.getExternalStorageDirectory(), "Wedding Video Maker-Examplesoft/.TempFolder").mkdirs();
        // The export writes into this folder, so it must exist before Done is pressed.
        new File(MovieHelper.myVideosPath()).mkdirs();
        ArrangeImages.savedImagePaths = PlayerTest.photos(Color.RED, Color.GREEN, Color.BLUE);
        WeddingVideoCreationMain editor = Robolectric.buildActivity(WeddingVideoCreationMain.class).setup().get();
        Host.run(300);
        return editor;
    }

    /** Done, then the export (up to 30 s); returns the intent that opens ShareVideo. */
    private static Intent export(WeddingVideoCreationMain editor) {
        shadowOf(editor).clickMenuItem(R.id.done);
        Intent share = null;
        // Polls 60 times with 500 ms of host time each, so 30 s in all, and stops at the first
        // started activity.
        for (int n = 0; n < 60 && share == null; n++) {
            Host.run(500);
            share = shadowOf(editor).getNextStartedActivity();
        }
        assertEquals(ShareVideo.class.getName(), share.getComponent().getClassName());
        assertTrue(editor.isFinishing());
        return share;
    }

    @Test
    public void doneWritesTheVideoWithTrackAndOpensShareVideo() throws Exception {
        WeddingVideoCreationMain editor = openEditor();
        byte[] track = Files.readAllBytes(new File(editor.editController.audioPath).toPath());
        assertTrue(track.length > 0);

        Intent share = export(editor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("100/100", ((TextView) dialog.findViewById(R.id.p_text)).getText().toString());
        assertFalse(dialog.isShowing());
        File video = new File(share.getStringExtra("savedpath"));
        assertEquals(new File(MovieHelper.myVideosPath()), video.getParentFile());
        assertTrue(video.getName().matches("MyVideo\\d+\\.mp4"));
        byte[] written = Files.readAllBytes(video.toPath());
        assertTrue(written.length > track.length);
        // The track's bytes form the file's tail unchanged.
        assertArrayEquals(track, Arrays.copyOfRange(written, written.length - track.length, written.length));
        // The frames are JPEGs one after another: the middle of each photo's stretch shows it.
        List<Integer> starts = new ArrayList<>();
        // The bound keeps the three-byte FF D8 FF start-of-image check inside the frame region,
        // before the track bytes.
        for (int n = 0; n + 2 < written.length - track.length; n++) {
            if ((written[n] & 0xff) == 0xff && (written[n + 1] & 0xff) == 0xd8 && (written[n + 2] & 0xff) == 0xff) {
                starts.add(n);
            }
        }
        // An end marker at the frame region's end gives the last frame a length to decode.
        starts.add(written.length - track.length);
        int frames = starts.size() - 1;
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int k = 0; k < colors.length; k++) {
            // Index frames*(2k+1)/6 lands in the middle of the k-th third: with 30 frames this
            // picks 5, 15 and 25.
            int n = frames * (2 * k + 1) / 6;
            Bitmap frame = BitmapFactory.decodeByteArray(written, starts.get(n), starts.get(n + 1) - starts.get(n));
            int centre = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
            // A margin of 40 per channel absorbs JPEG colour loss on the solid photos.
            assertTrue(Math.abs(Color.red(centre) - Color.red(colors[k])) < 40
                    && Math.abs(Color.green(centre) - Color.green(colors[k])) < 40
                    && Math.abs(Color.blue(centre) - Color.blue(colors[k])) < 40);
        }
        // Export empties the temp folder, including the copied track.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "Wedding Video Maker-Examplesoft/.TempFolder").list().length);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(video), broadcasts.get(broadcasts.size() - 1).getData());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingTrackReportsTheAudioError() throws Exception {
        WeddingVideoCreationMain editor = openEditor();
        // Points at a file that does not exist, so reading the track fails during export.
        editor.editController.audioPath = new File(Environment.getExternalStorageDirectory(), "none.mp3").getPath();

        File video = new File(export(editor).getStringExtra("savedpath"));
        assertTrue(video.length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("record audio failed:"));
    }
}
