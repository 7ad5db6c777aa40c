/*
 * A panel that lists effect entries in a horizontal RecyclerView and applies the tapped entry to a
 * preview. onFinishInflate builds the adapter over items, so the view must be inflated from XML
 * before rows appear; setItemList then replaces the contents. A tap stores selectedIndex and, when
 * a callback is set, hands a filter object chosen by the entry's effect to the callback's
 * settings. showAnimated and hideAnimated slide and fade the panel over 400 ms.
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

import b.e.a.j.b_2;
import b.e.a.j.d_2;
import b.e.a.j.e_2;
import app.effect.EffectSettings;
import app.ui.listeners.VideoCreationController;
import app.ui.listeners.EffectEntry;

import java.util.ArrayList;
import java.util.List;

public class Videofilters extends FrameLayout {
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public List<EffectEntry> items = new ArrayList();
    public FilterCallback filterCallback;
    public int selectedIndex;

    public void hideAnimated() {
        // Slides down by its own height while fading out. Visibility is set to GONE only when the
        // animation ends, so the panel keeps its place in the layout for the whole 400 ms.
        animate().setDuration(400L).alpha(0.0f).translationY(getHeight()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Videofilters.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        }).start();
    }

    public void showAnimated() {
        // Starts one viwe_height dimension below its place and fully transparent, then animates
        // back.
        setTranslationY(getResources().getDimensionPixelSize(R.dimen.viwe_height));
        setAlpha(0.0f);
        setVisibility(View.VISIBLE);
        // setListener(null) clears the listener left by hideAnimated on the view's animator.
        // Without this, that listener's end callback would set the panel to GONE right after it
        // appears.
        animate().setDuration(400L).alpha(1.0f).translationY(0.0f).setListener(null).start();
    }

    public Videofilters(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public Videofilters(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Videofilters(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.recyclerView = findViewById(R.id.recyclerview);
        this.adapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return Videofilters.this.items.size();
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
                // position is captured as final at bind time; notifyDataSetChanged after each tap
                // rebinds the rows with current positions.
                final EffectEntry effectEntry = Videofilters.this.items.get(position);
                imageView.setImageResource(effectEntry.iconResId);
                textView.setText(effectEntry.title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                            Videofilters.this.selectedIndex = position;
                            FilterCallback callback = Videofilters.this.filterCallback;
                            if (callback != null) {
                                // The callback must be a VideoCreationController. FilterCallback
                                // declares no methods, so this cast is the only way to reach
                                // settings, and any other implementation throws
                                // ClassCastException.
                                EffectSettings previewView = ((VideoCreationController) callback).settings;
                                b.e.a.j.a_2 filter;
                                // Pick the filter that matches the entry's filter type
                                switch (effectEntry.effect) {
                                    case EFFECT1:
                                        filter = new b_2();
                                        break;
                                    case EFFECT2:
                                        filter = new d_2();
                                        break;
                                    case EFFECT3:
                                        filter = new b.e.a.j.f();
                                        break;
                                    case EFFECT4:
                                        // EFFECT4 to EFFECT6 use one class and differ only in the
                                        // A, B or C argument.
                                        filter = new e_2(e_2.a_2.A);
                                        break;
                                    case EFFECT5:
                                        filter = new e_2(e_2.a_2.B);
                                        break;
                                    case EFFECT6:
                                        filter = new e_2(e_2.a_2.C);
                                        break;
                                    default:
                                        // Any other effect value passes null to setFilter.
                                        filter = null;
                                        break;
                                }
                                previewView.setFilter(filter);
                        }

                        // Runs even when no callback is set, rebinding every row.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
    }





    public void setFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    public interface FilterCallback {
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the entries are copied into
     * items, so later changes to the caller's list do not show. Before onFinishInflate the adapter
     * is null, so the items are only stored until it is built.
     */
    public void setItemList(List<EffectEntry> list) {
        if (list == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(list);
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }
}
