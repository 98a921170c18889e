/*
 * Base activity that gives its subclasses banner ads: showAds loads a new request into both
 * banners and NoAds hides them, each first looking up the two AdView widgets in whatever layout
 * the subclass has set.
 */
package com.welrinia.loteriasymas;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AllFunctions extends AppCompatActivity {
    AdView adView;
    AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TRA", " ALL FUN");
    }

    /**
     * Must run after setContentView, since define finds adView and adView1 in the current layout;
     * BasePiramidal calls it from onStart.
     */
    void showAds() {
        define();
        Log.e("TRA", "   SHOW ADS");
        adView.loadAd(new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build());
        adView1.loadAd(new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build());
    }

    private void define() {
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView1 = (AdView) findViewById(R.id.adView1);
    }

    void NoAds() {
        define();
        Log.e("TRA", "   SHOW ADS");
        // GONE also frees the space the banners took.
        this.adView.setVisibility(View.GONE);
        this.adView1.setVisibility(View.GONE);
    }
}
