/*
 * Passes a thumbnail tap on to the adapter's ItemActionListener, along with the index the item had
 * when it was last bound, so the index is only as current as that bind.
 */
package app.gallery.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final int position;

    public ItemClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
