// Stand-in for the ads SDK (no ad server here): the native ad mapper as the SDK's service sees it.
package b.d.b.b.g.a;

import android.os.Bundle;

import java.util.List;

import b.d.b.b.e.a_2;

public abstract class ea {
    public abstract void P();

    public abstract l1 d0();

    public abstract String A();

    public abstract String K();

    public abstract List B();

    public abstract String y();

    public abstract void a(a_2 view);

    public abstract a_2 Q();

    public abstract boolean U();

    public abstract void a(a_2 clickView, a_2 nonClickViews, a_2 clickViews);

    public abstract void b(a_2 view);

    public abstract void d(a_2 view);

    public abstract ac2 getVideoController();

    public abstract a_2 G();

    public abstract e1 z();

    public abstract boolean V();

    public abstract String x();

    public abstract Bundle W();

    public abstract a_2 T();
}
