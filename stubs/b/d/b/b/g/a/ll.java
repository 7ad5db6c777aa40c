// Stand-in for the ads SDK (no ad server here): the SDK's executors.
package b.d.b.b.g.a;

public final class ll {
    /** Runs each task at once on the calling thread. */
    public static final ug1 f = new ug1() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };
}
