package app.gallery.adapter;

/**
 * Marks a view holder handled by {@link DragCallback}.
 */
public interface SwipeableViewHolder {
}
