package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import app.ui.widgets.BorderedTextView;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.WeddingVideoCreationMain;

public class TextColorListener implements View.OnClickListener {

    public final WeddingVideoCreationMain.TextColorOptions owner;
    public final int position;

    public TextColorListener(WeddingVideoCreationMain.TextColorOptions owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Records the chosen index, then recolors only text views whose border is visible. Type
     * "color" sets the text color; any other type sets the shadow color. The position indexes
     * colorHexes.
     */
    @Override
    public void onClick(View view) {
        owner.creationMain.selectedTextColor = position;
        // A null type throws here, since equals is called on it.
        if (owner.type.equals("color")) {
            for (int i = 0; i < owner.creationMain.canvasLayout.getChildCount(); i++) {
                View v = owner.creationMain.canvasLayout.getChildAt(i);
                if (v instanceof BorderedTextView) {

                    BorderedTextView textView = (BorderedTextView) v;
                    if (textView.getBorderVisibility()) {
                        textView.setTextColor(Color.parseColor(AppUtils.colorHexes[position]));
                    }
                }
            }
        } else {
            for (int i = 0; i < owner.creationMain.canvasLayout.getChildCount(); i++) {
                View v = owner.creationMain.canvasLayout.getChildAt(i);
                if (v instanceof BorderedTextView) {

                    BorderedTextView textView = (BorderedTextView) v;
                    if (textView.getBorderVisibility()) {
                        textView.setTextShadowColor(Color.parseColor(AppUtils.colorHexes[position]));
                    }
                }
            }
        }

        owner.a_5.b();
    }
}
