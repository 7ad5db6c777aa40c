// Stand-in for the photo-movie library's GL view (no GL here): a plain TextureView that the
// editor's renderer draws its frames on. b() and c() pause and resume it with the screen.
package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public boolean paused;

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pauses drawing. */
    public void b() {
        paused = true;
    }

    /** Resumes drawing. */
    public void c() {
        paused = false;
    }
}
