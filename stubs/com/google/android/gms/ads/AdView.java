// Stand-in for the ads SDK (no ad server here): the banner ad view. A load can't reach an ad
// server, so it ends in the listener's a(int) with a network error on the main looper and the
// view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.d.b.b.a.b_2;
import b.d.b.b.a.d_2;
import b.d.b.b.a.e_2;

public class AdView extends FrameLayout {
    private String adUnitId;
    private e_2 adSize;
    private b_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner for the request; with no ad server the listener hears a network error. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.a(d_2.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
