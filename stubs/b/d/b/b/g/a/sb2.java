// Stand-in for the ads SDK (no ad server here): the proxy of a metadata listener in another process.
package b.d.b.b.g.a;

import android.os.IBinder;

public final class sb2 implements qb2 {
    public final IBinder a;

    public sb2(IBinder remote) {
        this.a = remote;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
