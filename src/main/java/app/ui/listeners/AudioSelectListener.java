/*
 * Handles picking a remote sound while the device is online; offline, the tap does nothing. If the
 * track's name is in audioNames, the matching downloaded file is looked up by label in audioItems
 * and returned to the caller with RESULT_OK, as a "musicuri" extra and a raw "path" extra, and the
 * activity finishes. Otherwise a DownloadAudioTask is started for the track's name and uri.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Audiopicker;

import java.io.File;
import java.util.List;

public class AudioSelectListener implements android.view.View.OnClickListener {
    public final Audiopicker.AudioAdapter holder;
    public final int position;
    public AudioSelectListener(Audiopicker.AudioAdapter holder, int position)
    {
        super();
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        AudioTrack audioTrack = holder.outer.remoteSounds.get(position);
        boolean networkAvailable = AppUtils.isOnline(holder.outer);
        if (networkAvailable) {
            // audioNames is only checked when audioItems has entries.
            boolean audioItemsIsAdded = holder.outer.audioItems.size() > 0;
            if (audioItemsIsAdded) {
                boolean audioAlreadyPresent = holder.outer.audioNames.contains(audioTrack.name);
                if (audioAlreadyPresent) {
                    List<StringPair> retrievedAudioItems = holder.outer.audioItems;
                    String audioNameCheckForArray = audioTrack.name;
                    for (int i = 0; i < retrievedAudioItems.size(); i++) {
                        StringPair audioItem = retrievedAudioItems.get(i);
                        if (audioItem.label.equals(audioNameCheckForArray)) {
                            Intent intent = new Intent();

                            String path = audioItem.value;
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            // Above API 22, a content URI is built with the authority package name
                            // plus ".fileprovider", so package "x.y" gives "x.y.fileprovider".
                            // FileProvider throws IllegalArgumentException if the file lies
                            // outside its configured paths.
                            if (currentapiVersion > 22) {

                                Uri contentUri = FileProvider.getUriForFile(holder.outer.getApplicationContext(), holder.outer.getPackageName() + ".fileprovider", new File(path));
                                intent.putExtra("musicuri", contentUri);

                            } else {
                                intent.putExtra("musicuri", Uri.fromFile(new File(path)));
                            }
                            intent.putExtra("path", path);
                            holder.outer.setResult(Activity.RESULT_OK, intent);
                            holder.outer.finish();
                        }
                    }
                } else {
                    // The outer.new form binds the task to the picker activity instance.
                    Audiopicker.DownloadAudioTask downloadTask = holder.outer.new DownloadAudioTask(audioTrack.name, audioTrack.uri);
                    downloadTask.execute();
                }
            } else {
                // With nothing downloaded yet, every selection starts a DownloadAudioTask.
                Audiopicker.DownloadAudioTask downloadTask = holder.outer.new DownloadAudioTask(audioTrack.name, audioTrack.uri);
                downloadTask.execute();
            }
        }
    }
}
