/* Stand-in for Google Play services (not served here): the listener an ad tells of its events. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
