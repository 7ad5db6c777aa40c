/*
 * Callback that receives the holder whose drag a long press starts.
 */
package app.gallery.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface HolderListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
