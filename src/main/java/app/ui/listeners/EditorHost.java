/*
 * Lets the editing controller reach its activity and GL texture view, and publish transition and
 * filter item lists.
 */
package app.ui.listeners;

import android.app.Activity;

import com.hw.photomovie.render.GLTextureView;

import java.util.List;

public interface EditorHost {
    public void setTransitionItems(List<BorderItem> items);

    public void setFilterItems(List<EffectEntry> items);

    public Activity getActivity();
    public GLTextureView getTextureView();
}
