// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members the
// activities call, with no network.
package com.google.android.gms.ads;

/** Told of an interstitial's state; each call does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
