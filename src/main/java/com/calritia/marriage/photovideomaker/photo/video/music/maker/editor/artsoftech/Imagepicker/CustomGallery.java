/*
 * Lets the user pick between minImages and maxImages photos from device storage and passes their
 * file paths to ArrangeImages. LoadAlbumsTask queries MediaStore in the background to build one
 * entry per folder, and AlbumAdapter shows these in gridView. Tapping a folder swaps in
 * ImagesAdapter and starts LoadImagesTask, which lists that folder's image files. Tapping a photo
 * calls addSelectedImage, which appends it to selectedImages and to the thumbnail strip in
 * addItemsLayout, while the done menu item checks the minimum and starts ArrangeImages. The
 * showingImages flag records which grid is shown, so back and the up arrow return from a folder to
 * the album list before leaving.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ui.listeners.AppUtils;
import app.gallery.adapter.ImageItem;
import app.gallery.adapter.ModifiedTimeComparator;
import app.gallery.adapter.ScrollRunnable;
import app.progress.ProgressDialogBuilder;

import com.bumptech.glide.Glide;
import b.d.b.b.a.h;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CustomGallery extends AppCompatActivity implements View.OnClickListener {

    public h interstitialAd;
    public DisplayMetrics displayMetrics;
    public Toolbar toolbar;
    public  TextView totalText;
    public GridView gridView;
    public ImagesAdapter imagesAdapter;
    public AlbumAdapter albumAdapter;
    /**
     * One entry per image folder, filled on a background thread by LoadAlbumsTask and wrapped by
     * albumAdapter; it is never cleared, so later scans only append.
     */
    public  ArrayList<ImageItem> albums = new ArrayList<>();
    /**
     * Photos of the open folder; replaced by a new list on each album tap, and the LoadImagesTask
     * created right after binds to that new list.
     */
    public ArrayList<ImageItem> albumImages = new ArrayList<>();
    /**
     * Defaults of 20 and 3; onCreate may replace both with the MAX_IMAGE and MIN_IMAGE extras.
     */
    public int maxImages = 20;
    public int minImages = 3;
    /**
     * Photos in tap order; the same photo can appear more than once, because taps are checked only
     * against maxImages.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public LinearLayout addItemsLayout;
    public HorizontalScrollView scrollView;
    /**
     * Parent folders already turned into albums, used by LoadAlbumsTask to skip repeats; it
     * outlives each scan, so a rescan adds only folders not seen before.
     */
    public ArrayList<String> albumPaths = new ArrayList<>();
    /**
     * True while gridView shows one folder's photos, false while it shows albums.
     */
    public boolean showingImages = false;

    @Override
    public void onBackPressed() {
        // In a folder, back rescans and reattaches the album adapter instead of closing; since
        // albums and albumPaths are kept, earlier entries stay and only new folders are appended
        // before the list is sorted again.
        if (showingImages) {
            showingImages = false;
            new LoadAlbumsTask().execute();
        } else
            // default back handling of the activity
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_galley);
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.admob_interstitial_unit_id));
        b.d.b.b.a.d_2 adRequest = new b.d.b.b.a.d_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        // The task starts before gridView and albumAdapter are assigned below; this works because
        // onPostExecute is delivered on the main thread and cannot run until onCreate has
        // returned.
        new LoadAlbumsTask().execute();
        displayMetrics = getResources().getDisplayMetrics();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pick Photos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        ProgressDialogBuilder progressDialogBuilder = new ProgressDialogBuilder(this);
        progressDialogBuilder.setStyle(ProgressDialogBuilder.SpinnerStyle.SPIN_DETERMINATE);
        progressDialogBuilder.setMessage("Please Wait...");
        progressDialogBuilder.dialog.setCancelable(false);
        progressDialogBuilder.setDimAmount(0.5f);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys keep the current values; a minimum above the maximum or below 1
            // finishes the activity.
            maxImages = extras.getInt("MAX_IMAGE", maxImages);
            minImages = extras.getInt("MIN_IMAGE", minImages);
            if(minImages > maxImages){
                finish();
            }
            if(minImages < 1){
                finish();
            }
        }
        totalText = findViewById(R.id.total_tv);
        addItemsLayout = findViewById(R.id.add_items_layout);
        // The selected strip is a tenth of the screen height, e.g. 240 px on a 2400 px tall
        // screen.
        addItemsLayout.getLayoutParams().height = displayMetrics.heightPixels / 10;
        scrollView = findViewById(R.id.horizontalScrollView);
        gridView = findViewById(R.id.album_grid);
        // Created here but attached to gridView only in LoadAlbumsTask.onPostExecute.
        this.albumAdapter = new AlbumAdapter(this, R.layout.album_item, albums);
        updateCountText();
    }

    /**
     * Shows R.string.text_images formatted with the selection count, followed by the limit, e.g.
     * with 4 chosen and a limit of 20 the text ends in " of 20"; called after every add and
     * remove.
     */
    public void updateCountText() {
        totalText.setText(String.format(getResources().getString(R.string.text_images), selectedImages.size())+" of "+maxImages);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.done) {
            // Paths come from each selected item's subtitle, in tap order, duplicates included.
            final ArrayList<String> paths = getImagePaths(selectedImages);
            if (paths.size() >= minImages) {
                // When interstitialAd.a() is true, the move to ArrangeImages is deferred into the
                // callback's a() method, registered before a_5.c() is called; otherwise the
                // activity starts at once. Both branches pass the same "IMAGE" list and finish
                // this activity.
                if (interstitialAd.a()) {
                    interstitialAd.a(new b.d.b.b.a.b_2() {
                        @Override
                        public void a() {
                            // Builds a new request and hands it to a_5, as onCreate does, before
                            // opening ArrangeImages.
                            b.d.b.b.a.d_2 adRequest = new b.d.b.b.a.d_2.a_2().a();
                            interstitialAd.a_5.a(adRequest.a);
                            Intent intent = new Intent(getApplicationContext(), ArrangeImages.class);
                            intent.putStringArrayListExtra("IMAGE", paths);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void d() {
                        }
                    });
                    interstitialAd.a_5.c();
                } else {
                    Intent intent2 = new Intent(getApplicationContext(), ArrangeImages.class);
                    intent2.putStringArrayListExtra("IMAGE", paths);
                    startActivity(intent2);
                    finish();
                }



            } else {
                Toast.makeText(this, "Minimum " + minImages + "Images Required", Toast.LENGTH_SHORT).show();
            }
        } else if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow follows back, so from a folder it returns to the album list.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadAlbumsTask extends AsyncTask<Void, Void, String> {

        public LoadAlbumsTask() {

        }

        public void onPreExecute() {
        }

        public String doInBackground(Void... voids) {
            // Reads each image's file path and folder name from MediaStore; rows whose file no
            // longer exists on disk are skipped.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name"}, null, null, null);
            if (cursor != null) {
                int idx = cursor.getColumnIndexOrThrow("_data");
                while (cursor.moveToNext()) {
                    String path = cursor.getString(idx);
                    File file = new File(path);
                    if (file.exists()) {
                        boolean imageFileFor = isImageFileFor(CustomGallery.this, file);
                        // Only the first valid file seen in a folder creates its album, so that
                        // file becomes the cover: title is the folder name, subtitle the file,
                        // path the folder.
                        if (!containsPath(file.getParent(), albumPaths) && imageFileFor) {
                            albumPaths.add(file.getParent());
                            albums.add(new ImageItem(file.getParentFile().getName(), path, file.getParent()));
                        }
                    }
                }
                cursor.close();
            }
            // onPostExecute does not use the returned string.
            return "";
        }

        public void onProgressUpdate(Void... voids) {
        }

        public void onPostExecute(String result) {
            // Sorted and attached only after the scan, so the grid fills in one pass.
            try {

                // Albums are ordered by folder name ignoring case, e.g. "camera" before
                // "Download"; if sorting throws, the grid is still attached with the unsorted
                // list.
                Collections.sort(albums, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        ImageItem p1 = (ImageItem) o1;
                        ImageItem p2 = (ImageItem) o2;
                        return p1.title.compareToIgnoreCase(p2.title);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            gridView.setAdapter(albumAdapter);
        }
    }

    public class AlbumAdapter extends ArrayAdapter<ImageItem> {
        public Context context;
        public ArrayList<ImageItem> items;
        public int layoutResId;
        public DisplayMetrics displayMetrics;
        public AlbumAdapter(Context context, int layoutResId, ArrayList<ImageItem> items) {
            super(context, layoutResId, items);
            this.layoutResId = layoutResId;
            this.context = context;
            this.items = items;
            displayMetrics = context.getResources().getDisplayMetrics();
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            AlbumViewHolder viewHolder;
            if (view == null) {
                view = ((Activity) this.context).getLayoutInflater().inflate(layoutResId, viewGroup, false);
                viewHolder = new AlbumViewHolder();
                viewHolder.nameText = view.findViewById(R.id.name_album);
                viewHolder.albumImage = view.findViewById(R.id.album_iv);
                // Covers are square, a third of the screen width, e.g. 360 px on a 1080 px wide
                // screen.
                viewHolder.albumImage.getLayoutParams().width = displayMetrics.widthPixels / 3;
                viewHolder.albumImage.getLayoutParams().height = displayMetrics.widthPixels / 3;
                view.setTag(viewHolder);
            } else {
                viewHolder = (AlbumViewHolder) view.getTag();
            }
            final ImageItem item = items.get(position);
            viewHolder.nameText.setText(item.title);
            // load the album cover from its file
            Glide.with(this.context).load(new File(item.subtitle)).placeholder(R.mipmap.progress_spinner).into(viewHolder.albumImage);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh list and adapter go on the grid first, so the previous folder's
                    // photos disappear at once; LoadImagesTask then fills the new list from the
                    // folder at albums.get(position).path.
                    showingImages = true;
                    albumImages = new ArrayList<>();
                    imagesAdapter = new ImagesAdapter(CustomGallery.this, R.layout.album_images, albumImages);
                    gridView.setAdapter(imagesAdapter);
                    new LoadImagesTask(albums.get(position).path).execute();
                }
            });
            return view;
        }

        public class AlbumViewHolder {
            public ImageView albumImage;
            public TextView nameText;

            public AlbumViewHolder() {
            }
        }
    }

    public class ImagesAdapter extends ArrayAdapter<ImageItem> {
        public Context context;
        public ArrayList<ImageItem> items;
        public int layoutResId;
        public DisplayMetrics displayMetrics;
        public ImagesAdapter(Context context, int layoutResId, ArrayList<ImageItem> items) {
            super(context, layoutResId, items);
            this.layoutResId = layoutResId;
            this.context = context;
            this.items = items;
            this.displayMetrics = context.getResources().getDisplayMetrics();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ImageViewHolder viewHolder;
            if (view == null) {
                view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, viewGroup, false);
                viewHolder = new ImageViewHolder();
                viewHolder.imageView = view.findViewById(R.id.imageItem);
                viewHolder.clickView = view.findViewById(R.id.click);
                viewHolder.rootLayout = view.findViewById(R.id.layoutRoot);
                // The root, image and click view all get the same third-of-width side, so cells
                // are square and the click view covers the image exactly.
                viewHolder.rootLayout.getLayoutParams().height = this.displayMetrics.widthPixels / 3;
                viewHolder.imageView.getLayoutParams().width = this.displayMetrics.widthPixels / 3;
                viewHolder.imageView.getLayoutParams().height = this.displayMetrics.widthPixels / 3;
                viewHolder.clickView.getLayoutParams().width = this.displayMetrics.widthPixels / 3;
                viewHolder.clickView.getLayoutParams().height = this.displayMetrics.widthPixels / 3;
                view.setTag(viewHolder);
            } else {
                viewHolder = (ImageViewHolder) view.getTag();
            }
            final ImageItem item = this.items.get(position);
            Glide.with(this.context).load(item.subtitle).placeholder(R.mipmap.progress_spinner).into(viewHolder.imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Below maxImages the photo is added even if already selected; at the limit
                    // only a toast is shown.
                    if (selectedImages.size() < maxImages) {
                        addSelectedImage(item);
                    } else {
                        Toast.makeText(CustomGallery.this, "Maximum " + maxImages + " images only", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            return view;
        }

        public class ImageViewHolder {
            public ImageView clickView;
            public ImageView imageView;
            public RelativeLayout rootLayout;

            public ImageViewHolder() {
            }
        }
    }



    /**
     * Inner task that fills the folder's list, albumImages as it was when the task was made. The
     * scan collects into found, which is added on the UI thread, and the adapter is notified once,
     * when the scan ends.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadImagesTask extends AsyncTask<Void, Void, String> {
        public String directoryPath;
        /**
         * Initialised when the task is constructed, so it points to the list the album click just
         * created and imagesAdapter shows.
         */
        public ArrayList<ImageItem> images = albumImages;
        /**
         * Filled only on the background thread; the list the adapter shows is changed only in
         * onPostExecute, on the main thread.
         */
        public ArrayList<ImageItem> found = new ArrayList<>();

        public LoadImagesTask(String str) {
            directoryPath = str;
        }

        public void onPreExecute() {
        }

        public String doInBackground(Void... voids) {
            File file = new File(this.directoryPath);
            // Subfolders are dropped by the isDirectory check below, since isValidImage lets
            // non-files through.
            if (file.isDirectory())
                for (File file1 : file.listFiles()) {
                    if (file1.exists()) {
                        boolean imageFileFor = isImageFileFor(CustomGallery.this, file1);
                        if (!file1.isDirectory() && imageFileFor) {
                            // Both subtitle and path hold the absolute file path; subtitle is what
                            // thumbnails load and what getImagePaths returns.
                            found.add(new ImageItem(file1.getName(), file1.getAbsolutePath(), file1.getAbsolutePath()));
                            publishProgress();
                        }
                    }
                }
            return "";
        }

        public void onProgressUpdate(Void... voids) {
        }

        public void onPostExecute(String result) {
            try {
                // Ordered by ModifiedTimeComparator; if it throws, the exception is ignored and
                // the images are added unsorted.
                Collections.sort(found, new ModifiedTimeComparator(this));
            } catch (Exception e) {
            }
            images.addAll(found);
            imagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps selectedImages and the strip in step: each added item gets a thumbnail view whose
     * delete button removes both that view and the item, then refreshes the count.
     */
    public void addSelectedImage(final ImageItem item) {
        // Receives the index the item will have in selectedImages, since it runs before the add.
        item.onProgress(selectedImages.size());
        selectedImages.add(item);
        updateCountText();
        View view = View.inflate(this, R.layout.selected_item, null);
        ImageView imageView = view.findViewById(R.id.imageItem);
        ImageView deleteButton = view.findViewById(R.id.btnDelete);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Strip thumbnails are an eleventh of the screen height, e.g. 218 px on a 2400 px screen,
        // slightly smaller than the strip's tenth.
        imageView.getLayoutParams().width = displayMetrics.heightPixels / 11;
        imageView.getLayoutParams().height = displayMetrics.heightPixels / 11;
        Glide.with(this).load(item.subtitle).placeholder(R.mipmap.progress_spinner).into(imageView);
        // Captured so each delete button removes its own thumbnail, whichever was added last.
        final View finalView = view;
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                addItemsLayout.removeView(finalView);
                // With duplicates, List.remove drops the first element equal to the item.
                selectedImages.remove(item);
                updateCountText();
            }
        });

        addItemsLayout.addView(view);
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
        // A Handler made with no arguments is bound to the calling thread's looper, here the main
        // thread, and is handed to ScrollRunnable, which runs on a new thread.
        final Handler mHandler = new Handler();
        new Thread(new ScrollRunnable(this,mHandler)).start();
    }

    /**
     * Collects each item's subtitle in order; an empty list gives an empty result.
     */
    public ArrayList<String> getImagePaths(ArrayList<ImageItem> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            paths.add(items.get(i).subtitle);
        }
        return paths;
    }

    /**
     * True only when the list holds a string equal to str; an empty list gives false.
     */
    public final boolean containsPath(String str, ArrayList<String> arrayList) {
        return !arrayList.isEmpty() && arrayList.contains(str);
    }

    /**
     * Static entry used by both loading tasks; it delegates to isValidImage on the given activity.
     */
    public static boolean isImageFileFor(CustomGallery gallery, File file) {
        return gallery.isValidImage(file);
    }

    // directories pass; files must be non-hidden, non-empty and have a known image extension
    public final boolean isValidImage(File file) {
        if (file == null) {
            return false;
        }
        // isFile() is also false for paths that do not exist, so those return true as well; both
        // callers check exists() first.
        if (!file.isFile()) {
            return true;
        }
        String name = file.getName();
        // For example ".cover.jpg" is rejected as hidden and a zero-byte "a.jpg" as empty.
        if (name.startsWith(".") || file.length() == 0) {
            return false;
        }
        // Matching is a case-sensitive suffix test against each entry of AppUtils.imageExtensions
        // in turn.
        for (int i = 0; i < AppUtils.imageExtensions.size(); i++) {
            if (name.endsWith(AppUtils.imageExtensions.get(i))) {
                return true;
            }
        }
        return false;
    }

    public void onClick(View view) {
    }
}
