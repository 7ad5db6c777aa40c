// Stand-in for the ads SDK (no ad server here): an ad component built from an executor, its context and a clock.
package b.d.b.b.g.a;

import java.util.concurrent.Executor;

import b.d.b.b.d.o.b_2;

public final class ew {
    public final Executor a;
    public final tv b;
    public final b_2 c;

    public ew(Executor executor, tv context, b_2 clock) {
        this.a = executor;
        this.b = context;
        this.c = clock;
    }
}
