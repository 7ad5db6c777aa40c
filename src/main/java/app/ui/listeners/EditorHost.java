package app.ui.listeners;

import android.app.Activity;

import com.hw.photomovie.render.GLTextureView;

import java.util.List;

public interface EditorHost {
    public void showFilters(List<BorderItem> borders);

    public void showEffects(List<EffectEntry> effectEntries);

    /**
     * Supplies the context for player sources, UI-thread posts and navigation.
     */
    public Activity getActivity();
    public GLTextureView getTextureView();
}
