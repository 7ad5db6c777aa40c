/*
 * Shows a horizontal list of transition entries inside a frame that slides in and out from the
 * bottom. The owner fills the list with setItemList and registers a TransitionListener with
 * setTransferCallback. The adapter is built in onFinishInflate, so the view must be inflated from
 * a layout that contains R.id.recyclerview. Each row tap hands its entry to the listener and then
 * rebinds every row.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BorderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom panel that lists the transition entries horizontally; tapping one rebuilds the movie in
 * that display mode through the listener.
 */
public class Videotransitions extends FrameLayout {
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    /**
     * The adapter reads this list directly, so every change to it must be followed by
     * notifyDataSetChanged to keep the rows in step.
     */
    public List<BorderItem> items = new ArrayList<>();
    /**
     * May stay null; row taps then only refresh the list.
     */
    public TransitionListener transitionListener;

    public Videotransitions(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Fades out and slides down by its own height, and is GONE once the animation ends. */
    public void hideAnimated() {
        // The slide distance is the current height, so a panel that has not been laid out yet
        // (height 0) only fades. The listener set here stays on the shared animator until it is
        // replaced.
        animate().setDuration(400L).alpha(0.0f).translationY(getHeight()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs only when the animation ends normally; a cancelled hide leaves the panel
                // VISIBLE but transparent.
                Videotransitions.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        }).start();
    }

    public void showAnimated() {
        // Starts from a fixed dimension below its place rather than from getHeight, so the slide
        // works even before the first layout.
        setTranslationY(getResources().getDimensionPixelSize(R.dimen.viwe_height));
        setAlpha(0.0f);
        setVisibility(View.VISIBLE);
        // Clearing the listener stops a listener left by an earlier hideAnimated from setting GONE
        // when this show animation ends.
        animate().setDuration(400L).alpha(1.0f).translationY(0.0f).setListener(null).start();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.recyclerView = findViewById(R.id.recyclerview);
        this.adapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return Videotransitions.this.items.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videoitem1, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ImageView imageView = holder.itemView.findViewById(R.id.filter_img);
                TextView textView = holder.itemView.findViewById(R.id.filter_txt);
                // Captured as final so the click handler keeps the entry bound to this row, not
                // whatever the position holds later.
                final BorderItem borderItem = Videotransitions.this.items.get(position);
                imageView.setImageResource(borderItem.iconResId);
                textView.setText(borderItem.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (transitionListener != null) {
                            transitionListener.applySelection(borderItem);
                        }
                        // Rebinds every row after the listener has run, so rows reflect any state
                        // the listener changed.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
    }

    public void setTransferCallback(TransitionListener transitionListener) {
        this.transitionListener = transitionListener;
    }

    public interface TransitionListener {
        void applySelection(BorderItem borderItem);
    }

    public void setItemList(List<BorderItem> list) {
        // A null list is ignored and keeps the current entries; an empty list clears them.
        if (list == null) {
            return;
        }
        // Copies the entries into the panel's own list, so later changes to the caller's list do
        // not reach the adapter.
        this.items.clear();
        this.items.addAll(list);
        // Before onFinishInflate there is no adapter yet; the entries are still kept and show once
        // the adapter is built, since getItemCount reads this list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
