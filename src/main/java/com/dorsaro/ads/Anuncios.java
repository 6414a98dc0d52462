/*
 * Wraps the Google Mobile Ads setup used by the game screens: one call starts the SDK, and the
 * others build a banner, an interstitial or a rewarded video and start loading it. Ad unit ids
 * come from string resources. Each interstitial builder stores the new ad in the shared field and
 * also returns it, so callers attach listeners and call show on the returned object.
 */
package com.dorsaro.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.dorsaro.ruletagamefire.R;

public class Anuncios {
        /**
         * Holds only the interstitial built most recently; each call to interes1 or interes2
         * replaces it with a new instance.
         */
        private InterstitialAd mInterstitialAd;

        public void inicializar(Context context){
                // The completion callback is empty, so nothing here waits for initialization
                // before ads are requested.
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                });
        }

        /**
         * adContainer must be a RelativeLayout or the cast throws. The SMART_BANNER size follows
         * the screen width.
         */
        public void banner1 (Context context,View adContainer){

                // Each call adds another AdView to the container, so calling it twice shows two
                // banners.
                AdView mAdView = new AdView(context);
                mAdView.setAdSize(AdSize.SMART_BANNER);
                mAdView.setAdUnitId(context.getResources().getString(R.string.banner1));
                ((RelativeLayout) adContainer).addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
        }

        public InterstitialAd interes1(Context context){
               // Loading starts here, before the caller can attach an AdListener, so a load that
               // finishes quickly may have no listener yet.
               mInterstitialAd = new InterstitialAd(context);
               mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.inter1));
               mInterstitialAd.loadAd(new AdRequest.Builder().build());
               return mInterstitialAd;
        }

        public InterstitialAd interes2(Context context){
                mInterstitialAd = new InterstitialAd(context);
                mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.inter1));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                return mInterstitialAd;
        }

        public RewardedVideoAd video(Context context, RewardedVideoAd video_reward){
                // Loads into the caller's instance and returns that same object; the reward
                // listener is left to the caller.
                video_reward.loadAd(context.getResources().getString(R.string.video), new AdRequest.Builder().build());
                return video_reward;
        }

}
