/*
 * Plays one saved video, lets the user share it, and shows a row of promoted apps below. onCreate
 * takes the video path from the "savedpath" extra, sizes the player and its container to a square
 * of the screen width, and starts playback. The share button wraps that path in a URI for an
 * ACTION_SEND intent. The promo row uses PromoAppsAdapter when the promotions file exists, parses
 * and the device is online. It uses DefaultAppsAdapter, backed by the AppUtils theme arrays, when
 * the file is missing, the device is offline or the JSON fails to parse.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import b.d.b.b.a.b_2;
import b.d.b.b.a.d_2;
import b.d.b.b.a.e_2;
import app.ui.listeners.AppUtils;
import app.ui.listeners.MarketLinkListener;
import app.ui.listeners.UrlLinkListener;
import app.promo.links.PromoItem;

import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareVideo extends AppCompatActivity {

    public VideoView videoView;
    public String savedPath;
    public DisplayMetrics displayMetrics;
    public RecyclerView recyclerView;
    public RelativeLayout videoLayout;
    public Toolbar toolbar;
    public String promoFilePath;
    /**
     * Filled by loadPromoApps; PromoAppsAdapter reads it by position.
     */
    public ArrayList<PromoItem> promoApps;
    public JSONObject promoJson;


    /**
     * Sizes the banner to the screen width in dp, which is pixels over density truncated, e.g.
     * 1080 / 2.75 gives 392. The d() callback hides banner_text, and the container is hidden when
     * AppUtils.isOnline reports no connection.
     */
    public void setupBannerAd(){
        final LinearLayout adContainer = findViewById(R.id.banner_layout);
        final TextView bannerTxt = findViewById(R.id.banner_text);
        final AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        adContainer.addView(mAdView);
        d_2 adRequest = new d_2.a_2().a();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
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

        if (!AppUtils.isOnline(this)){

            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Reads the whole file and parses its "PromotionShare" array. Each entry needs AppName, AppUrl
     * and AppIcon; a missing key throws, leaving earlier entries in promoApps, and the bundled
     * default list is shown.
     */
    public void loadPromoApps(){
        try {
            promoApps = new ArrayList<>();
            String jsonFile= promoFilePath;
            File file = new File(jsonFile);
            StringBuilder str = new StringBuilder();
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            // readLine drops line terminators, so a newline is appended after each line. The JSON
            // parser treats these newlines as whitespace.
            while ((line = br.readLine()) != null) {
                str.append(line);
                str.append('\n');
            }
            br.close();
            String promoAppsjsonString = str.toString();

            promoJson = new JSONObject(promoAppsjsonString);
            JSONArray promoAppsArray = promoJson.getJSONArray("PromotionShare");
            for(int i=0; i<promoAppsArray.length(); i++){
                JSONObject promoAppsObj = promoAppsArray.getJSONObject(i);
                String appName = promoAppsObj.getString("AppName");
                String appUrl = promoAppsObj.getString("AppUrl");

                String appIcon = promoAppsObj.getString("AppIcon");
                PromoItem promoItem = new PromoItem();
                promoItem.name = appName;
                promoItem.url = appUrl;
                // AppIcon is stored as iconUrl, and the promo adapter loads that value as the
                // icon image.
                promoItem.iconUrl = appIcon;
                promoApps.add(promoItem);


            }
            // Parsed entries are shown only when online. Offline, the default list replaces them
            // even though promoApps is already filled.
            if(AppUtils.isOnline(this)){
                recyclerView.setAdapter(new PromoAppsAdapter());
            }
            else{
                recyclerView.setAdapter(new DefaultAppsAdapter());
            }



        } catch (JSONException e) {
            e.printStackTrace();
            recyclerView.setAdapter(new DefaultAppsAdapter());
        } catch (IOException e) {
            // An IOException, or any exception other than JSONException, is only logged. No
            // adapter is set in that case, so the row stays empty.
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_video);

        displayMetrics  =getResources().getDisplayMetrics();
        // The promotions file sits in a subfolder of the app's internal files directory.
        String promoFolder = getFilesDir().getAbsolutePath()+File.separator+"/Wedding Video Maker-Examplesoft";
        promoFilePath = promoFolder + File.separator + "PromotionalAdsData.txt";

        setupBannerAd();



        // Path of the video to play and share. The launching screen supplies it.
        savedPath = getIntent().getStringExtra("savedpath");



        videoView  = findViewById(R.id.my_video);
        videoLayout = findViewById(R.id.video_layout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Share Video");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        // Playback starts at once; the MediaController attached below supplies play, pause and
        // seek controls.
        videoView.setVideoPath(savedPath);
        videoView.start();


        // Player and container are both set to a square of the screen width, e.g. 1080 by 1080
        // pixels.
        videoView.getLayoutParams().width = displayMetrics.widthPixels;
        videoView.getLayoutParams().height = displayMetrics.widthPixels;
        videoLayout.getLayoutParams().width = displayMetrics.widthPixels;
        videoLayout.getLayoutParams().height = displayMetrics.widthPixels;


        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        findViewById(R.id.share_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri videoUri=null;
                // On API 23 and above the file is shared as a FileProvider content URI. Its
                // authority, the package name plus ".fileprovider", must match a provider the app
                // declares. On API 22 and below a plain file URI is used.
                if (Build.VERSION.SDK_INT > 22) {
                    videoUri = FileProvider.getUriForFile(getApplicationContext(),  getPackageName() +".fileprovider", new File(savedPath));

                } else {
                    videoUri = Uri.fromFile(new File(savedPath));
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                startActivity(shareIntent);
            }
        });



        recyclerView = findViewById(R.id.recyclerview);
        // A horizontal list, so promoted apps scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        promoFolder = getFilesDir().getAbsolutePath()+File.separator+"/Wedding Video Maker-Examplesoft";
        promoFilePath = promoFolder + File.separator + "PromotionalAdsData.txt";

        File file = new File(promoFilePath);
        // With no promotions file the default list is shown at once; otherwise loadPromoApps
        // chooses the adapter.
        if (file.exists()){
            loadPromoApps();
        }else{
            recyclerView.setAdapter(new DefaultAppsAdapter());
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow behaves the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter over promoApps. Glide loads each icon from the item's iconUrl and shows the reload
     * drawable until the image arrives.
     */
    public class PromoAppsAdapter extends RecyclerView.Adapter {
        public final ShareVideo shareVideo = ShareVideo.this;

        public LayoutInflater inflater;

        public class PromoAppViewHolder extends RecyclerView.ViewHolder {
            public final RelativeLayout appContainer;
            public final ImageView appIcon;
            public final TextView appName;

            public PromoAppViewHolder(View itemView) {
                super(itemView);
                appIcon =itemView.findViewById(R.id.papp1);
                appName = itemView.findViewById(R.id.pappname);
                appContainer = itemView.findViewById(R.id.ad1);
                // Each item takes a third of the screen width, e.g. 360 of 1080 pixels, so three
                // fit across.
                appContainer.getLayoutParams().width = displayMetrics.widthPixels /3;
            }
        }
        public PromoAppsAdapter(){

            inflater = LayoutInflater.from(getApplicationContext());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.promotion_apps_item2, null);
            PromoAppViewHolder viewHolder = new PromoAppViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PromoAppViewHolder viewHolder = ( PromoAppViewHolder)holder;
            PromoItem promoItem = promoApps.get(position);
            String promoIcon = promoItem.getIconUrl();
            (Glide.with(getApplicationContext())
                    .load(promoIcon)
                    .placeholder(R.drawable.reload))
                    .into(viewHolder.appIcon);
            viewHolder.appName.setText(promoItem.getName());
            // The click listener receives the item itself rather than a position.
            viewHolder.appContainer.setOnClickListener(new UrlLinkListener(PromoAppsAdapter.this, promoItem));

        }

        @Override
        public int getItemCount() {
            return promoApps.size();
        }
    }

    /**
     * Adapter over the AppUtils theme arrays. getItemCount uses the length of themeNames, and each
     * bind indexes both arrays, so themeIcons must hold at least as many entries as themeNames.
     */
    public class DefaultAppsAdapter extends RecyclerView.Adapter {
        public final ShareVideo shareVideo = ShareVideo.this;

        public LayoutInflater inflater;

        public class DefaultAppViewHolder extends RecyclerView.ViewHolder {
            public final RelativeLayout appContainer;
            public final ImageView appIcon;
            public final TextView appName;

            public DefaultAppViewHolder(View itemView) {
                super(itemView);
                appIcon =itemView.findViewById(R.id.papp1);
                appName = itemView.findViewById(R.id.pappname);
                appContainer = itemView.findViewById(R.id.ad1);
                appContainer.getLayoutParams().width = displayMetrics.widthPixels /3;
            }
        }
        public DefaultAppsAdapter(){
            inflater = LayoutInflater.from(getApplicationContext());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.promotion_apps_item2, null);
            DefaultAppViewHolder viewHolder = new DefaultAppViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            DefaultAppViewHolder viewHolder = (DefaultAppViewHolder)holder;
            viewHolder.appIcon.setImageResource(AppUtils.themeIcons[position]);
            viewHolder.appName.setText(AppUtils.themeNames[position]);
            // The listener receives the position, which indexes the same theme arrays.
            viewHolder.appContainer.setOnClickListener(new MarketLinkListener(DefaultAppsAdapter.this, position) );

        }

        @Override
        public int getItemCount() {
            return AppUtils.themeNames.length;
        }
    }



}
