// Stand-in for Google Play services' ads, an ad service that is not rebuilt: a load is posted to the
// main looper and always succeeds; show draws nothing, counts as shown and closes at once. It pays nobody.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener = new AdListener() {
    };
    private boolean mLoaded;
    private int mShownCount;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here, while the real class throws from loadAd when no ad unit id was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mHandler.post(() -> {
            mLoaded = true;
            mAdListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (mLoaded) {
            mLoaded = false;
            mShownCount++;
            mAdListener.onAdClosed();
        }
    }

    /** Stand-in only: how many times an ad was shown. */
    public int getShownCount() {
        return mShownCount;
    }
}
