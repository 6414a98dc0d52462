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

/**
 * Wraps Google Mobile Ads setup for screens. Every load call builds a fresh, empty ad request.
 */
public class Anuncios {
        private InterstitialAd mInterstitialAd2;

        public void inicializar(Context view){
                MobileAds.initialize(view, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                });
        }

        /**
         * bannar1 must be a RelativeLayout or the cast throws. The SMART_BANNER size follows the
         * screen width.
         */
        public void banner1 (Context view,View bannar1){

                AdView mAdView = new AdView(view);
                mAdView.setAdSize(AdSize.SMART_BANNER);
                mAdView.setAdUnitId(view.getResources().getString(R.string.banner1));
                ((RelativeLayout) bannar1).addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
        }

        public InterstitialAd interes1(Context view){
               mInterstitialAd2 = new InterstitialAd(view);
               mInterstitialAd2.setAdUnitId(view.getResources().getString(R.string.inter1));
               mInterstitialAd2.loadAd(new AdRequest.Builder().build());
               return mInterstitialAd2;
        }

        /**
         * Replaces the stored interstitial with a new one that starts loading at once. It can be
         * shown only after isLoaded() turns true.
         */
        public InterstitialAd interes2(Context view){
                mInterstitialAd2 = new InterstitialAd(view);
                mInterstitialAd2.setAdUnitId(view.getResources().getString(R.string.inter1));
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
                return mInterstitialAd2;
        }

        /**
         * Loads into the caller's rewarded ad and returns that same object.
         */
        public RewardedVideoAd video(Context view, RewardedVideoAd video_reward){
                video_reward.loadAd(view.getResources().getString(R.string.video), new AdRequest.Builder().build());
                return video_reward;
        }

}
