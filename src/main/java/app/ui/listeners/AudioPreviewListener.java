package app.ui.listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import app.progress.ProgressDialogBuilder;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Audiopicker;

import java.io.IOException;

public class AudioPreviewListener implements View.OnClickListener {

    public final Audiopicker.AudioAdapter holder;
    public final int position;

    public AudioPreviewListener(Audiopicker.AudioAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            AudioTrack audioTrack = this.holder.outer.remoteSounds.get(this.position);
            // Resetting playingPosition to 100 lets the next tap on this row start playback again.
            if (this.holder.playingPosition == this.position) {
                this.holder.playingPosition = 100;
                if (this.holder.outer.mediaPlayer != null) {
                    if (this.holder.outer.mediaPlayer.isPlaying()) {
                        this.holder.outer.mediaPlayer.stop();
                    }
                }
            } else {
                Audiopicker activity = this.holder.outer;
                // The dialog cannot be cancelled by the user and is stored on the activity as
                // progressHelper.
                ProgressDialogBuilder progressDialog = new ProgressDialogBuilder(this.holder.outer);
                progressDialog.setStyle(ProgressDialogBuilder.SpinnerStyle.SPIN_DETERMINATE);
                progressDialog.setMessage("Playing audio...");
                progressDialog.dialog.setCancelable(false);
                progressDialog.setDimAmount(0.5f);
                progressDialog.show();
                activity.progressHelper = progressDialog;
                holder.outer.playbackTimer.start();
                // Set before prepare(). If prepare() throws IOException, the dialog stays shown
                // and notifyChanged is skipped.
                this.holder.playingPosition = position;
                if (this.holder.outer.mediaPlayer != null && this.holder.outer.mediaPlayer.isPlaying()) {
                    this.holder.outer.mediaPlayer.stop();
                    this.holder.outer.mediaPlayer = new MediaPlayer();
                    this.holder.outer.mediaPlayer.setDataSource(this.holder.outer.getApplicationContext(), Uri.parse(audioTrack.uri));
                    // prepare() is synchronous, so this click handler waits until the data source
                    // is ready.
                    this.holder.outer.mediaPlayer.prepare();
                    this.holder.outer.mediaPlayer.start();
                } else {
                    this.holder.outer.mediaPlayer = new MediaPlayer();
                    this.holder.outer.mediaPlayer.setDataSource(this.holder.outer.getApplicationContext(), Uri.parse(audioTrack.uri));
                    this.holder.outer.mediaPlayer.prepare();
                    this.holder.outer.mediaPlayer.start();
                }
            }
            this.holder.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
