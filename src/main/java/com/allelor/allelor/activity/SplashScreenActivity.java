/*
 * Shows the splash layout, then on every resume requests an interstitial ad and moves on to
 * MainActivity once that ad is closed, or two seconds after it fails to load. The ad is shown as
 * soon as it loads, but only while the activity is not finishing. Pausing cancels any pending
 * delayed move, and the next resume starts a fresh ad request. A second ad field with its own load
 * and show helpers reloads itself after each close.
 */
package com.allelor.allelor.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.allelor.allelor.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends AppCompatActivity{
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private InterstitialAd mInterstitialAd;
    private int mInterstitialCounter = 1;

    private InterstitialAd interstitial;
    Timer waitTimer;
    /**
     * Converted to milliseconds when scheduled, so 2 gives a 2000 ms wait after a failed load.
     */
    private int secondsDelayed = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new ad object is built on each resume, replacing the one from the previous resume.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("AD SHOWED", "Ad successfully loaded");
                // Skips showing once the activity has started finishing.
                if (!isFinishing()) interstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                Log.d("AD ERROR", "Ad error to load");
                if (isFinishing()) return;
                // The timer fires on a background thread, so the move to MainActivity is posted
                // back to the UI thread.
                waitTimer = new Timer();
                waitTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                startActivity();
                            }
                        });
                    }
                }, secondsDelayed * 1000);
            }

            @Override
            public void onAdClosed() {
                Log.d("AD Closed", "Ad closed");

                // Closing the ad is the normal path onward after a successful load.
                startActivity();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("MyDeviceID").build();
        interstitial.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a pending delayed move so MainActivity is not launched while this screen is
        // paused.
        if (waitTimer != null) waitTimer.cancel();
    }


    /**
     * Calling finish removes the splash from the back stack, so Back from MainActivity does not
     * return here.
     */
    public void startActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Asks for a 32-bit RGBA window surface once the window is attached.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set the pixel format of the window.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * Only builds the ad when the unit id is non-empty; reloading on close keeps an ad ready for
     * the next show.
     */
    private void setupInterstitialAd() {
        if (AD_UNIT_ID != null && !AD_UNIT_ID.equals("")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(AD_UNIT_ID);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });

            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        // Does nothing until setupInterstitialAd has created the ad.
        if (mInterstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX")
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitialAd() {
        if (AD_UNIT_ID != null && !AD_UNIT_ID.equals("")) {
            // Shows nothing if the ad has not finished loading.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
