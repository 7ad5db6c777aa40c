package app.gallery.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a.q.e.j.d_2;

import java.util.Collections;

/**
 * Fades swiped items and swaps entries in ImageAdapter.images during drags.
 */
public class DragCallback extends d_2 {


    public final ItemTouchAdapter adapterRef;


    /**
     * The adapter must be an ImageAdapter; it is cast to one when items move.
     */
    public DragCallback(ItemTouchAdapter adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.d0 holder) {
        // Grid layouts get one flag set and every other layout manager another.
        return recyclerView.getLayoutManager() instanceof GridLayoutManager ? 983055 : 208947;
    }

    @Override
    public void a(Canvas canvas, RecyclerView recyclerView, RecyclerView.d0 viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        // action state 1 is a swipe: fade the item out as it slides
        if (actionState == 1) {
            // If dX is half the width, alpha is 0.5; at the full width it is 0, and beyond that it
            // goes negative.
            float alpha = 1.0F - Math.abs(dX) / (float) viewHolder.a_5.getWidth();
            viewHolder.a_5.setAlpha(alpha);
            viewHolder.a_5.setTranslationX(dX);
        } else {
            super.a(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void a(RecyclerView.d0 viewHolder, int actionState) {
        // The cast requires every SwipeableViewHolder here to be an ImageAdapter.ImageViewHolder.
        if (actionState != 0 && viewHolder instanceof SwipeableViewHolder) {
            ((ImageAdapter.ImageViewHolder) viewHolder).onSelected();
        }

        super.a(viewHolder, actionState);
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public boolean a(RecyclerView recyclerView, RecyclerView.d0 viewHolder, RecyclerView.d0 target) {
        // Holders whose f_3 values differ are never swapped.
        if (viewHolder.f_3 != target.f_3) {
            return false;
        } else {
            int from = viewHolder.c();
            int to = target.c();
            ImageAdapter adapter = (ImageAdapter) this.adapterRef;
            // The data is swapped before a_5.a is called with the same two positions.
            Collections.swap(adapter.images, from, to);
            adapter.a_5.a(from, to);
            return true;
        }
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        super.a(recyclerView, viewHolder);
        // Restores the alpha that a swipe may have faded.
        viewHolder.a_5.setAlpha(1.0F);
        if (viewHolder instanceof SwipeableViewHolder) {
            ImageAdapter.ImageViewHolder imageHolder = (ImageAdapter.ImageViewHolder) viewHolder;
        }

    }
}
