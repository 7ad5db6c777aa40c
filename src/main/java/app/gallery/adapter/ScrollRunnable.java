/*
 * When run, posts a task through the given Handler that scrolls the gallery's scrollView to its
 * far right end.
 */
package app.gallery.adapter;

import android.os.Handler;
import android.view.View;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

public class ScrollRunnable implements Runnable {
    public final CustomGallery gallery;
    public final Handler handler;

    public ScrollRunnable(CustomGallery gallery, Handler handler) {
        this.gallery = gallery;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The scroll runs later as its own message on the Handler's looper, not inside this run
        // call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                gallery.scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }
}
