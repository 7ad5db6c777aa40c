/*
 * Drives the Audiopicker activity against a feed served by Host. It covers loading the track list,
 * previewing a track, downloading it into the app's temp folder, failure paths and picking a file
 * from storage while offline. Every test opens the picker through open(), which waits 1500 ms of
 * host time so the feed request and its dialog have settled. Results are read from the finishing
 * activity's result intent under the extras path and musicuri.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AudiopickerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Downloaded tracks and storage copies are written here, named after the track or
     * TempAudio.mp3.
     */
    private final File tempFolder = new File(Environment.getExternalStorageDirectory(),
            "Wedding Video Maker-Examplesoft/.TempFolder");

    @Before
    public void prepare() {
        Host.prepare();
    }

    @After
    public void stopFeed() {
        Host.stopFeed();
    }

    private Audiopicker open() {
        Audiopicker picker = Robolectric.buildActivity(Audiopicker.class).setup().get();
        Host.run(1500);
        return picker;
    }

    private View row(Audiopicker picker, int id) {
        return row(picker, 0, id);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
     * positions visible after open() may be passed.
     */
    private View row(Audiopicker picker, int position, int id) {
        return picker.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listComesFromFeed() throws Exception {
        Host.startFeed();
        Audiopicker picker = open();
        Dialog hold = ShadowDialog.getLatestDialog();
        assertEquals("Please hold on...", shadowOf((ProgressDialog) hold).getMessage());
        assertFalse(hold.isShowing());
        assertEquals(2, picker.recyclerView.getAdapter().getItemCount());
        assertEquals("Wedding Bells", ((TextView) row(picker, R.id.file_name)).getText().toString());

        Files.write(new File(temp.getRoot(), "sounds.json").toPath(), "{}".getBytes());
        Host.startFeed(temp.getRoot());
        picker = open();
        assertNull(picker.recyclerView.getAdapter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void useDownloadsTrackOnceAndReturnsIt() throws Exception {
        Host.startFeed();
        Audiopicker picker = open();
        row(picker, R.id.use_audio).performClick();
        assertEquals("Playing audio...", picker.progressHelper.dialog.messageLabel.getText().toString());
        // The tap returns while the track prepares; it plays once ready.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(picker.mediaPlayer).getState());
        Host.run(1500);
        assertTrue(picker.mediaPlayer.isPlaying());
        assertFalse(picker.progressHelper.dialog.isShowing());
        assertEquals(View.VISIBLE, row(picker, R.id.use_music).getVisibility());

        row(picker, R.id.use_music).performClick();
        assertEquals("Downloading audio...", picker.progressHelper.dialog.messageLabel.getText().toString());
        Host.run(1500);
        File track = new File(tempFolder, "Wedding Bells.mp3");
        assertArrayEquals(Files.readAllBytes(new File("stubs/feed/data/audio/wedding_bells.mp3").toPath()),
                Files.readAllBytes(track.toPath()));
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(track.getAbsolutePath(), shadow.getResultIntent().getStringExtra("path"));
        Uri uri = shadow.getResultIntent().getParcelableExtra("musicuri");
        assertEquals(picker.getPackageName() + ".fileprovider", uri.getAuthority());

        // The same track again: returned at once, with no download task to run.
        Audiopicker second = open();
        // The 300 ms wait lets the preview reach playing, which is what makes use_music visible on
        // this row.
        row(second, R.id.use_audio).performClick();
        Host.run(300);
        row(second, R.id.use_music).performClick();
        assertTrue(second.isFinishing());
        assertEquals(track.getAbsolutePath(), shadowOf(second).getResultIntent().getStringExtra("path"));
        assertEquals(uri, shadowOf(second).getResultIntent().getParcelableExtra("musicuri"));
    }

    @Test
    public void switchingTracksReleasesThePlayerAndFailuresGiveNoResult() throws Exception {
        Files.write(new File(temp.getRoot(), "sounds.json").toPath(), ("{\"Sounds\": ["
                + "{\"name\": \"Gone\", \"soundUrl\": \"http://127.0.0.1:8765/audio/gone.mp3\"},"
                + "{\"name\": \"Lost\", \"soundUrl\": \"http://127.0.0.1:8765/audio/lost.mp3\"}]}").getBytes());
        Host.startFeed(temp.getRoot());
        Audiopicker picker = open();
        row(picker, 0, R.id.use_audio).performClick();
        Host.run(300);
        MediaPlayer playing = picker.mediaPlayer;
        assertTrue(playing.isPlaying());
        row(picker, 1, R.id.use_audio).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

        // The second track fails to prepare: the dialog closes and its row is not shown as playing.
        MediaPlayer failed = picker.mediaPlayer;
        shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        Host.run(100);
        assertFalse(picker.progressHelper.dialog.isShowing());
        assertEquals(View.GONE, row(picker, 1, R.id.use_music).getVisibility());
        row(picker, 0, R.id.use_audio).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(failed).getState());

        // The server has no such file: the download fails, and the picker stays with no result.
        Host.run(300);
        // The failed download must leave no partial Gone.mp3 in the temp folder and must not
        // finish the picker.
        row(picker, 0, R.id.use_music).performClick();
        Host.run(1500);
        assertFalse(picker.progressHelper.dialog.isShowing());
        assertFalse(picker.isFinishing());
        assertFalse(new File(tempFolder, "Gone.mp3").exists());
    }

    @Test
    public void storagePickReturnsCopyOffline() throws Exception {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tempFolder.mkdirs(); // made by MainActivity at start
        Audiopicker picker = open();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(picker.recyclerView.getAdapter());

        picker.pickStorageCard.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("audio/*", pick.intent.getType());
        File song = temp.newFile("song.mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));

        File copy = new File(tempFolder, "TempAudio.mp3");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        assertEquals(copy.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        assertEquals(Uri.fromFile(song), shadowOf(picker).getResultIntent().getParcelableExtra("musicuri"));
        assertTrue(picker.isFinishing());
    }
}
