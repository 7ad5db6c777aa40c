/*
 * Shows a list of image paths as square thumbnails, each a third of the screen width and loaded
 * with Glide, and attaches tap, long-press and remove listeners to each one. The images list is
 * shared by reference: DragCallback swaps entries in it and RemoveClickListener deletes from it,
 * and both then notify this adapter.
 */
package app.gallery.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    /**
     * Held as given, so the caller's list sees every reorder and removal.
     */
    public ArrayList<String> images;
    public Context context;
    public DisplayMetrics metrics;
    public ItemActionListener listener;
    public final HolderListener dragStartListener;

    public ImageAdapter(Context context, HolderListener dragStartListener,
                        ArrayList<String> images, ItemActionListener listener) {
        this.dragStartListener = dragStartListener;
        this.images = images;
        this.context = context;
        this.listener = listener;
        metrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.arrange_item, parent, false);
        // Every item uses the same layout, whatever viewType is.
        return new ImageViewHolder(v);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements SwipeableViewHolder {
        public ImageView thumbnail;
        public ImageView cancelButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            // This is integer division: on a 1080 px wide screen each thumbnail is 360 by 360 px.
            thumbnail.getLayoutParams().width = metrics.widthPixels / 3;
            thumbnail.getLayoutParams().height = metrics.widthPixels / 3;

            cancelButton = itemView.findViewById(R.id.iv_cancel);

        }

        public void onSelected() {

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // Glide loads the image at that path into the thumbnail without blocking the bind.
        Glide.with(context).load(images.get(position)).into(imageHolder.thumbnail);

        // Listeners are recreated on every bind so they capture the current position; DragCallback
        // binds the items again once a drag ends.
        imageHolder.thumbnail.setOnLongClickListener(new ItemLongClickListener(this,imageHolder));
        // The tap and remove listeners keep the bind-time index, while the long-press listener
        // keeps the holder itself.
        imageHolder.thumbnail.setOnClickListener(new ItemClickListener(this,position));
        imageHolder.cancelButton.setOnClickListener(new RemoveClickListener(this,position));

    }


    /**
     * Receives the bind-time index of a tapped thumbnail.
     */
    public interface ItemActionListener {
        void onItemClick(int position);
    }
}
