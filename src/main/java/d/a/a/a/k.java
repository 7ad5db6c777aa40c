/*
 * Base for a kit whose startup runs in its own j task, which is created with this kit at
 * construction. a(Context, f, i, s) stores the parent, callback and manager, and it must run
 * before g(), which starts c with the parent's b_4.c. The optional e_2 annotation lists classes
 * this kit depends on, and compareTo uses it to order kits.
 */
package d.a.a.a;

import android.content.Context;

import d.a.a.a.o.b.s;

import java.io.File;

public abstract class k<Result>
        implements Comparable {
    public Context d_4;
    public f b_4;
    public i<Result> e;
    public j<Result> c = new j<>(this);
    public final d.a.a.a.o.c.e_2 g = this.getClass().getAnnotation(d.a.a.a.o.c.e_2.class);
    public s f_3;

    // A kit that depends on the other one sorts after it
    @Override
    public int compareTo(Object o) {
        k other = (k) o;
        // If kit A's annotation lists B's class and B has no annotation, A.compareTo(B) is 1 and
        // B.compareTo(A) is -1. When neither kit depends on the other, annotated kits still sort
        // after unannotated ones.
        if (this.a(other)) {
            return 1;
        }
        if (!other.a(this)) {
            if (this.f() && !other.f()) {
                return 1;
            }
            if (!this.f() && other.f()) {
                return -1;
            }
            return 0;
        }
        return -1;
    }

    /**
     * True only when this kit carries the annotation and one of its listed classes is the other
     * kit's class or a supertype of it.
     */
    public boolean a(k other) {
        if (this.f()) {
            for (Class type : this.g.value()) {
                if (!type.isAssignableFrom(other.getClass())) continue;
                return true;
            }
        }
        return false;
    }

    public abstract Result a();

    public final void g() {
        // b_4 is null until the four-argument a has run, so calling this first throws
        // NullPointerException.
        this.c.a(this.b_4.c, new Void[]{null});
    }

    public String c() {
        // With b() returning "x" and '/' as the separator, the result is ".Fabric/x".
        StringBuilder stringBuilder = new StringBuilder(".Fabric");
        stringBuilder.append(File.separator);
        stringBuilder.append(this.b());
        return stringBuilder.toString();
    }

    public abstract String b();

    public abstract String e();

    public boolean f() {
        return this.g != null;
    }

    public void a(Context context, f parent,
                  i<Result> callback, s manager) {
        this.b_4 = parent;
        // d_4 holds a g built from the given context, b() and c(), not the context itself.
        this.d_4 = new g(context, this.b(), this.c());
        this.e = callback;
        this.f_3 = manager;
    }

    /**
     * Returning true lets j's e keep the task going; an override that returns false makes e call
     * b(true).
     */
    public boolean j() {
        return true;
    }

    public void h() {
    }

    public void i() {
    }
}
