/*
 * Tests ShareVideo. The share button must send the saved video as a content Uri. A strip of
 * promoted apps lists the cached feed when a network is active and AppUtils' built-in themes when
 * none is. open builds the activity with the "savedpath" extra and runs Host briefly so the strip
 * can fill. savedVideo makes an empty MyVideo_1.mp4 in MovieHelper.myVideosPath().
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.ui.listeners.AppUtils;
import app.MovieHelper;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoTest {

    private static ShareVideo open(File video) {
        Intent intent = new Intent().putExtra("savedpath", video.getAbsolutePath());
        ShareVideo activity = Robolectric.buildActivity(ShareVideo.class, intent).setup().get();
        // Host.run(100) gives the strip time to load before the test reads the RecyclerView.
        Host.run(100);
        return activity;
    }

    private static File savedVideo() throws Exception {
        File video = new File(MovieHelper.myVideosPath(), "MyVideo_1.mp4");
        video.getParentFile().mkdirs();
        // An empty file is enough, since only the path and the name are checked.
        video.createNewFile();
        return video;
    }

    @Test
    public void shareSendsTheContentUriAndAppName() throws Exception {
        Host.prepare();
        ShareVideo activity = open(savedVideo());
        activity.findViewById(R.id.share_video).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("video/*", sent.getType());
        assertEquals(activity.getString(R.string.app_name), sent.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
        assertEquals("MyVideo_1.mp4", uri.getLastPathSegment());
    }

    /** Taps the first item of the strip and returns the link it opens. */
    private static Uri tapFirst(ShareVideo activity, String expectedName) {
        View item = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The title is checked before the tap, so the returned link is known to belong to that
        // entry.
        assertEquals(expectedName, ((TextView) item.findViewById(R.id.pappname)).getText().toString());
        item.findViewById(R.id.ad1).performClick();
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void stripShowsCachedAppsOnlineAndThemesOffline() throws Exception {
        Application app = Host.prepare();
        // The cache is placed under the app's files directory, where the activity reads it, by
        // copying the feed fixture from the stubs folder.
        File cache = new File(app.getFilesDir(), "Wedding Video Maker-Examplesoft/PromotionalAdsData.txt");
        cache.getParentFile().mkdirs();
        Files.copy(new File("stubs/feed/data/promotions.json").toPath(), cache.toPath());
        File video = savedVideo();

        ShareVideo online = open(video);
        // With the cached feed and the default network state, the strip holds one entry.
        assertEquals(1, online.recyclerView.getAdapter().getItemCount());
        assertEquals(Uri.parse("market://details?id=example.loveframes"), tapFirst(online, "Love Frames"));

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline. The cache file is still
        // there, so the network state alone switches the strip to the themes.
        shadowOf(manager).setActiveNetworkInfo(null);
        ShareVideo offline = open(video);
        assertEquals(AppUtils.themeNames.length, offline.recyclerView.getAdapter().getItemCount());
        assertEquals(Uri.parse(AppUtils.storeLinks[0]), tapFirst(offline, AppUtils.themeNames[0]));
    }
}
