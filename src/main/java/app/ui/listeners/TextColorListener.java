/*
 * Click handler for one swatch in a colour list that serves both text colour and shadow colour,
 * chosen by the adapter's category. It stores the position as the selected index, applies
 * colorHexes[position] to every BorderedTextView in the sticker layout whose border is visible,
 * then refreshes the adapter.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import app.ui.listeners.views.BorderedTextView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.WeddingVideoCreationMain;

public class TextColorListener implements View.OnClickListener {

    public final WeddingVideoCreationMain.ShadowColorAdapter owner;
    public final int position;

    public TextColorListener(WeddingVideoCreationMain.ShadowColorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.creationMain.selectedShadowIndex = position;
        // Only the exact string "color" sets the text colour; any other category sets the shadow
        // colour, and a null category throws. Example: position 0 gives #FF0000. The selected
        // index above is stored in both modes.
        if (owner.category.equals("color")) {
            for (int i = 0; i < owner.creationMain.stickerLayout.getChildCount(); i++) {
                View v = owner.creationMain.stickerLayout.getChildAt(i);
                if (v instanceof BorderedTextView) {

                    BorderedTextView textView = (BorderedTextView) v;
                    if (textView.getBorderVisibility()) {
                        textView.setTextColor(Color.parseColor(AppUtils.colorHexes[position]));
                    }
                }
            }
        } else {
            for (int i = 0; i < owner.creationMain.stickerLayout.getChildCount(); i++) {
                View v = owner.creationMain.stickerLayout.getChildAt(i);
                if (v instanceof BorderedTextView) {

                    BorderedTextView textView = (BorderedTextView) v;
                    if (textView.getBorderVisibility()) {
                        textView.setTextShadowColor(Color.parseColor(AppUtils.colorHexes[position]));
                    }
                }
            }
        }

        owner.notifyDataSetChanged();
    }
}
