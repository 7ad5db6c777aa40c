/*
 * Forwards a string to the b method of the cb delegate; the w9 constructor argument is ignored.
 */
package b.d.b.b.g.a;

import android.os.RemoteException;

import b.d.b.b.a.v.d_2;
import b.d.b.b.d.o.e_2;

public final class tb implements d_2<Object, Object> {
    public final cb a;

    public tb(cb delegate2, w9 adapter) {
        this.a = delegate2;
    }

    @Override
    public final void a(String data) {
        try {
            this.a.b(data);
        } catch (RemoteException e) {
            e_2.c("", e);
        }
    }
}
