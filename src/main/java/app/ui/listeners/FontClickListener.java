package app.ui.listeners;

import android.view.View;

import app.ui.listeners.views.BorderedTextView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.WeddingVideoCreationMain;

public class FontClickListener implements View.OnClickListener
{
    public final WeddingVideoCreationMain.FontPanel holder;
    public final int fontIndex;

    public FontClickListener(WeddingVideoCreationMain.FontPanel holder, int idx) {
        this.holder = holder;
        this.fontIndex = idx;
    }

    @Override
    public void onClick(View view) {
        // Only BorderedTextView children showing their border get the font. fontIndex must be
        // within holder.fonts. Observers are notified once, even when nothing matched.
        int childCount = this.holder.outer.stickerLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View inner = this.holder.outer.stickerLayout.getChildAt(i);
            if (inner instanceof BorderedTextView) {
                BorderedTextView editText = (BorderedTextView) inner;
                if (editText.getBorderVisibility()) {
                    editText.setTextFont(this.holder.fontNames[this.fontIndex]);
                    inner.invalidate();
                }
            }
        }
        this.holder.notifyDataSetChanged();
    }
}
