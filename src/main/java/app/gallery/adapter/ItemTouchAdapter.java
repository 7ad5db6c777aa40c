package app.gallery.adapter;

/**
 * Marks an adapter whose items can be reordered by {@link DragCallback}.
 */
public interface ItemTouchAdapter {
}
