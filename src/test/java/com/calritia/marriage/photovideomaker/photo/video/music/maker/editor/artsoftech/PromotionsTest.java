/*
 * Checks the promotions list in two states. With the feed started through Host, MainActivity
 * writes a cache file that PromotionAppsActivity then lists with AppAdapter. With no cache,
 * PromotionAppsActivity falls back to IconAdapter over the theme names and store links in
 * AppUtils. Row taps, the cancel button and the exit button are each checked by the intent they
 * start or by the activity finishing.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.PromotionApps.PromotionAppsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.ui.listeners.AppUtils;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    /**
     * Runs after every test, even a failing one, so a feed started by a test is stopped before the
     * next test.
     */
    @After
    public void stopFeed() {
        Host.stopFeed();
    }

    /** Taps the first row; returns its title. */
    private static String tapFirstRow(PromotionAppsActivity promotions) {
        // The first holder exists only once the list has been laid out. The click goes to the
        // R.id.ad1 view, and the returned title is that row's pappname text.
        RecyclerView.ViewHolder row = promotions.recyclerView.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.ad1).performClick();
        return ((TextView) row.itemView.findViewById(R.id.pappname)).getText().toString();
    }

    @Test
    public void fetchedFeedIsCachedAndListed() throws Exception {
        Host.startFeed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File cache = new File(main.dataFilePath);
        // The fetch answers away from the test thread and its result is handled on the main
        // looper. So the loop sleeps and idles the looper up to 100 times, about 5 seconds in all,
        // until the cache file appears.
        for (int i = 0; i < 100 && !cache.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cache.exists());

        PromotionAppsActivity promotions = Robolectric.buildActivity(PromotionAppsActivity.class).setup().get();
        // Canonical paths are compared, so the two activities agree on the file even if they spell
        // the path differently.
        assertEquals(cache.getCanonicalPath(), new File(promotions.dataFilePath).getCanonicalPath());
        assertTrue(promotions.recyclerView.getAdapter() instanceof PromotionAppsActivity.AppAdapter);
        assertEquals(2, promotions.recyclerView.getAdapter().getItemCount());
        assertEquals("Birthday Video Maker", tapFirstRow(promotions));
        assertEquals("market://details?id=example.birthday", shadowOf(promotions).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutCacheThemesAreListedAndButtonsLeave() {
        // Relies on no cache file existing, as in a fresh test sandbox where no feed was started.
        PromotionAppsActivity promotions = Robolectric.buildActivity(PromotionAppsActivity.class).setup().get();
        assertTrue(promotions.recyclerView.getAdapter() instanceof PromotionAppsActivity.IconAdapter);
        assertEquals(AppUtils.themeNames.length, promotions.recyclerView.getAdapter().getItemCount());
        assertEquals(AppUtils.themeNames[0], tapFirstRow(promotions));
        assertEquals(AppUtils.storeLinks[0], shadowOf(promotions).getNextStartedActivity().getDataString());

        promotions.findViewById(R.id.cancel).performClick();
        Intent home = shadowOf(promotions).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Cancel returns home with FLAG_ACTIVITY_CLEAR_TOP set and finishes this screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(promotions.isFinishing());

        // A new instance is built because the previous one is already finishing.
        promotions = Robolectric.buildActivity(PromotionAppsActivity.class).setup().get();
        promotions.findViewById(R.id.exit).performClick();
        assertTrue(promotions.isFinishing());
    }
}
