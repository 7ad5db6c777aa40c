/*
 * Carries what a video export needs and receives Exporter progress. Each onProgress call posts a
 * ProgressUpdater to the activity's UI thread, which is the thread where views may be changed; the
 * updater writes the percentage into progressText.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.TextView;

import app.video.save.Exporter;

import java.io.File;

public class ExportTask implements Exporter.ExportListener {
    public final VideoCreationController controller;
    public final Dialog dialog;
    public final File outputFile;
    public final Exporter exporter;
    public final TextView progressText;

    public ExportTask(VideoCreationController controller, Dialog dialog, File outputFile, Exporter exporter, TextView progressText) {

        this.controller = controller;
        this.dialog = dialog;
        this.outputFile = outputFile;
        this.exporter = exporter;
        this.progressText = progressText;
    }

    @Override
    public void onProgress(int frame, int total) {
        // A new Runnable is created per call and captures this frame and total.
        controller.host.getActivity().runOnUiThread(new ProgressUpdater(this, frame, total));
    }
}
