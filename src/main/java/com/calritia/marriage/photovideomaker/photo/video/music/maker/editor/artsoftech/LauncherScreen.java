/*
 * Splash screen that draws the app name in an asset font filled with a repeating bitmap shader,
 * sets up objects from the ads client package, then moves on to MainActivity. After 3000 ms it
 * opens MainActivity directly unless interstitialAd.a() returns true, in which case it calls
 * interstitialAd.a_5.c() instead. The listener's a() callback also opens MainActivity and finishes
 * this screen, so both routes close the splash behind them.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import b.d.b.b.a.d_2;
import b.d.b.b.a.h;
import b.d.b.b.a.t.c_2;
import app.ads.client.lc2;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>The splash screen activity of the application.</p>
 */
public class LauncherScreen extends AppCompatActivity {

    public d_2 adRequest;
    public h interstitialAd;
    public TextView appNameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_screen);

        appNameView = findViewById(R.id.app_name);
        appNameView.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/" + "font13.ttf"));
        // REPEAT on both axes tiles the shader bitmap across the whole text, however large it is
        // drawn.
        Shader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.shader),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        appNameView.getPaint().setShader(shader);
        c_2 initializationStatusListener = new c_2() {
            @Override
            public void a(b.d.b.b.a.t.b_2 initializationStatus) {

            }
        };

        lc2 adsClient = lc2.b();
        adsClient.a(this, null, initializationStatusListener);

        // The single id from R.string.adTestDevice becomes the list passed as the fourth argument
        // of the configuration below.
        List<String> testDeviceIds = new ArrayList<>();
        String testDeviceId = getString(R.string.adTestDevice);

        testDeviceIds.add(testDeviceId);
        List<String> configuredIds = new ArrayList<>();
        configuredIds.clear();
        configuredIds.addAll(testDeviceIds);
        b.d.b.b.a.l configuration = new b.d.b.b.a.l(
                -1, -1, null, configuredIds
                , null);
        adsClient = lc2.b();
        adsClient.a(configuration);

        adRequest = new d_2.a_2().a();
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.admob_interstitial_unit_id));
        interstitialAd.a(adRequest);

        // a() opens MainActivity and finishes this screen, the same as the timer's fallback path;
        // d() does nothing.
        interstitialAd.a(new b.d.b.b.a.b_2() {
            @Override
            public void a() {
                LauncherScreen.this.startActivity(new Intent(LauncherScreen.this, MainActivity.class));
                LauncherScreen.this.finish();
            }

            @Override
            public void d() {

            }
        });

        // new Handler() binds to the main thread's looper here, so the check runs on that thread
        // once, 3000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing opens once the user has left this screen.
                if (isFinishing()) {
                    return;
                }
                // When a() is false, MainActivity opens at once, so this branch never waits longer
                // than the 3 s delay.
                if (interstitialAd.a()) {
                    interstitialAd.a_5.c();
                } else {
                    startActivity(new Intent(LauncherScreen.this, MainActivity.class));
                    finish();
                }
            }
        }, 3000);
    }
}
