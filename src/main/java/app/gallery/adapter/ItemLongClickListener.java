/*
 * On a long press, asks the adapter's dragStartListener to start dragging the captured holder.
 */
package app.gallery.adapter;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {


    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder holder;

    public ItemLongClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.dragStartListener.onStartDrag(holder);
        // Returns false, so the long click is not reported as consumed.
        return false;
    }

}
