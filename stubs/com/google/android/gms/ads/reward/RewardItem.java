// Stand-in for Google Mobile Ads (not served by the registry): the reward a watched video gives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
