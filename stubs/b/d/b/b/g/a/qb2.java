// Stand-in for the ads SDK (no ad server here): the listener told when an ad's metadata changes.
package b.d.b.b.g.a;

import android.os.IInterface;

public interface qb2 extends IInterface {
}
