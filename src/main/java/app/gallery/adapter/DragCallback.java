/*
 * Lets the user reorder an ImageAdapter's images by long-press drag, and lets them swipe items
 * sideways, through ItemTouchHelper callbacks. getMovementFlags chooses the allowed directions
 * from the layout manager. onMove swaps entries in the adapter's images list one step at a time,
 * and onChildDraw fades items as they are swiped. clearView restores the view and rebinds the
 * whole list when a gesture ends. onMove and clearView cast the adapter passed in to ImageAdapter,
 * so it must be one.
 */
package app.gallery.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public class DragCallback extends ItemTouchHelper.Callback {


    public final ItemTouchAdapter adapterRef;


    public DragCallback(ItemTouchAdapter adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // A grid allows dragging in all four directions and no swiping, because its swipe flags
        // are 0. Any other layout allows only vertical drags plus horizontal swipes.
        return recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0)
                : makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        // A swipe: fade the item out as it slides
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // For an item 300 px wide, a dX of -150 gives alpha 0.5 and a dX of ±300 gives 0.
            // Taking the absolute value makes both swipe directions fade alike.
            float alpha = 1.0F - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Runs when a drag or swipe begins; the idle call made when the gesture ends is excluded.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof SwipeableViewHolder) {
            ((ImageAdapter.ImageViewHolder) viewHolder).onSelected();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Holders whose view types differ are never swapped.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        } else {
            // For images [a, b, c], dragging a over b gives from 0 and to 1, leaving [b, a, c]. A
            // longer drag arrives as further calls, each swapping only the two positions given.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            ImageAdapter adapter = (ImageAdapter) this.adapterRef;
            // The data is swapped before notifyItemMoved is called with the same two positions.
            Collections.swap(adapter.images, from, to);
            adapter.notifyItemMoved(from, to);
            return true;
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // onChildDraw may have left the view translucent, and holders are reused, so full opacity
        // is restored here.
        viewHolder.itemView.setAlpha(1.0F);
        // Binds the moved items again, so that their listeners take their new positions.
        ((ImageAdapter) adapterRef).notifyDataSetChanged();

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
