/*
 * Decides, on each channel tap, whether to show an interstitial before opening
 * SingleChannelActivity with the channel id in the "Id" extra. A shared counter,
 * Constant.AD_COUNT, rises on every call, and only the call that brings it to AD_COUNT_SHOW may
 * show an ad. Splash.active picks between the com.facebook.ads interstitial and the Google Mobile
 * Ads one, both held in Splash. When an ad is shown, the channel opens only after the ad is
 * closed, and that is where the counter resets and a new ad loads. Otherwise the channel opens at
 * once.
 */
package com.example.util;

import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.mivitec.tv.SingleChannelActivity;
import com.mivitec.tv.Splash;

import java.util.Random;

public class PopUpAds {
    /**
     * Out of 100: with the draw below, values 0 to 49 pass, so half of the qualifying taps in the
     * second branch show a loaded ad.
     */
    private static final int INTERSTITIAL_SHOW_PERCENT = 50;

    public static void ShowInterstitialAds(final Context context, final String id_channel) {

        // Any value other than "fb" falls through to the second branch.
        if (Splash.active.equals("fb")) {
            Constant.AD_COUNT++;
            // The check is for equality, so if AD_COUNT_SHOW were 3, the first two taps open the
            // channel directly and the third tries to show the ad.
            if (Constant.AD_COUNT == Constant.AD_COUNT_SHOW) {
                if (Splash.interstitialFb.isAdLoaded()) {
                    Splash.interstitialFb.show();
                    // The listener is attached right after show(), and its dismissal callback is
                    // what opens the channel for this tap.
                    Splash.interstitialFb.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            Intent intent = new Intent(context, SingleChannelActivity.class);
                            intent.putExtra("Id", id_channel);
                            context.startActivity(intent);
                            // A new ad object replaces the shown one and starts loading now, so it
                            // can be ready by the next qualifying tap.
                            Splash.interstitialFb = new InterstitialAd(context, Splash.ads_inter);
                            Splash.interstitialFb.loadAd();
                            Constant.AD_COUNT = 0;

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Shows the ad as soon as this ad object finishes loading.
                            Splash.interstitialFb.show();

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } else {
                    Intent intent = new Intent(context, SingleChannelActivity.class);
                    intent.putExtra("Id", id_channel);
                    context.startActivity(intent);
                    // No ad to show: the count restarts, so the next try comes AD_COUNT_SHOW taps later.
                    Constant.AD_COUNT = 0;
                }

            } else {
                Intent intent = new Intent(context, SingleChannelActivity.class);
                intent.putExtra("Id", id_channel);
                context.startActivity(intent);
            }

        } else {
            Constant.AD_COUNT++;
            // A draw from 0 to 99, so that the ad shows at INTERSTITIAL_SHOW_PERCENT percent of tries.
            int randomNum = new Random().nextInt(100);
            if (Constant.AD_COUNT == Constant.AD_COUNT_SHOW) {

                if (Splash.interstitialAd.isLoaded() && randomNum < INTERSTITIAL_SHOW_PERCENT) {
                    Splash.interstitialAd.show();
                    Splash.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            Intent intent = new Intent(context, SingleChannelActivity.class);
                            intent.putExtra("Id", id_channel);
                            context.startActivity(intent);
                            // The count goes back to zero after a shown ad is closed.
                            Constant.AD_COUNT = 0;

                            // Requests the next ad on the same object right after navigating, so
                            // isLoaded can be true at the next qualifying tap.
                            Splash.interstitialAd.loadAd(new AdRequest.Builder().build());

                        }
                    });
                } else {

                    Intent intent = new Intent(context, SingleChannelActivity.class);
                    intent.putExtra("Id", id_channel);
                    context.startActivity(intent);
                    // Not loaded, or the draw said no: the count restarts as after a shown ad.
                    Constant.AD_COUNT = 0;
                }
            } else {
                // Below the threshold the count is kept, so the next call moves it one step
                // closer.
                Intent intent = new Intent(context, SingleChannelActivity.class);
                intent.putExtra("Id", id_channel);
                context.startActivity(intent);
            }
        }
    }
}
