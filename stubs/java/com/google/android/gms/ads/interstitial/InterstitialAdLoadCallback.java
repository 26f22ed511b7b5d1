// Stand-in for the ads SDK (com.google.android.gms.ads), whose public API no registry here serves.
// Only the members the app calls; there is no ad service on this machine, so no ad ever loads.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
