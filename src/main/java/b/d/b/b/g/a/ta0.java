/*
 * Builds a fresh ew from an executor, a clock and a tv made from the context and s42 value. Every
 * get call fetches each dependency from its provider again.
 */
package b.d.b.b.g.a;

import android.content.Context;

import b.d.b.b.d.o.b_2;
import b.d.b.b.d.o.e_2;

import java.util.concurrent.Executor;

public final class ta0 implements tu1 {
    public final dv1<s42> a;
    public final dv1<b_2> d;
    public final dv1<Context> c;
    public final dv1<Executor> b_4;

    public ta0(dv1<s42> adProvider2, dv1<Executor> executorProvider2, dv1<Context> contextProvider2, dv1<b_2> clockProvider2) {
        this.a = adProvider2;
        this.b_4 = executorProvider2;
        this.c = contextProvider2;
        this.d = clockProvider2;
    }

    @Override
    public final Object get() {
        s42 ad = this.a.get();
        Executor executor = this.b_4.get();
        // A new tv is created on each call, so two ew results never share one.
        ew instance = new ew(executor, new tv(this.c.get(), ad), this.d.get());
        e_2.a(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
