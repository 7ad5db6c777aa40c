/*
 * Adapts an r native-ad object to the ea interface. The getters pass r's text, flag and Bundle
 * fields straight through, copy its images into new z0 objects, and wrap its views in b_2. Methods
 * that receive wrapped views unwrap them and then call a no-argument method on r, except d, which
 * hands its unwrapped view on to r. G and z always return null.
 */
package b.d.b.b.g.a;

import android.os.Bundle;
import android.view.View;

import b.d.b.b.a.v.r;
import b.d.b.b.e.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ta extends ea {
    public final r b_4;

    public ta(r nativeAd2) {
        this.b_4 = nativeAd2;
    }

    @Override
    public final void P() {
        this.b_4.b();
    }

    @Override
    public final l1 d0() {
        // A missing icon yields null rather than an empty z0.
        if (this.b_4.k == null) {
            return null;
        }
        // The cast assumes the stored icon is a p1; any other image type throws ClassCastException
        // here.
        p1 icon = (p1) this.b_4.k;
        return new z0(icon.b_4, icon.c, icon.d, icon.e, icon.f);
    }

    @Override
    public final String A() {
        return this.b_4.l;
    }

    @Override
    public final String K() {
        return this.b_4.m;
    }

    @Override
    public final List B() {
        // A null image list gives null, while an empty list gives an empty ArrayList.
        if (this.b_4.i == null) {
            return null;
        }
        // Each image is rebuilt as a z0 in the original order, so index i of the result matches
        // index i of r.i. Every element must be a p1 or the cast fails.
        List<l1> arrayList = new ArrayList<>();
        for (b.d.b.b.a.q.c_2.b_2 image : this.b_4.i) {
            p1 icons = (p1) image;
            arrayList.add(new z0(icons.b_4, icons.c, icons.d, icons.e, icons.f));
        }
        return arrayList;
    }

    @Override
    public final String y() {
        return this.b_4.j;
    }

    @Override
    public final void a(a_2 view) {
        // The unwrapped view is not passed on.
        View unwrappedView = (View) b.d.b.b.e.b_2.C(view);
        this.b_4.d();
    }

    @Override
    public final a_2 Q() {
        View nativeAd2 = this.b_4.e;
        // A null view is returned as null instead of being wrapped in a b_2.
        if (nativeAd2 == null) {
            return null;
        }
        return new b.d.b.b.e.b_2<>(nativeAd2);
    }

    @Override
    public final boolean U() {
        return this.b_4.a;
    }

    @Override
    public final void a(a_2 clickView, a_2 nonClickViews, a_2 clickViews) {
        // The unwrapped views and maps are not passed on.
        HashMap nonClickViewsMap = (HashMap) b.d.b.b.e.b_2.C(nonClickViews);
        HashMap hashMap = (HashMap) b.d.b.b.e.b_2.C(clickViews);
        View unwrappedView = (View) b.d.b.b.e.b_2.C(clickView);
        this.b_4.c();
    }

    @Override
    public final void b(a_2 view) {
        // The unwrapped view is not passed on.
        View unwrappedView = (View) b.d.b.b.e.b_2.C(view);
        this.b_4.a();
    }

    @Override
    public final void d(a_2 view) {
        this.b_4.a((View) b.d.b.b.e.b_2.C(view));
    }

    @Override
    public final ac2 getVideoController() {
        // With no f_3 set, the method returns null instead of calling a() on it.
        if (this.b_4.f_3 != null) {
            return this.b_4.f_3.a();
        }
        return null;
    }

    @Override
    public final a_2 G() {
        return null;
    }

    @Override
    public final e1 z() {
        return null;
    }

    @Override
    public final boolean V() {
        return this.b_4.b_4;
    }

    @Override
    public final String x() {
        return this.b_4.h;
    }

    @Override
    public final Bundle W() {
        return this.b_4.c;
    }

    @Override
    public final a_2 T() {
        View nativeAd2 = this.b_4.d;
        if (nativeAd2 == null) {
            return null;
        }
        return new b.d.b.b.e.b_2<>(nativeAd2);
    }
}
