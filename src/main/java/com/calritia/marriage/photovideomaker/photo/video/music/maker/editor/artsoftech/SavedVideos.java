/*
 * Lists finished videos as a one-column grid of square thumbnails, with share, open and delete
 * actions on each row. onCreate fills videoPaths through loadVideos before it builds the toolbar,
 * banner and adapter. The adapter, its row listeners and the delete dialog all read and change
 * that one list, so it alone sets row count and order. Leaving the screen, by back key or toolbar
 * arrow, goes through onBackPressed, which consults interstitialAd before finishing.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.d.b.b.a.b_2;
import b.d.b.b.a.d_2;
import b.d.b.b.a.e_2;
import b.d.b.b.a.h;
import app.MovieHelper;
import app.ui.listeners.AppUtils;
import app.ui.listeners.ShareChooserListener;
import app.ui.listeners.DeleteVideoListener;
import app.ui.listeners.WhatsAppShareListener;
import app.ui.listeners.OpenShareActivityListener;

import com.google.android.gms.ads.AdView;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class SavedVideos extends AppCompatActivity{
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public Toolbar toolbar;
    public CardView createVideoCard;
    /**
     * Absolute paths of the listed videos, newest first; adapter positions index straight into
     * this list.
     */
    public ArrayList<String> videoPaths;
    public h interstitialAd;


    /**
     * Rebuilds videoPaths from scratch on each call. If the videos directory is missing or not a
     * directory the list stays empty; otherwise its files are sorted by modification time, latest
     * first, and only names containing "MyVideo" are kept.
     */
    public void loadVideos(){
        videoPaths = new ArrayList<String>();
        File srcDir  = new File(MovieHelper.myVideosPath());
        if(srcDir.isDirectory())
        {
            File[] files = srcDir.listFiles();
            // Descending order: with f1 modified at 200 and f2 at 100 the comparator returns -1,
            // so f1 is listed first.
            Arrays.sort(files, new Comparator<File>(){
                public int compare(File f1, File f2)
                {
                    if (f1.lastModified() > f2.lastModified()) {
                        return -1;
                    } else if (f1.lastModified() < f2.lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } });

            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String file_name = file.getName();
                // Substring match, so a name with "MyVideo" anywhere in it is listed, whatever its
                // extension.
                if (file_name.contains("MyVideo")) {
                    videoPaths.add(file.getAbsolutePath());

                }
            }

        }
    }


    /**
     * Adds an adaptive banner to banner_layout, hides banner_text through the d() callback of the
     * listener set last, and hides the whole container when AppUtils.isOnline reports no
     * connection.
     */
    public void setupBannerAd(){
        final LinearLayout adContainer = findViewById(R.id.banner_layout);
        final TextView bannerTxt = findViewById(R.id.banner_text);
        final AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.admob_banner_unit_id));

        //set adlistener
        mAdView.setAdListener(new b_2() {

            @Override
            public void d() {
            }
        });
        adContainer.addView(mAdView);
        d_2 adRequest = new d_2.a_2().a();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The banner width is given in dp: a 1080-pixel screen at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(e_2.a(this, adWidth));
        mAdView.a(adRequest);
        mAdView.setAdListener(new b_2(){
            @Override
            public void d() {
                bannerTxt.setVisibility(View.GONE);
            }
        });

        // Only the container's visibility depends on connectivity; the ad view is still added and
        // requested either way.
        if (!AppUtils.isOnline(this)){

            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes at once when interstitialAd.a() returns false. Otherwise it registers a listener
     * whose a() callback passes a fresh request to a_5 and then finishes, and calls a_5.c(). The
     * activity stays open until that callback runs.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.a())
        {
            interstitialAd.a(new b_2() {
                @Override
                public void d() {
                }

                @Override
                public void a() {
                    d_2 adRequest = new d_2.a_2().a();
                    interstitialAd.a_5.a(adRequest.a);
                    finish();
                }
            });
            this.interstitialAd.a_5.c();
        }
        else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_videos);

        // Must run before the empty-state check and the adapter below, because both read
        // videoPaths.
        loadVideos();

        emptyLayout = findViewById(R.id.empty_layout);
        createVideoCard = findViewById(R.id.create_video);

        createVideoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen finishes after starting the gallery, so going back from there does
                // not return to this list.
                startActivity(new Intent(SavedVideos.this, CustomGallery.class));
                finish();
            }
        });


        // Built here, before any back press can happen, because onBackPressed calls a() on it
        // without a null check.
        interstitialAd = new h(this);

        interstitialAd.a(this.getString(R.string.admob_interstitial_unit_id));
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);

        setupBannerAd();




        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Videos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));




        recyclerView = findViewById(R.id.my_videos_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // The delete dialog updates this same visibility again as rows are removed.
        if(videoPaths.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }

        recyclerView.setAdapter(new VideoListAdapter());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes through onBackPressed, so it takes the same exit path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public class VideoListAdapter extends RecyclerView.Adapter {
        public final SavedVideos savedVideos = SavedVideos.this;

        public LayoutInflater inflater;
        public DisplayMetrics displayMetrics;

        /**
         * Deletes the MediaStore Files row whose DATA column equals the file's path, trying the
         * canonical path first. If no row matched and the absolute path differs, for example
         * through a symbolic link, it retries with the absolute path. If resolving the canonical
         * path throws, both values are the absolute path and only one delete runs.
         */
        public void deleteFromMediaStore(ContentResolver resolver, File file) {
            String canonicalPath;
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = file.getAbsolutePath();
            }
            Uri uri = MediaStore.Files.getContentUri("external");
            int result = resolver.delete(uri,
                    MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
            if (result == 0) {
                String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    resolver.delete(uri,
                            MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                }
            }


        }


        public class VideoViewHolder extends RecyclerView.ViewHolder {


            public ImageView thumbnail;
            public RelativeLayout shareButton;
            public RelativeLayout deleteButton;
            public RelativeLayout shareWhatsappButton;



            public VideoViewHolder(View itemView) {
                super(itemView);

                thumbnail= itemView.findViewById(R.id.savedimage);
                shareButton = itemView.findViewById(R.id.share_image);
                deleteButton = itemView.findViewById(R.id.delete_image);
                shareWhatsappButton = itemView.findViewById(R.id.share_whatsapp);

               // Makes the thumbnail a square as wide as the screen, e.g. 1080 by 1080 pixels. The
               // adapter constructor sets displayMetrics before any holder exists.
               thumbnail.getLayoutParams().width = displayMetrics.widthPixels/1;
               thumbnail.getLayoutParams().height = displayMetrics.widthPixels/1;

            }
        }
        public VideoListAdapter(){
            inflater = LayoutInflater.from(getApplicationContext());
            displayMetrics =getResources().getDisplayMetrics();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view  = inflater.inflate(R.layout.savedimage_item_video, null);
            VideoViewHolder viewHolder = new VideoViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;

            // Rows are numbered from 1 in descriptions, so position 0 reads as "My Art 1".
            holder.thumbnail.setContentDescription("My Art "+(position+1));
            holder.shareButton.setContentDescription("Share My Art "+(position+1));
            holder.deleteButton.setContentDescription("Delete My Art "+(position+1));
            holder.shareWhatsappButton.setContentDescription("My Art Share On WhatsApp "+(position+1));

            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(videoPaths.get(position))
                    .into( holder.thumbnail);


            // Each listener gets this adapter and the position at bind time. After a deletion,
            // notifyDataSetChanged rebinds every row, so the listeners receive the shifted
            // positions.
            holder.shareButton.setOnClickListener(new ShareChooserListener(VideoListAdapter.this, position));
            holder.deleteButton.setOnClickListener(new DeleteVideoListener(VideoListAdapter.this, position));
            holder.shareWhatsappButton.setOnClickListener(new WhatsAppShareListener(VideoListAdapter.this, position));
            holder.thumbnail.setOnClickListener(new OpenShareActivityListener(VideoListAdapter.this, position));


        }

        @Override
        public int getItemCount() {
            return videoPaths.size();
        }

        


        /**
         * Shows a full-screen, title-less dialog over an 80% dim. Yes deletes the entry at
         * position, refreshes all rows and updates the empty-state layout. No, or cancelling,
         * changes nothing.
         */
        public void showDeleteDialog(final int position){
            final Dialog dialog = new Dialog(SavedVideos.this);
            // Android requires window features to be requested before setContentView adds content.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().getAttributes().dimAmount=0.8f;
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setContentView(R.layout.delete_dailog);


            dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    File file = new File(videoPaths.get(position));
                    // Only the MediaStore row is targeted here. The path is removed from the list
                    // whatever number of rows the delete reports.
                    deleteFromMediaStore(getActivity().getContentResolver(), file); // try to delete file
                    // position is the index captured when the row was bound, so it must still
                    // point at the same video.
                    videoPaths.remove(position);


                    VideoListAdapter.this.notifyDataSetChanged();
                    if(videoPaths.size()>0){
                        emptyLayout.setVisibility(View.GONE);
                    }else{
                        emptyLayout.setVisibility(View.VISIBLE);
                    }



                }
            });
            dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
            dialog.show();

        }

        /**
         * Gives the listeners and the dialog the enclosing activity, used here for its
         * ContentResolver.
         */
        final SavedVideos getActivity() {
            return SavedVideos.this;
        }


    }



}
