package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

import host.Host;

/**
 * Starts the app as a device would: the host's part (storage permission, media store, feed
 * server), then LauncherScreen, whose 3 s timer opens the home screen. Prints the activity
 * reached and the texts on its screen. Run with
 * {@code mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host.prepare();
        Host.startFeed();
        try {
            LauncherScreen launcher = Robolectric.buildActivity(LauncherScreen.class).setup().get();
            print(launcher);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(launcher).getNextStartedActivity();
            MainActivity reached = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // The user answers the storage request.
            ShadowActivity.PermissionsRequest request = shadowOf(reached).getLastRequestedPermission();
            reached.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // Volley fetches the feed on its own threads and answers on the main looper.
            for (int i = 0; i < 100 && !new File(reached.dataFilePath).exists(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Promotions cached: " + new File(reached.dataFilePath).exists());
            print(reached);
        } finally {
            Host.stopFeed();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Activity: " + activity.getClass().getSimpleName() + "\nTexts:" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
