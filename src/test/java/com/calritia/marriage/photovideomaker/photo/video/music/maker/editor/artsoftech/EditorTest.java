/*
 * Runs the editor activity on three solid-colour photos and checks playback, the default track and
 * the filter, transition and frame panels. Each test starts from openEditor, which sets
 * ArrangeImages.savedImagePaths before the activity is built so the editor opens on those photos.
 * The tests then act through views and read the VideoCreationController's timeline, settings and
 * player.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.DisplayMode;
import app.PlayerTest;
import app.Timeline;
import app.VideoPlayer;
import app.effect.EffectSettings;
import app.ui.listeners.VideoCreationController;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Kept so tests can drive the lifecycle (pause and resume), not just read the activity.
     */
    ActivityController<WeddingVideoCreationMain> controller;
    WeddingVideoCreationMain editor;
    VideoCreationController edit;

    @Before
    public void openEditor() throws Exception {
        Host.prepareEditor();
        new File(Environment.getExternalStorageDirectory(), "Wedding Video Maker-Examplesoft/.TempFolder").mkdirs();
        ArrangeImages.savedImagePaths = PlayerTest.photos(Color.RED, Color.GREEN, Color.BLUE);
        controller = Robolectric.buildActivity(WeddingVideoCreationMain.class).setup();
        editor = controller.get();
        edit = editor.editController;
        // 300 ms lets the player get from PREPARING to PLAYING before any test asserts on it.
        Host.run(300);
    }

    /**
     * getChildAt counts laid-out children, so it equals the adapter position only while the list
     * is unscrolled. Passing 0 as id taps the whole row instead of a view inside it.
     */
    static void tap(RecyclerView list, int position, int id) {
        View item = list.getChildAt(position);
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    @Test
    public void playsThePhotosWithTheDefaultTrackAndFollowsTheScreen() throws Exception {
        assertEquals(3, edit.timeline.segments.size());
        assertEquals(DisplayMode.WINDOW, edit.timeline.displayMode);
        assertSame(edit.timeline, edit.settings.getTimeline());
        assertEquals(VideoPlayer.STATE_PLAYING, edit.player.state);

        File track = new File(Environment.getExternalStorageDirectory(), "Wedding Video Maker-Examplesoft/.TempFolder/TempAudio.mp3");
        try (InputStream asset = editor.getAssets().open("sounds/" + editor.getAssets().list("sounds")[0])) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(track.toPath()));
        }
        assertEquals(track.getAbsolutePath(), edit.audioPath);
        assertEquals(editor.getPackageName() + ".fileprovider", edit.audioUri.getAuthority());
        assertNotNull(edit.player.music);

        controller.pause();
        assertEquals(VideoPlayer.STATE_PAUSED, edit.player.state);
        controller.resume();
        assertEquals(VideoPlayer.STATE_PLAYING, edit.player.state);

        // A controller that has no player yet makes one on its renderer and plays.
        VideoCreationController fresh = new VideoCreationController();
        fresh.host = editor;
        fresh.settings = new EffectSettings(editor.getTextureView());
        fresh.setImages(ArrangeImages.savedImagePaths);
        assertSame(fresh.timeline, fresh.settings.getTimeline());
        assertEquals(VideoPlayer.STATE_PREPARING, fresh.player.state);
    }

    @Test
    public void filterTapSetsTheFilterAndATapOutsideClosesThePanel() {
        editor.findViewById(R.id.add_filter).performClick();
        Host.run(600);
        RecyclerView list = editor.filtersPanel.recyclerView;
        assertEquals(7, list.getAdapter().getItemCount());
        tap(list, 1, 0);
        assertTrue(edit.settings.filter instanceof b.e.a.j.f);
        tap(list, 0, 0);
        assertNull(edit.settings.filter);

        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        Host.run(600);
        assertEquals(View.GONE, editor.filtersPanel.getVisibility());
    }

    @Test
    public void transitionTapRebuildsTheTimelineInItsMode() {
        Timeline before = edit.timeline;
        editor.findViewById(R.id.add_animations).performClick();
        Host.run(600);
        RecyclerView list = editor.transitionsPanel.recyclerView;
        assertEquals(7, list.getAdapter().getItemCount());
        tap(list, 2, 0);
        assertNotSame(before, edit.timeline);
        assertEquals(DisplayMode.VERTICAL_TRANS, edit.timeline.displayMode);
        assertEquals(3, edit.timeline.segments.size());
        assertSame(edit.timeline, edit.player.timeline);
        Host.run(300);
        assertEquals(VideoPlayer.STATE_PLAYING, edit.player.state);
    }

    @Test
    public void frameTapShowsTheFrameAndEntryZeroClearsIt() {
        editor.findViewById(R.id.add_frames).performClick();
        Host.run(300);
        assertEquals(View.VISIBLE, editor.framesRecycler.getVisibility());
        tap(editor.framesRecycler, 2, R.id.frame_view);
        assertNotNull(((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap());
        tap(editor.framesRecycler, 0, R.id.frame_view);
        assertNull(((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap());
    }
}
