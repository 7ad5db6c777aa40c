/*
 * Turns an incoming push message into a system notification that opens LauncherScreen when tapped.
 * a first fills message.c from message.b when c is missing and w.a returns true for b. If c is
 * still null it returns. Otherwise it posts a notification titled with the app name, whose text is
 * c.a.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Services;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import b.d.c.n.b_2;
import b.d.c.n.w;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.LauncherScreen;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;

public class Fbms extends FirebaseMessagingService {

    @Override
    public void a(b_2 message) {

        // Create the cached content from the message data when it is missing
        if (message.c == null && w.a(message.b)) {
            message.c = new b_2.a_2(new w(message.b), null);
        }
        // A message that carries only data has no notification to show.
        if (message.c == null) {
            return;
        }
        String messageTitle = message.c.a;

        Intent intent = new Intent(this, LauncherScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets the pending intent be sent only once; request code 0 is the same for
        // every notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        // The app name serves as the channel id, the channel name and the notification title, so
        // the builder and the channel created below refer to the same channel.
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(messageTitle);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values has no effect, so
            // repeating this on every message still leaves one channel.
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Every notification uses id 0, so a new message replaces one still shown instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
