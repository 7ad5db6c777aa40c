/*
 * Builds a set holding exactly one h70, which pairs the o90 from the wrapped provider with the
 * static ll.f value, and passes that set to e_2.a with the null-return message before returning
 * it.
 */
package b.d.b.b.g.a;

import b.d.b.b.d.o.e_2;

import java.util.Collections;
import java.util.Set;

public final class t80 implements tu1 {
    public final dv1<o90> a;

    public t80(dv1<o90> valueProvider2) {
        this.a = valueProvider2;
    }

    public static t80 a(dv1<o90> valueProvider2) {
        return new t80(valueProvider2);
    }

    @Override
    public final Object get() {
        o90 headerClientHeyProtos = this.a.get();
        ug1 callback = ll.f;
        // Collections.singleton gives an immutable one-element set, so callers cannot add further
        // entries to it.
        Set set = Collections.singleton(new h70<>(headerClientHeyProtos, callback));
        e_2.a(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
