// Stand-in for the Fabric kit framework (not served by any registry): a timing of one step, logged
// when it stops.
package d.a.a.a.o.b;

import android.os.SystemClock;
import android.util.Log;

import d.a.a.a.f;

public class w {
    public final String a;
    public final String b;
    public long c;
    public long d;

    public w(String eventName, String tag) {
        this.a = eventName;
        this.b = tag;
    }

    /** Starts the timing. */
    public synchronized void a() {
        this.c = SystemClock.elapsedRealtime();
        this.d = 0L;
    }

    /** Stops the timing and logs how long the step took. */
    public synchronized void b() {
        if (this.d != 0L) {
            return;
        }
        this.d = SystemClock.elapsedRealtime() - this.c;
        if (f.a().a(this.b, Log.VERBOSE)) {
            Log.v(this.b, this.a + ": " + this.d + "ms");
        }
    }
}
