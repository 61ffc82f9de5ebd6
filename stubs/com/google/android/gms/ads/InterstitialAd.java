/* Stand-in for Google Play services (not served here): the full-screen ad; a loaded one shows in
 * the ad activity and is closed at once. */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
    public static final String AD_ACTIVITY = "com.google.android.gms.ads.AdActivity";
    private final Context context;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        context.startActivity(new Intent().setClassName(context, AD_ACTIVITY));
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
