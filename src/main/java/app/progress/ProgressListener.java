/*
 * Receives an integer progress value; the dialog passes its builder's progress once, on creation.
 */
package app.progress;

public interface ProgressListener {
    void onProgress(int progress);
}
