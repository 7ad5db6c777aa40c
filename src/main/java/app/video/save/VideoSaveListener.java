/*
 * Reacts to a finished SaveTask by running the video export on a supplied handler, then reporting
 * the outcome on the main thread. The export step and the UI step share the fields set at
 * construction. On success the UI step clears a temporary folder, asks the media scanner to index
 * the output file, and then either hands over to ShareAdListener or opens ShareVideo with the
 * saved path. On failure it shows an error toast.
 */
package app.video.save;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.ui.listeners.AppUtils;
import app.video.task.SaveTask;
import app.ui.listeners.ShareAdListener;
import app.ui.listeners.ExportTask;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.ShareVideo;

import java.io.File;
import java.io.IOException;

public class VideoSaveListener implements SaveTask.Listener {
    /**
     * Handler whose thread runs the export, so the export does not run inside the save callback
     * itself.
     */
    public final Handler handler;
    public final SaveTask task;
    public final Exporter exporter;
    public final Exporter.ExportListener exportListener;

    @Override
    public void onSaveFinished(boolean finished) {
        // Detaches this listener from the task before the export is queued.
        this.task.listener = null;
        this.handler.post(new Runnable() {
            public void run() {
                // Stays true unless export throws IOException; other exceptions are not caught
                // here and leave the runnable.
                boolean success = true;

                try {
                    exporter.export(exportListener);
                } catch (IOException e) {
                    e.printStackTrace();
                    success = false;
                }

                // With a null exportListener the export still runs, but nothing is shown to the user.
                if(exportListener != null) {
                    // Copied into a variable that is never reassigned so the inner Runnable can
                    // read it.
                    boolean finalSuccess = success;
                    (new Handler(Looper.getMainLooper())).post(new Runnable() {
                        public void run() {
                            // Assumes every exportListener is an ExportTask; any other listener type
                            // fails here.
                            ExportTask exportTask = (ExportTask)exportListener;
                            exportTask.dialog.dismiss();
                            if(finalSuccess) {
                                // Clear the temporary folder used while exporting
                                File file = new File(Environment.getExternalStorageDirectory() + "/Wedding Video Maker-Examplesoft/.TempFolder");
                                // canWrite is false for a folder that does not exist, so a missing
                                // folder is skipped; only its direct children are passed to
                                // AppUtils.deleteFile.
                                if(file.canWrite()) {
                                    if(file.exists() && file.isDirectory()) {
                                        File[] files = file.listFiles();
                                        // listFiles returns null on an I/O error, which would
                                        // otherwise throw in the loop.
                                        if(files != null) {
                                            for(File child : files) {
                                                AppUtils.deleteFile(child);
                                            }
                                        }
                                    }

                                }
                                // Asks the media scanner to index the exported file so other apps
                                // can find it.
                                exportTask.controller.host.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(exportTask.outputFile)));
                                // When this check on interstitialAd passes, ShareAdListener takes
                                // over; otherwise ShareVideo is opened directly.
                                if(exportTask.controller.interstitialAd.a()) {
                                    exportTask.controller.interstitialAd.a(new ShareAdListener(exportTask));
                                    exportTask.controller.interstitialAd.a_5.c();
                                } else {
                                    Intent intent = new Intent(exportTask.controller.host.getActivity(), ShareVideo.class);
                                    intent.putExtra("savedpath", exportTask.outputFile.getAbsolutePath());
                                    exportTask.controller.host.getActivity().startActivity(intent);
                                    // Closes the hosting activity after ShareVideo is started with
                                    // the path under "savedpath".
                                    exportTask.controller.host.getActivity().finish();
                                }
                            } else {
                                Toast.makeText(exportTask.controller.host.getActivity().getApplicationContext(), "Error!", Toast.LENGTH_LONG).show();
                            }

                            // Checked whether the export succeeded or failed, so a second toast
                            // can follow the result toast.
                            if(exportTask.exporter.getAudioError() != null) {
                                Toast.makeText(exportTask.controller.host.getActivity().getApplicationContext(), "record audio failed:" + exportTask.exporter.getAudioError(), Toast.LENGTH_LONG).show();
                            }

                        }
                    });
                }

            }
        });
    }

    /**
     * exportListener may be null, in which case the export runs with no UI follow-up.
     */
    public VideoSaveListener(Exporter exporter, SaveTask task, Handler handler, Exporter.ExportListener exportListener) {
        this.exporter = exporter;
        this.task = task;
        this.handler = handler;
        this.exportListener = exportListener;
    }
}
