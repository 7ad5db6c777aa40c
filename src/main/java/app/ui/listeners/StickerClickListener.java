/*
 * Sticker grid click handler: it returns the drawable id at its position in the adapter's imageIds
 * under the "stickerpos" extra with RESULT_OK, then closes the picker.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.MyStickers;

public class StickerClickListener implements View.OnClickListener {

    public final MyStickers.StickerImageAdapter owner;
    public final int position;

    public StickerClickListener(MyStickers.StickerImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        // The value sent is a resource id, not the position.
        data.putExtra("stickerpos", owner.imageIds[position]);
        owner.activity.setResult(Activity.RESULT_OK, data);
        owner.activity.finish();
    }
}
