// Stand-in for the ads SDK (no ad server here): the listeners of an ad component.
package b.d.b.b.g.a;

import java.util.Set;

public final class jb1 {
    public final Set<h70<rb1>> a;

    public jb1(Set<h70<rb1>> listeners) {
        this.a = listeners;
    }
}
