/*
 * Covers the launcher screen and the home screen. It checks the delayed hand-off from the launcher
 * and the folder creation after permissions are granted. It also checks how the home cards open
 * their screens with and without the storage permission, and the back and menu actions. Time is
 * moved by idling the main looper, because launches run after delays.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.PromotionApps.PromotionAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Advances the main looper's clock by ms and runs whatever became due, including posted
     * delayed launches.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void launcherOpensHomeAfterThreeSecondsAndHomeMakesTheFolders() {
        Host.prepare();
        LauncherScreen launcher = Robolectric.buildActivity(LauncherScreen.class).setup().get();
        idle(2900);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        idle(200);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(new File(app.MovieHelper.myVideosPath()).isDirectory());
    }

    @Test
    public void cardsOpenTheirScreensWithPermission() {
        Host.prepare();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities(); // the storage request of onCreate
        // The card launches after a delay, not on the click itself; 300 ms is enough for it to
        // fire.
        main.findViewById(R.id.start).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(300);
        assertEquals(CustomGallery.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.my_video).performClick();
        idle(300);
        assertEquals(SavedVideos.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardsWithoutPermissionRunThePermissionFlow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.start).performClick();
        idle(300);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        assertEquals("Click on Permissions and Allow Permissions", ShadowToast.getTextOfLatestToast());

        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(
                "android.permission.WRITE_EXTERNAL_STORAGE", true);
        ShadowActivity.PermissionsRequest before = shadowOf(main).getLastRequestedPermission();
        main.findViewById(R.id.my_video).performClick();
        idle(300);
        ShadowActivity.PermissionsRequest again = shadowOf(main).getLastRequestedPermission();
        assertNotSame(before, again);
        assertEquals(0, again.requestCode);
        assertEquals(2, again.requestedPermissions.length);
    }

    @Test
    public void backOpensPromotionsAndMenuSendsItsIntents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        ShadowActivity.IntentForResult promo = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PromotionAppsActivity.class.getName(), promo.intent.getComponent().getClassName());
        assertEquals(123, promo.requestCode);

        shadowOf(main).clickMenuItem(R.id.more);
        assertEquals("market://search?q=pub:examplesoft", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
