// Stand-in for an ad service (Google Mobile Ads).
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the real class has more callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
