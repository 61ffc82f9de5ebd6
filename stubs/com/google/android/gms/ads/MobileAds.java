/* Stand-in for Google Play services (not served here): the Mobile Ads SDK start; nothing to start. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
