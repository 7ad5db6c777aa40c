// Stand-in for the Fabric kit framework (not served by any registry): a task with a priority. Run
// on an executor, it calls e() first on the calling thread; unless that cancels it, a(params) then
// runs on the executor.
package d.a.a.a.o.c;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public abstract class g<Params, Progress, Result> {
    private volatile boolean cancelled;
    private Params[] params;
    private final FutureTask<Object> future = new FutureTask<>(new Callable<Object>() {
        @Override
        public Object call() {
            return g.this.a(params);
        }
    });

    /** The work, on the executor: given the Params, it gives the Result. */
    public abstract Object a(Object[] params);

    /** Runs before the work, on the calling thread. */
    public void e() {
    }

    /** The task's priority. */
    public f d() {
        return f.NORMAL;
    }

    /** Whether the task was cancelled. */
    public final boolean c() {
        return cancelled;
    }

    /** Cancels the task; work that has not started never runs. */
    public final boolean b(boolean mayInterruptIfRunning) {
        cancelled = true;
        return future.cancel(mayInterruptIfRunning);
    }

    /** Runs the task with these parameters on the executor. */
    @SafeVarargs
    public final void a(Executor executor, Params... params) {
        this.params = params;
        e();
        executor.execute(future);
    }
}
