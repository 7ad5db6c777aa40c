// Stand-in for the ads SDK (no ad server here): the ads client that initialises the SDK and
// holds the request configuration. With no mediation adapters, initialisation ends at once.
package app.ads.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import b.d.b.b.a.l;
import b.d.b.b.a.t.b_2;
import b.d.b.b.a.t.c_2;

public final class lc2 {
    private static lc2 instance;

    public Context context;
    public l configuration = new l(-1, -1, null, null, null);

    /** The one client. */
    public static synchronized lc2 b() {
        if (instance == null) {
            instance = new lc2();
        }
        return instance;
    }

    /** Initialises the SDK; the listener hears the adapters' status on the main looper. */
    public final void a(Context context, String appId, final c_2 listener) {
        this.context = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new b_2(new HashMap<String, Boolean>()));
                }
            }
        });
    }

    /** Sets the configuration later requests use. */
    public final void a(l configuration) {
        this.configuration = configuration;
    }
}
