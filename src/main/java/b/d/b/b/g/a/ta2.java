/*
 * A binder interface that extends IInterface and declares no methods of its own.
 */
package b.d.b.b.g.a;

import android.os.IInterface;

public interface ta2 extends IInterface {
}
