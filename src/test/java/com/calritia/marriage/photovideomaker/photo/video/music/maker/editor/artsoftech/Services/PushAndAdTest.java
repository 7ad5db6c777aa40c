/*
 * Exercises the push service Fbms and the ad fallback on SavedVideos. push builds Fbms through
 * Robolectric with an intent carrying gcm.n.* extras, which make up a notification payload. The
 * first test checks the posted notification, its channel, its tap target and that a later push
 * replaces it. The second test opens SavedVideos with ad loading failing and checks that back
 * closes the screen without opening anything else.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.LauncherScreen;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.SavedVideos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushAndAdTest {

    private static void push(Application app, String title) {
        Intent message = new Intent(app, Fbms.class)
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", title);
        // Each push builds a new service instance and delivers one start command with flags 0 and
        // startId 1. The assertions that follow read the outcome right away, with no looper
        // idling.
        Robolectric.buildService(Fbms.class, message).create().startCommand(0, 1);
    }

    @Test
    public void aPushMessagePostsTheNotificationAndANewOneReplacesIt() {
        Application app = Host.prepare();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        String appName = app.getString(R.string.app_name);

        push(app, "New frames");
        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(0);
        // The channel id and the notification title are both the app name, and the message's title
        // extra becomes the notification text.
        assertEquals(appName, shown.getChannelId());
        assertNotNull(manager.getNotificationChannel(appName));
        assertEquals(appName, shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New frames", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Tapping the notification must open LauncherScreen through an activity PendingIntent.
        ShadowPendingIntent tap = shadowOf(shown.contentIntent);
        assertTrue(tap.isActivity());
        assertEquals(LauncherScreen.class.getName(), tap.getSavedIntent().getComponent().getClassName());

        push(app, "Second");
        // The count stays at 1 after the second push, so the new notification is posted under the
        // same id and replaces the first.
        assertEquals(1, notifications.size());
        assertEquals("Second", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));

        // A data-only message leaves the notification as it is.
        Robolectric.buildService(Fbms.class, new Intent(app, Fbms.class).putExtra("offer", "1"))
                .create().startCommand(0, 2);
        // Any new notification would change this text, so the unchanged value shows the data-only
        // intent posted nothing.
        assertEquals("Second", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void withNoAdServerBackClosesSavedVideosAtOnce() {
        Host.prepare();
        SavedVideos screen = Robolectric.buildActivity(SavedVideos.class).setup().get();
        // Idling the main looper lets both ad loads report their failure before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        // both loads failed: the banner's label stays and no interstitial is ready
        assertEquals(View.VISIBLE, screen.findViewById(R.id.banner_text).getVisibility());
        assertFalse(screen.interstitialAd.a());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // With no interstitial ready, back finishes at once and starts no other activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
