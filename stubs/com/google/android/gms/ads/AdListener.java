// Stand-in for Google Play services' ads, an ad service that is not rebuilt: hears of loads and closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
