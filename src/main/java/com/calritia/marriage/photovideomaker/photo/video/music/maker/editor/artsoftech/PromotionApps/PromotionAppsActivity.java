/*
 * Shows a one-column list of entries, each with a name, an icon and a link, read from a JSON file
 * in app storage, plus buttons that return to MainActivity or close the app. onCreate wires the
 * buttons and then picks the data source. When the file exists, loadPromotions parses it into apps
 * and attaches AppAdapter if online, or IconAdapter otherwise. IconAdapter lists the fixed theme
 * names and icons from AppUtils. Both adapters inflate the same row layout and size each row from
 * displayMetrics, so displayMetrics must be set before any adapter is attached.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.PromotionApps;

import app.promo.links.PromoItem;
import app.promo.links.PromoItemClickListener;
import app.promo.links.PromoLinkClickListener;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.AppUtils;

import com.bumptech.glide.Glide;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.MainActivity;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionAppsActivity extends AppCompatActivity {

    public LinearLayout cancelButton;
    public LinearLayout exitButton;
    public RecyclerView recyclerView;
    public String dataFilePath;
    public DisplayMetrics displayMetrics;
    public JSONObject promotionData;

    /**
     * Filled only by loadPromotions and read by AppAdapter; it stays null when the data file is
     * missing, which is why only loadPromotions attaches AppAdapter.
     */
    public ArrayList<PromoItem> apps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);

        cancelButton = findViewById(R.id.cancel);
        recyclerView = findViewById(R.id.recyclerview);
        exitButton = findViewById(R.id.exit);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PromotionAppsActivity.this, MainActivity.class);
                // If MainActivity is already in this task, CLEAR_TOP closes every activity above
                // it instead of stacking another copy; finish also removes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so the app closes instead of going back to MainActivity.
                finishAffinity();
            }
        });

        displayMetrics = getResources().getDisplayMetrics();
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Set the data file path
        dataFilePath = getFilesDir().getAbsolutePath() + File.separator + "/Wedding Video Maker-Examplesoft" +
                File.separator + "PromotionalAdsData.txt";

        // Load the JSON data
        File dataFile = new File(dataFilePath);
        // Without the file there is nothing to parse, so the bundled theme list is shown directly
        // and apps stays null.
        if (dataFile.exists()) {
            // Load promotions from the JSON file
            loadPromotions();
        } else {
            recyclerView.setAdapter(new IconAdapter());
        }
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the cancel button instead of the default behaviour of only
        // finishing this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    /**
     * Expects a top-level "PromotionExit" array whose entries each hold string AppName, AppUrl and
     * AppIcon values. A parse failure shows the bundled themes; a read failure is only printed.
     */
    public void loadPromotions() {
        try {
            // Load the JSON file
            apps = new ArrayList<>();
            // apps was just replaced by a fresh list, so calling this again drops earlier entries
            // rather than duplicating them.
            File dataFile = new File(dataFilePath);
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new FileReader(dataFile));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so a newline is put back after each line to keep
                // the text's line breaks for the JSON parser.
                stringBuilder.append(line).append('\n');
            }
            reader.close();
            String jsonData = stringBuilder.toString();

            // Parse the JSON data
            promotionData = new JSONObject(jsonData);

            // Get the PromotionExit array
            JSONArray promotionArray = promotionData.getJSONArray("PromotionExit");
            for (int i = 0; i < promotionArray.length(); i++) {
                // getString throws JSONException when a key is absent, so one incomplete entry
                // abandons the whole list and the catch below shows the bundled themes instead.
                JSONObject promotionObject = promotionArray.getJSONObject(i);

                // Get the promotion details
                String appName = promotionObject.getString("AppName");
                String appUrl = promotionObject.getString("AppUrl");
                String appIcon = promotionObject.getString("AppIcon");

                PromoItem app = new
                        PromoItem();
                app.name = appName;
                app.url = appUrl;
                // The icon URL is kept in iconUrl, and AppAdapter loads the thumbnail from it.
                app.iconUrl = appIcon;

                apps.add(app);
            }

            // Check if the device is online
            if (AppUtils.isOnline(this)) {
                // Offline, the parsed entries are set aside and the bundled themes are shown. An
                // empty PromotionExit array gives an online list with no rows.
                recyclerView.setAdapter(new AppAdapter());
            }
            else{
                recyclerView.setAdapter(new IconAdapter());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            recyclerView.setAdapter(new IconAdapter());
        } catch (IOException e) {
            // A read failure sets no adapter, so the list stays empty.
            e.printStackTrace();
        } catch (Exception e){
            // Any other failure is also only printed and sets no adapter.
            e.printStackTrace();
        }
    }

    /**
     * Binds the parsed entries in apps. It is attached only after loadPromotions has filled that
     * list, which getItemCount and onBindViewHolder rely on.
     */
    public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
        public PromotionAppsActivity activity = PromotionAppsActivity.this;

        public LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = inflater.inflate(R.layout.promotion_apps_item, null);
            return new AppViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            PromoItem app = apps.get(position);
            // Glide shows the reload drawable while the icon is fetched from iconUrl, then puts
            // the image into this row's thumbnail.
            Glide.with(getApplicationContext()).load(app.getIconUrl()).placeholder(R.drawable.reload).into(holder.thumbnail);

            holder.title.setText(app.getName());
            // The click listener is given this adapter and the bound entry.
            holder.container.setOnClickListener(new PromoItemClickListener(this, app));

        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final TextView title;
            public final RelativeLayout container;

            public AppViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.papp1);
                title = view.findViewById(R.id.pappname);
                container = view.findViewById(R.id.ad1);
                // Row height is an integer share of the screen. A 1920-pixel-tall display gives
                // 1920/7 = 274 pixels, and the remainder is dropped.
                container.getLayoutParams().height = displayMetrics.heightPixels/7;
            }
        }
    }


    /**
     * Lists the fixed theme entries from AppUtils. Each position indexes themeNames and themeIcons
     * together, so themeIcons needs at least as many entries as themeNames.
     */
    public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
        public PromotionAppsActivity activity = PromotionAppsActivity.this;

        public LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        @Override
        public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = inflater.inflate(R.layout.promotion_apps_item, null);
            return new IconViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(IconViewHolder holder, int position) {
            // The id is boxed to Integer so Glide loads it as an Android resource id rather than
            // as a string or URL.
            Glide.with(getApplicationContext()).load(Integer.valueOf(AppUtils.themeIcons[position]))
                    .placeholder(R.drawable.reload).into(holder.thumbnail);
            holder.title.setText(AppUtils.themeNames[position]);

            // Unlike AppAdapter, the click listener gets the row position instead of an item.
            holder.container.setOnClickListener(new PromoLinkClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            // themeNames alone fixes the row count.
            return AppUtils.themeNames.length;
        }

        public class IconViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final TextView title;
            public final RelativeLayout container;

            public IconViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.papp1);
                title = view.findViewById(R.id.pappname);
                container = view.findViewById(R.id.ad1);
                container.getLayoutParams().height = displayMetrics.heightPixels/7;
            }
        }
    }
}
