// Stand-in for Google Mobile Ads' InterstitialAd: no ad server is reachable here, so every load
// fails with the network error code (2), posted to the main thread; no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(2));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
