/*
 * Lets the user pick a sticker. A horizontal list of the category names in
 * AppUtils.stickerCategories sits above a three-column grid of sticker images. The grid starts
 * with AppUtils.getStickersForCategory for the first category. Each adapter passes itself and the
 * bound position to CategoryClickListener or StickerClickListener, which handle the taps. Grid
 * cells are sized from displayMetrics, which onCreate sets before either adapter is attached. A
 * banner built in code is sized to the screen width in dp.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.d.b.b.a.d_2;
import b.d.b.b.a.e_2;
import app.ui.listeners.AppUtils;
import app.ui.listeners.CategoryClickListener;
import app.ui.listeners.StickerClickListener;

import com.google.android.gms.ads.AdView;

public class MyStickers extends AppCompatActivity {
    public DisplayMetrics displayMetrics;
    public RecyclerView stickerImagesView;
    public RecyclerView stickerNamesView;
    public Toolbar toolbar;

    /**
     * Holds the drawable resource ids for the current category. Glide loads each id as an Integer
     * model into its cell.
     */
    public class StickerImageAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater = LayoutInflater.from(MyStickers.this.getApplicationContext());
        public final MyStickers activity = MyStickers.this;
        public int[] imageIds;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.sticker_image);
            }
        }

        public StickerImageAdapter(int[] imageIds) {
            this.imageIds = imageIds;
        }

        @Override
        public int getItemCount() {
            return this.imageIds.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The item is inflated without a parent, so the layout_ attributes on the item's root
            // view in XML are not applied.
            return new ImageViewHolder(inflater.inflate(R.layout.sticker_images_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("sticker ");
            // Content descriptions are 1-based: position 0 reads as "sticker 1".
            stringBuilder.append(position + 1);
            imageViewHolder.imageView.setContentDescription(stringBuilder.toString());
            com.bumptech.glide.Glide.with(MyStickers.this.getApplicationContext()).load(Integer.valueOf(this.imageIds[position])).into(imageViewHolder.imageView);
            // Each cell is made square at one third of the screen width, which matches the 3-span
            // grid; for example, a screen 1080 px wide gives 360 × 360 cells.
            imageViewHolder.imageView.getLayoutParams().width = MyStickers.getMetrics(MyStickers.this).widthPixels / 3;
            imageViewHolder.imageView.getLayoutParams().height = MyStickers.getMetrics(MyStickers.this).widthPixels / 3;
            // The @SuppressLint on position silences the lint warning about keeping the bind-time
            // index. The listener keeps that value, not the holder's current position.
            imageViewHolder.imageView.setOnClickListener(new StickerClickListener(this,position));
        }
    }

    /**
     * Binds one text cell per entry of AppUtils.stickerCategories and marks the entry at
     * selectedIndex.
     */
    public class StickerNameAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater = LayoutInflater.from(MyStickers.this.getApplicationContext());
        public final MyStickers activity = MyStickers.this;
        /**
         * Starts at 0, so the first category is highlighted, matching the grid that onCreate fills
         * with category 0.
         */
        public int selectedIndex ;

        public class NameViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;

            public NameViewHolder(View view) {
                super(view);
                this.nameView = view.findViewById(R.id.sticker_text);
            }
        }

        @Override
        public int getItemCount() {
            return AppUtils.stickerCategories.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new NameViewHolder(inflater.inflate(R.layout.sticker_names_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            NameViewHolder nameViewHolder = (NameViewHolder) holder;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("sticker ");
            stringBuilder.append(AppUtils.stickerCategories[position]);
            stringBuilder.append(" category");
            nameViewHolder.nameView.setContentDescription(stringBuilder.toString());
            nameViewHolder.nameView.setTextColor(Color.parseColor("#000000"));
            nameViewHolder.nameView.setText(AppUtils.stickerCategories[position]);
            nameViewHolder.nameView.setTextSize(18.0f);
            nameViewHolder.nameView.setOnClickListener(new CategoryClickListener(this,position));
            // Both branches end with white bold text and differ only in the background drawable,
            // so the black color set above is always replaced. The return skips the unselected
            // styling.
            if (this.selectedIndex == position) {
                nameViewHolder.nameView.setTextColor(Color.parseColor("#ffffff"));
                nameViewHolder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
                nameViewHolder.nameView.setBackgroundResource(R.drawable.rounded_corners_select);
                return;
            }
            nameViewHolder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
            nameViewHolder.nameView.setTextColor(Color.parseColor("#ffffff"));
            nameViewHolder.nameView.setBackgroundResource(R.drawable.rounded_corners_unselect);
        }
    }

    /**
     * Static accessor that the inner adapters use to read the activity's displayMetrics.
     */
    public static DisplayMetrics getMetrics(MyStickers myStickers) {
        return myStickers.displayMetrics;
    }

    /**
     * Builds the AdView in code: it sets the unit id, adds the view to banner_layout, sets the
     * size from e_2.a with the screen width in dp, then calls adView.a with the request. The
     * listener's d() hides banner_text. Offline, the layout is hidden after the call has already
     * been made.
     */
    public void loadBannerAd() {
        LinearLayout linearLayout = findViewById(R.id.banner_layout);
        final TextView textView = findViewById(R.id.banner_text);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        linearLayout.addView(adView);
        d_2 adRequest = new d_2.a_2().a();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The width in dp is widthPixels divided by density, truncated to an int; for example,
        // 1080 / 3.0 gives 360.
        adView.setAdSize(e_2.a(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density)));
        adView.a(adRequest);
        adView.setAdListener(new b.d.b.b.a.b_2() {
            @Override
            public void d() {
                textView.setVisibility(View.GONE);
            }
        });
        if (!AppUtils.isOnline(this)) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_stickers);
        loadBannerAd();
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Sticker");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        // Must be set before the grid binds, since onBindViewHolder reads it through getMetrics to
        // size every cell.
        this.displayMetrics = getResources().getDisplayMetrics();
        this.stickerNamesView = findViewById(R.id.sticker_names);
        this.stickerImagesView = findViewById(R.id.sticker_images);
        this.stickerImagesView.setLayoutManager(new GridLayoutManager(this, 3));
        // Index 0 is read directly, so an empty stickerCategories array would throw here.
        this.stickerImagesView.setAdapter(new StickerImageAdapter(AppUtils.getStickersForCategory(AppUtils.stickerCategories[0])));
        // Horizontal, non-reversed list of sticker categories
        this.stickerNamesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.stickerNamesView.setAdapter(new StickerNameAdapter());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow goes through onBackPressed, which finishes through super; the method still
        // returns super's result.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
