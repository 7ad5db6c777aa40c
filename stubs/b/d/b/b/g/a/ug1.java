// Stand-in for the ads SDK (no ad server here): an executor of the SDK's tasks.
package b.d.b.b.g.a;

import java.util.concurrent.Executor;

public interface ug1 extends Executor {
}
