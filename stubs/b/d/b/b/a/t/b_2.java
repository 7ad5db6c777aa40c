// Stand-in for the ads SDK (no ad server here): the initialisation status handed to c_2.
package b.d.b.b.a.t;

import java.util.Collections;
import java.util.Map;

public final class b_2 {
    /** Each mediation adapter's name and whether it is ready; none are here. */
    public final Map<String, Boolean> a;

    public b_2(Map<String, Boolean> adapters) {
        this.a = Collections.unmodifiableMap(adapters);
    }
}
