/*
 * On each get call, puts the nu0 task and the executor from their providers into a new h70 pair
 * and passes it to e_2.a with the null-return message. The static a is a plain factory.
 */
package b.d.b.b.g.a;

import b.d.b.b.d.o.e_2;

import java.util.concurrent.Executor;

public final class tb0 implements tu1 {
    public final dv1<Executor> b_4;
    public final dv1<nu0> a;

    public tb0(dv1<nu0> taskProvider2, dv1<Executor> executorProvider2) {
        this.a = taskProvider2;
        this.b_4 = executorProvider2;
    }

    public static tb0 a(dv1<nu0> task, dv1<Executor> executor) {
        return new tb0(task, executor);
    }

    @Override
    public final Object get() {
        nu0 task = this.a.get();
        Executor executor = this.b_4.get();
        h70 pair = new h70<>(task, executor);
        e_2.a(pair, "Cannot return null from a non-@Nullable @Provides method");
        return pair;
    }
}
