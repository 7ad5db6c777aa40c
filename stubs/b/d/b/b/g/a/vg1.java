// Stand-in for the ads SDK (no ad server here): a future that also runs listeners when it completes.
package b.d.b.b.g.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface vg1<V> extends Future<V> {
    /** Runs the listener on the executor once the future is done. */
    void a(Runnable listener, Executor executor);
}
