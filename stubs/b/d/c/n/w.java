// Stand-in for Firebase messaging (no push server here): the notification parameters carried in
// a message's data. A message holds a notification when its "gcm.n.e" entry is "1"; the
// title is its "gcm.n.title" entry.
package b.d.c.n;

import android.os.Bundle;

public final class w {
    public static final String ENABLED = "gcm.n.e";
    public static final String TITLE = "gcm.n.title";

    public final Bundle a;

    public w(Bundle data) {
        this.a = new Bundle(data);
    }

    /** Whether the message data holds a notification. */
    public static boolean a(Bundle data) {
        return "1".equals(data.getString(ENABLED));
    }
}
