// Stand-in for the ads SDK (no ad server here): the base of the SDK's binder stubs.
package b.d.b.b.g.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class fx1 extends Binder implements IInterface {
    public fx1(String descriptor) {
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
