// Stand-in for the Fabric kit framework (not served by any registry): the framework that kits
// belong to. It holds the executor kits initialise on, and the framework's logger.
package d.a.a.a;

import android.util.Log;

import java.util.concurrent.Executor;

public class f {
    private static final Logger logger = new Logger(Log.INFO);

    /** Kits' initialisation tasks run here. */
    public final Executor c;

    public f(Executor executor) {
        this.c = executor;
    }

    /** The framework's logger. */
    public static Logger a() {
        return logger;
    }

    public static final class Logger {
        public final int level;

        public Logger(int level) {
            this.level = level;
        }

        /** Whether messages at this level are logged; the tag is not consulted. */
        public boolean a(String tag, int level) {
            return this.level <= level;
        }
    }
}
