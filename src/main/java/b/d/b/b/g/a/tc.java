/*
 * Wraps a new empty Bundle in a vg1 through e_2.c; the context argument is never read.
 */
package b.d.b.b.g.a;

import android.content.Context;
import android.os.Bundle;

import b.d.b.b.d.o.e_2;

public final class tc implements yc {
    public final vg1<Bundle> a(Context context) {
        return e_2.c(new Bundle());
    }
}
