// Stand-in for the ads SDK (no ad server here): the interstitial ad. A load can't reach an ad
// server, so it ends in the listener's a(int) with a network error on the main looper; the ad
// never becomes loaded and showing it does nothing.
package b.d.b.b.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class h {
    public final Loader a_5;

    public h(Context context) {
        this.a_5 = new Loader(context);
    }

    /** Sets the ad unit id. */
    public final void a(String adUnitId) {
        this.a_5.unitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public final void a(d_2 request) {
        this.a_5.a(request.a);
    }

    /** Sets the listener that hears of loads, opening and closing. */
    public final void a(b_2 listener) {
        this.a_5.listener = listener;
    }

    /** Whether an ad is loaded and ready to show. */
    public final boolean a() {
        return this.a_5.loaded;
    }

    public static final class Loader {
        public final Context context;
        public String unitId;
        public b_2 listener;
        public boolean loaded;

        public Loader(Context context) {
            this.context = context;
        }

        /** Sends the request; with no ad server the listener hears a network error. */
        public final void a(Object request) {
            final Bundle parameters = (Bundle) request;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loaded = false;
                    if (listener != null) {
                        listener.a(d_2.ERROR_CODE_NETWORK_ERROR);
                    }
                }
            });
        }

        /** Shows the ad when one is loaded; none ever is. */
        public final void c() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.e();
                listener.a();
            }
        }
    }
}
