/* Stand-in for Google Play services (not served here): the banner sizes. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
