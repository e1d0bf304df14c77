/*
 * Starts loading one interstitial ad, chosen by the ads_active string resource, then hands over to
 * MainActivity. The choice and both ad objects are kept in public static fields, so later screens
 * and the tests can show or replace the ad after Splash is gone.
 */
package com.mivitec.tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {
    public static String active;
    public static String ads_inter;
    public static InterstitialAd interstitialAd;
    public static com.facebook.ads.InterstitialAd interstitialFb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = getString(R.string.ads_active);
        // Read even when Google ads are chosen; only the Facebook path uses it.
        ads_inter = getString(R.string.fb_inter);
        // Only the exact value "fb" selects Facebook; any other value falls through to Google ads.
        if (active.equals("fb")) {
            interstitialFb = new com.facebook.ads.InterstitialAd(this, ads_inter);
            interstitialFb.loadAd();
        } else {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_inter));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // The load is not awaited. finish() removes Splash from the back stack, so Back never
        // returns to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
