/* Stand-in for Google Play services (not served here): the banner view; a loaded ad is a plain child view saying "Ad", which destroy drops; nothing runs in it to pause. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        addView(ad);
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Drops the loaded ad. */
    public void destroy() {
        removeAllViews();
    }
}
