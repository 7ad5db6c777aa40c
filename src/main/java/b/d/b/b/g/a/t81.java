/*
 * Holds a context and two collaborators for later use; the fourth constructor argument is accepted
 * but never stored.
 */
package b.d.b.b.g.a;

import android.content.Context;

public final class t81 {
    public final Context a;
    public final pi b;
    public final mi c;

    public t81(Context context2, pi primary, mi secondary, p81 headerClientHey) {
        this.a = context2;
        this.b = primary;
        this.c = secondary;
    }
}
