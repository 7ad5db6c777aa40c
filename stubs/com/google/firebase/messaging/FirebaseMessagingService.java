// Stand-in for Firebase messaging (no push server here): the service a push message is delivered
// to. The message's data comes as the extras of the intent that starts the service; each start
// builds the message and hands it to a(b_2).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import b.d.c.n.b_2;

public class FirebaseMessagingService extends Service {

    /** A push message arrived. */
    public void a(b_2 message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data = intent == null ? null : intent.getExtras();
        a(new b_2(data == null ? new Bundle() : data));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
