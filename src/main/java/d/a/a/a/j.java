/*
 * Runs one kit's startup as a background task bound to the kit in p, with d() returning the HIGH
 * constant. e runs first and calls b(true) whenever the kit's j() returns false or throws. a then
 * calls the kit's a() only while this.c() is false. Each step is wrapped by a(name), which labels
 * it with the kit's b() value.
 */
package d.a.a.a;

import android.util.Log;

import d.a.a.a.o.b.w;

import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;

public class j<Result>
        extends d.a.a.a.o.c.g<Void, Void, Result> {
    public final k<Result> p;

    public j(k<Result> p) {
        this.p = p;
    }

    @Override
    public d.a.a.a.o.c.f d() {
        return d.a.a.a.o.c.f.HIGH;
    }

    @Override
    public Object a(Object[] params) {
        w trace = this.a("doInBackground");
        Object result = !this.c() ? this.p.a() : null;
        trace.b();
        return result;
    }

    @Override
    public void e() {
        super.e();
        w trace = this.a("onPreExecute");
        boolean ready = false;
        try {
            ready = this.p.j();
        }
        catch (UnmetDependencyException unmetDependencyException) {
            // The exception reaches the caller, but ready is still false, so the finally block
            // calls b(true) before it leaves.
            throw unmetDependencyException;
        }
        catch (Exception exception) {
            if (d.a.a.a.f.a().a("Fabric", 6)) {
                Log.e("Fabric", "Failure onPreExecute()", exception);
            }
        }
        finally {
            trace.b();
            // Cancel the task unless the kit reported it is ready
            if (!ready) {
                this.b(true);
            }
        }
    }

    public final w a(String name) {
        // For a kit whose b() returns "x" and the name "onPreExecute", the label is
        // "x.onPreExecute". Callers call b() on the returned object when their step ends.
        w trace = new w(this.p.b() + "." + name, "KitInitialization");
        trace.a();
        return trace;
    }
}
