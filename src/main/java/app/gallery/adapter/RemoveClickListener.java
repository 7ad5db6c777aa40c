package app.gallery.adapter;

import android.view.View;

/**
 * Removes by list index, since position is an int, using the index captured at bind time; the
 * adapter is bound again after each drag, so the index is the photo's current one.
 */
public class RemoveClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final int position;

    public RemoveClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.images.remove(position);
        adapter.notifyDataSetChanged();
    }
}
