package app.video.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.HandlerThread;

import app.Timeline;
import app.effect.EffectSettings;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the timeline to a video file: walks it at the frame rate, has the renderer draw each
 * frame and reports the progress to the listener. The export runs on this exporter's thread.
 * A plain stand-in for a device's encoder and muxer: the file holds the frames as JPEGs one after
 * another, then the track's bytes.
 */
public class Exporter {

    public interface ExportListener {
        void onProgress(int frame, int total);
    }

    public final Context context;
    public int width;
    public int height;
    public int bitRate;
    public int frameRate;
    public int keyFrameInterval;
    public String outputPath;
    public boolean configured;
    public String audioPath;
    public EffectSettings renderer;
    public final HandlerThread thread;
    public Exception audioError;

    public Exporter(Context context) {
        this.context = context;
        thread = new HandlerThread("Exporter");
        thread.start();
    }

    public Exception getAudioError() {
        return audioError;
    }

    public void export(ExportListener listener) throws IOException {
        Timeline timeline = renderer.getTimeline();
        int total = (int) (timeline.duration * frameRate / 1000L);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        audioError = null;
        // The video encoder and muxer are a device's (MediaCodec, MediaMuxer): a plain stand-in
        // writes the drawn frames one after another, then the audio track's bytes.
        OutputStream out = new BufferedOutputStream(new FileOutputStream(outputPath));
        try {
            for (int n = 0; n < total; n++) {
                renderer.drawFrame(frame, n * 1000L / frameRate);
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                if (listener != null) {
                    listener.onProgress(n + 1, total);
                }
            }
            if (audioPath != null) {
                try {
                    InputStream in = new FileInputStream(audioPath);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    audioError = e;
                }
            }
        } finally {
            out.close();
            frame.recycle();
        }
    }
}
