// Stand-in for the ads SDK (no ad server here): the mapper of a native ad that a mediation adapter fills in. The
// callbacks do nothing here; an adapter overrides them.
package b.d.b.b.a.v;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import b.d.b.b.a.VideoController;
import b.d.b.b.a.q.c_2;

public class r {
    /** Whether the adapter records impressions and handles clicks itself. */
    public boolean a;
    public boolean b_4;
    public Bundle c = new Bundle();
    /** The ad choices view and the media view. */
    public View d;
    public View e;
    public VideoController f_3;
    public String h;
    public List<c_2.b_2> i;
    public String j;
    public c_2.b_2 k;
    public String l;
    public String m;

    /** A view stopped being tracked. */
    public void a() {
    }

    /** The ad was clicked on this view. */
    public void a(View view) {
    }

    /** An impression was recorded. */
    public void b() {
    }

    /** The ad's views are tracked. */
    public void c() {
    }

    /** The ad's view was handed over. */
    public void d() {
    }
}
