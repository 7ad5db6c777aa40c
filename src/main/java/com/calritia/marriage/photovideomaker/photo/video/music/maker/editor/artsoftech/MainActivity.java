/*
 * Shows the app's start screen and routes the user from it. onCreate sets up interstitialAd,
 * computes dataFilePath, and unless AppUtils.skipPromotionFetch is set, fetches promotion text
 * with Volley and saves it through saveData and writeToFile. It then sets up the banner, styles
 * the title and requests both storage permissions. The two cards play a click animation; when it
 * ends, each opens its screen if both permissions are granted, or else goes through
 * handleStoragePermission to checkStoragePermission. Each permission result repeats the fetch and
 * creates two folders on external storage.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import b.d.b.b.a.d_2;
import b.d.b.b.a.h;
import app.ui.listeners.AppUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdView;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.PromotionApps.PromotionAppsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView titleText;
    public CardView startCard,myVideoCard;
    /**
     * Set in onCreate before loadPromotionData runs, because the response handler writes through
     * writeToFile to this path.
     */
    public String dataFilePath;
    /**
     * Built in onCreate; onBackPressed checks interstitialAd.a() on it to choose between the
     * listener path and opening PromotionAppsActivity at once.
     */
    public h interstitialAd;



    /**
     * Queues a GET to the promotionslink string resource on a new Volley queue. Volley delivers
     * the response on the main thread. A non-null body is written whole to dataFilePath before it
     * is parsed as JSON, so a body that is not JSON, or has no Ad_time key, is still saved and
     * only the JSONException is printed. The error listener is empty, so a failed request leaves
     * any earlier file as it was.
     */
    public void loadPromotionData() {
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, getString(R.string.promotionslink), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        saveData(MainActivity.this, response);
                        new JSONObject(response).getString("Ad_time");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {

        });
    }

    /**
     * The listener's d() callback hides the loading_ad text and its other callbacks are empty.
     * When AppUtils.isOnline returns false, the whole adView_layout is hidden, but adView.a is
     * still called first.
     */
    public void setupAds() {
        TextView textView = findViewById(R.id.loading_ad);
        AdView adView = findViewById(R.id.adView);
        adView.a(new d_2.a_2().a());
        adView.setAdListener(new b.d.b.b.a.b_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(int i) {
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
                textView.setVisibility(View.GONE);
            }

            @Override
            public void e() {
            }

            @Override
            public void l() {
            }
        });
        LinearLayout linearLayout = findViewById(R.id.adView_layout);
        if (!AppUtils.isOnline(this)) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper that the anonymous Volley listener calls to reach writeToFile on this
     * activity.
     */
    public static void saveData(MainActivity mainActivity, String str) {
        mainActivity.writeToFile(str);
    }

    /**
     * Replaces the file's content: it creates the parent folders, removes any old file, then
     * writes str as bytes in the platform default charset. Any failure is printed and swallowed,
     * so the caller cannot tell whether the write happened. The finally block closes the stream
     * even when write throws.
     */
    public final void writeToFile(String str) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(this.dataFilePath);
            file.getParentFile().mkdirs();
            if (file.exists()) {
                // Because the delete comes first, a failure to open the new stream leaves no file
                // instead of the old content.
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(str.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Back never finishes this activity directly. It always opens PromotionAppsActivity with
     * request code 123, either right away or from the listener's a() callback when interstitialAd.a() is
     * true.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.a()) {
            interstitialAd.a(new b.d.b.b.a.b_2() {
                @Override
                public void a() {
                    Intent intent = new Intent(MainActivity.this, PromotionAppsActivity.class);
                    startActivityForResult(intent, 123);
                }

                @Override
                public void d() {

                }
            });
            // The return stops the direct-open code below from running too, so on this path
            // PromotionAppsActivity is started only from the listener's a() callback.
            interstitialAd.a_5.c();
            return;
        }
        Intent intent = new Intent(this, PromotionAppsActivity.class);
        startActivityForResult(intent, 123);
    }

    @Override
    public void onClick(View view) {
        // Both cases follow one pattern: a fresh clickanim animation runs on the tapped card, and
        // the permission check and screen change wait for onAnimationEnd, so navigation happens
        // only after the animation finishes.
        switch (view.getId()) {
            case R.id.my_video:
                Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clickanim);
                animation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // On API 23+ both READ and WRITE must be granted. If either is not, the
                        // permission flow runs instead of opening SavedVideos, and the user must
                        // tap again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                            handleStoragePermission(MainActivity.this);
                        } else {
                            startActivity(new Intent(MainActivity.this, SavedVideos.class));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                this.myVideoCard.startAnimation(animation1);
                break;
            case R.id.start:
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clickanim);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Same rule as the my_video card: both permissions must be granted before
                        // CustomGallery opens.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                            handleStoragePermission(MainActivity.this);
                        } else {
                            startActivity(new Intent(MainActivity.this, CustomGallery.class));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                this.startCard.startAnimation(animation);
                break;
        }
    }
    /**
     * shouldShowRequestPermissionRationale returns true after an earlier denial that was not
     * marked "don't ask again". In that case both permissions are requested again with request
     * code 0. Otherwise, for example after a permanent denial, the code falls through to the
     * settings page.
     */
    public final void checkStoragePermission() {
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            return;
        }
        // No rationale to show: send the user to the app's settings page to grant the permissions
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + getPackageName()));
        // With these flags the settings screen runs in its own task, is not kept in history once
        // left, and does not appear in recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
        Toast.makeText(this, "Click on Permissions and Allow Permissions", Toast.LENGTH_LONG).show();
    }

    /**
     * Static helper used by the anonymous animation listeners in onClick.
     */
    public static void handleStoragePermission(MainActivity mainActivity) {
        mainActivity.checkStoragePermission();
    }
    public Toolbar toolbar;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mainactivity);

        // interstitialAd is built and given its unit id here, before any back press can reach
        // onBackPressed, which reads it.
        this.interstitialAd = new h(this);
        this.interstitialAd.a(getString(R.string.admob_interstitial_unit_id));
        d_2 adRequest = new d_2.a_2().a();
        this.interstitialAd.a_5.a(adRequest.a);
        // The path points to PromotionalAdsData.txt in a named folder under the app's private
        // files directory. It is set before the fetch below so that the response handler has a
        // target.
        this.dataFilePath = getFilesDir().getAbsolutePath() + File.separator + "/Wedding Video Maker-Examplesoft" + File.separator + "PromotionalAdsData.txt";
        // When AppUtils.skipPromotionFetch is set, the fetch is skipped here and in onRequestPermissionsResult.
        if (!AppUtils.skipPromotionFetch) {
            loadPromotionData();
        }
        setupAds();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        titleText = findViewById(R.id.app_name);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font13.ttf"));
        // The shader drawable is tiled in both directions and used as the title paint's shader, so
        // the glyphs are filled with the image instead of a flat color.
        titleText.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.shader), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

        // This runs on every create with request code 0, the same code checkStoragePermission
        // uses, so results from both arrive in onRequestPermissionsResult.
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},0);

        startCard = findViewById(R.id.start);
        myVideoCard = findViewById(R.id.my_video);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each action starts its intent inside try/catch, so a device with no matching app only
        // prints the exception. All three cases then reach the super call at the end.
        switch (menuItem.getItemId()) {
            case R.id.more:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://search?q=pub:examplesoft"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rate:
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.share:
                try {
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType("text/plain");
                    // The shared text builds the store link from this app's own package name.
                    intent3.putExtra("android.intent.extra.TEXT", "Try this App: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent3, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!AppUtils.skipPromotionFetch) {
            loadPromotionData();
        }
        for (String str : new String[]{"/.TempFolder", "/MyVideos"}) {
            File file = new File(Environment.getExternalStorageDirectory() + "/Wedding Video Maker-Examplesoft" + str);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }
}
