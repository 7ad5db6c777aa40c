/*
 * Click handler for one gradient swatch. On click it stores the position as the editor's selected
 * gradient, then recolours every BorderedTextView in the sticker layout whose border is visible
 * with the gradientFrom and gradientTo pair at that index, and finally refreshes the adapter so
 * the swatch list redraws.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import app.ui.listeners.views.BorderedTextView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.WeddingVideoCreationMain;

public class BorderColorListener implements View.OnClickListener {

    public final WeddingVideoCreationMain.GradientColorAdapter owner;
    public final int position;

    public BorderColorListener(WeddingVideoCreationMain.GradientColorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.creationMain.selectedGradientIndex = position;

        for (int i = 0; i < owner.creationMain.stickerLayout.getChildCount(); i++) {
            View v = owner.creationMain.stickerLayout.getChildAt(i);
            if (v instanceof BorderedTextView) {

                BorderedTextView textView = (BorderedTextView) v;
                // Only texts with a visible border change. Example: position 2 gives a gradient
                // from #FF512F to #F09819.
                if (textView.getBorderVisibility()) {
                    textView.setTextGradient(Color.parseColor(AppUtils.gradientFrom[position]),
                            Color.parseColor(AppUtils.gradientTo[position])
                    );
                }
            }
        }
        owner.notifyDataSetChanged();
    }
}
