// Stand-in for the ads SDK (no ad server here): the SDK's checks, logging and completed futures.
package b.d.b.b.d.o;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import b.d.b.b.g.a.vg1;

public final class e_2 {
    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Logs an error. */
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** A future already completed with the value. */
    public static <V> vg1<V> c(final V value) {
        return new vg1<V>() {
            @Override
            public void a(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public V get() {
                return value;
            }

            @Override
            public V get(long timeout, TimeUnit unit) {
                return value;
            }
        };
    }
}
