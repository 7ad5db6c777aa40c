/*
 * Each get call creates a new jb1 over the listener set obtained from its provider.
 */
package b.d.b.b.g.a;

import java.util.Set;

public final class tb1 implements tu1 {
    public final dv1<Set<h70<rb1>>> a;

    public tb1(dv1<Set<h70<rb1>>> listenersProvider2) {
        this.a = listenersProvider2;
    }

    @Override
    public final Object get() {
        Set<h70<rb1>> listeners = this.a.get();
        return new jb1(listeners);
    }
}
