// Stand-in for the ads SDK (no ad server here): a source of signals for an ad request.
package b.d.b.b.g.a;

import android.content.Context;
import android.os.Bundle;

public interface yc {
    vg1<Bundle> a(Context context);
}
