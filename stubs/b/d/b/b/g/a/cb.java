// Stand-in for the ads SDK (no ad server here): a mediation adapter's callback in the SDK's service.
package b.d.b.b.g.a;

import android.os.RemoteException;

public interface cb {
    /** The load failed with this message. */
    void b(String message) throws RemoteException;
}
