package app.ui.listeners;

public class ProgressUpdater implements Runnable {

    public final ExportTask task;
    public final int progress;
    public final int total;

    public ProgressUpdater(ExportTask task, int i, int i2)
    {
        super();
        this.task = task;
        this.progress = i;
        this.total = i2;
    }

    @Override
    public void run()
    {
        ExportTask exportTask = this.task;
        // Float division keeps the fraction: 3 of 8 shows "37/100". This calls setText, so it must
        // run on the UI thread.
        exportTask.progressText.setText((int) (((float) this.progress / this.total) * 100.0f) + "/100");
    }
}
