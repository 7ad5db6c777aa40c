/*
 * A base for binder stubs of the ad-metadata-changed listener; the static a turns an IBinder into
 * a qb2.
 */
package b.d.b.b.g.a;

import android.os.IBinder;
import android.os.IInterface;

public abstract class tb2 extends fx1 implements qb2 {
    public static qb2 a(IBinder binder) {
        // A null binder yields null.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        // A binder in the same process returns its local qb2 directly; otherwise calls go through
        // a new sb2 proxy.
        if (queryLocalInterface instanceof qb2) {
            return (qb2) queryLocalInterface;
        }
        return new sb2(binder);
    }

    protected tb2() {
        super(null);
    }
}
