package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.CustomDialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The progress dialog's background (customprodresslayout): a box filled with the builder's colour,
 * its edge rounded by the builder's stroke width, given in dp.
 */
public class ProgressDialogLayout extends LinearLayout {

    public int color;
    public float strokeWidth;

    public ProgressDialogLayout(Context context) {
        super(context);
    }

    public ProgressDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        updateBackground();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth * getResources().getDisplayMetrics().density;
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable box = new GradientDrawable();
        box.setShape(GradientDrawable.RECTANGLE);
        box.setColor(color);
        box.setCornerRadius(strokeWidth);
        setBackground(box);
    }
}
