/*
 * Toggles the preview of one remote sound row in the picker. Rows coordinate through
 * holder.playingPosition, which is set to 100 when nothing plays, and through the activity's
 * mediaPlayer, progressHelper and playbackTimer. A tap on the playing row stops playback. A tap on
 * any other row shows a progress dialog, starts the timer, marks the row, and replaces the player
 * with a new one that is prepared asynchronously. onPrepared starts the new player only if the row
 * is still marked, and onError undoes the dialog, the timer and the mark.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import app.progress.ProgressDialogBuilder;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Audiopicker;

import java.io.IOException;

public class AudioPreviewListener implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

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
            if (this.holder.playingPosition == this.position) {
                // 100 is the same "nothing playing" value that onError sets.
                this.holder.playingPosition = 100;
                if (this.holder.outer.mediaPlayer != null) {
                    if (this.holder.outer.mediaPlayer.isPlaying()) {
                        this.holder.outer.mediaPlayer.stop();
                    }
                }
            } else {
                Audiopicker activity = this.holder.outer;
                ProgressDialogBuilder progressDialog = new ProgressDialogBuilder(this.holder.outer);
                progressDialog.setStyle(ProgressDialogBuilder.SpinnerStyle.SPIN_DETERMINATE);
                progressDialog.setMessage("Playing audio...");
                progressDialog.dialog.setCancelable(false);
                progressDialog.setDimAmount(0.5f);
                progressDialog.show();
                // Stored on the activity so that onError can dismiss this dialog later.
                activity.progressHelper = progressDialog;
                holder.outer.playbackTimer.start();
                // Set before prepare. If the source fails, onError hides the dialog and the row.
                this.holder.playingPosition = position;
                // Both branches release the old player and build a new one with this listener
                // attached; only a player that is still playing is stopped first.
                if (this.holder.outer.mediaPlayer != null && this.holder.outer.mediaPlayer.isPlaying()) {
                    this.holder.outer.mediaPlayer.stop();
                    this.holder.outer.mediaPlayer.release();
                    this.holder.outer.mediaPlayer = new MediaPlayer();
                    this.holder.outer.mediaPlayer.setDataSource(this.holder.outer.getApplicationContext(), Uri.parse(audioTrack.uri));
                    // prepareAsync() returns at once; onPrepared starts the track when it is ready.
                    this.holder.outer.mediaPlayer.setOnPreparedListener(this);
                    this.holder.outer.mediaPlayer.setOnErrorListener(this);
                    this.holder.outer.mediaPlayer.prepareAsync();
                } else {
                    if (this.holder.outer.mediaPlayer != null) {
                        this.holder.outer.mediaPlayer.release();
                    }
                    this.holder.outer.mediaPlayer = new MediaPlayer();
                    this.holder.outer.mediaPlayer.setDataSource(this.holder.outer.getApplicationContext(), Uri.parse(audioTrack.uri));
                    this.holder.outer.mediaPlayer.setOnPreparedListener(this);
                    this.holder.outer.mediaPlayer.setOnErrorListener(this);
                    this.holder.outer.mediaPlayer.prepareAsync();
                }
            }
            // Redraws the rows so they show the new playingPosition.
            this.holder.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
            onError(this.holder.outer.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A second tap on this row while it was preparing has stopped it.
        if (this.holder.playingPosition == this.position) {
            mediaPlayer.start();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // progressHelper is assigned in onClick before any player is prepared, so it is set when
        // this runs.
        this.holder.outer.progressHelper.dismiss();
        this.holder.outer.playbackTimer.cancel();
        this.holder.playingPosition = 100;
        this.holder.notifyDataSetChanged();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }
}
