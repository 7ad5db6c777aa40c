/*
 * Writes export progress into the task's text view as a percentage out of 100.
 */
package app.ui.listeners;

public class ProgressUpdater implements Runnable {

    public final ExportTask task;
    public final int progress;
    public final int total;

    public ProgressUpdater(ExportTask task, int progress, int total)
    {
        this.task = task;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run()
    {
        // With 45 of 180 frames, the ratio is 0.25, so the text reads "25/100"; the int cast
        // truncates any fraction.
        this.task.progressText.setText((int) (((float) this.progress / this.total) * 100.0f) + "/100");
    }
}
