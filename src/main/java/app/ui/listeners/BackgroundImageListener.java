/*
 * Click handler for one cell of the frame picker: it keeps the cell's position and, on click, sets
 * the editor's frame overlay from AppUtils.frameIcons, with position 0 removing the frame.
 */
package app.ui.listeners;

import android.view.View;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.WeddingVideoCreationMain;

public class BackgroundImageListener implements View.OnClickListener {

    public final WeddingVideoCreationMain.FrameAdapter owner;
    public final int position;

    public BackgroundImageListener(WeddingVideoCreationMain.FrameAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (position == 0) {
            owner.creationMain.frameImage.setImageBitmap(null);
        } else {
            owner.creationMain.frameImage.setImageResource(AppUtils.frameIcons[position]);
        }
    }
}
