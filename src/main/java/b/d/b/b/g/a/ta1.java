/*
 * Wraps a vg1 future together with an owner value and a name. Every future operation, including
 * listener registration, cancellation and both forms of get, is passed unchanged to the wrapped
 * future. Only toString differs: it prints the name, then @, then this wrapper's identity hash.
 */
package b.d.b.b.g.a;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ta1<E, V> implements vg1<V> {
    public final vg1<V> d;
    public final String c;
    /**
     * The owner value is kept alongside the future, but no method of this class reads it.
     */
    public final E b_4;

    public ta1(E owner2, String name2, vg1<V> delegate2) {
        this.b_4 = owner2;
        this.c = name2;
        this.d = delegate2;
    }

    @Override
    public final void a(Runnable listener, Executor executor) {
        this.d.a(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.d.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.d.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.d.isDone();
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return this.d.get();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.d.get(timeout, unit);
    }

    @Override
    public final String toString() {
        String name2 = c;
        int hashCode = System.identityHashCode(this);
        // The builder's initial capacity comes from b.a.a.a.a_2.b(name2, 12). For example, the
        // name "load" with identity hash 1234 produces "load@1234".
        return new StringBuilder(b.a.a.a.a_2.b(name2, 12)).append(name2).append("@").append(hashCode).toString();
    }
}
