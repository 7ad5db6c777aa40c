/*
 * Callbacks an animation driver reports: start, progress and end, plus the start and end of a
 * reverse run.
 */
package app.animation;

public interface AnimatorHost
{

    public static interface Listener
    {

        public abstract void onEnd();

        public abstract void onProgress(int i);

        public abstract void onReverseEnd();

        public abstract void onReverseStart();

        public abstract void onStart();
    }

}
