// Stand-in for the ads SDK (no ad server here): a listener paired with the executor it is called on.
package b.d.b.b.g.a;

import java.util.concurrent.Executor;

public final class h70<T> {
    public final T a;
    public final Executor b;

    public h70(T listener, Executor executor) {
        this.a = listener;
        this.b = executor;
    }
}
