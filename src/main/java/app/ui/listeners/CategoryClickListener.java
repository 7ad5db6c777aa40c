package app.ui.listeners;

import android.view.View;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.MyStickers;

public class CategoryClickListener implements View.OnClickListener {

    public final MyStickers.StickerNameAdapter owner;
    public final int position;

    public CategoryClickListener(MyStickers.StickerNameAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * selectedIndex is set before the lookup because the category name is read through it. Each
     * click builds a new grid adapter for that category's stickers.
     */
    @Override
    public void onClick(View view) {
        owner.selectedIndex = position;
        owner.activity.stickerImagesView.setAdapter(owner.activity.new StickerImageAdapter(AppUtils.getStickersForCategory(AppUtils.stickerCategories[owner.selectedIndex])));
        owner.notifyDataSetChanged();
    }
}
