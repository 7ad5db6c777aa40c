/*
 * Applies one font from the panel's fontNames to the text stickers currently showing a border in
 * the activity's sticker layout, then rebinds the font panel.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.listeners.views.BorderedTextView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.WeddingVideoCreationMain;

public class FontClickListener implements View.OnClickListener
{
    public final WeddingVideoCreationMain.FontPanel owner;
    public final int fontIndex;

    public FontClickListener(WeddingVideoCreationMain.FontPanel owner, int fontIndex) {
        this.owner = owner;
        this.fontIndex = fontIndex;
    }

    @Override
    public void onClick(View view) {
        // Only BorderedTextView children showing their border get the font. fontIndex must be
        // within owner.fontNames. Observers are notified once, even when nothing matched.
        int childCount = this.owner.outer.stickerLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View inner = this.owner.outer.stickerLayout.getChildAt(i);
            if (inner instanceof BorderedTextView) {
                BorderedTextView textView = (BorderedTextView) inner;
                if (textView.getBorderVisibility()) {
                    textView.setTextFont(this.owner.fontNames[this.fontIndex]);
                    // Makes the sticker redraw with its new typeface.
                    inner.invalidate();
                }
            }
        }
        this.owner.notifyDataSetChanged();
    }
}
