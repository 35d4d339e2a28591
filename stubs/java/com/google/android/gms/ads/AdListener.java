// Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): the listener
// that InterstitialAd tells when an ad has loaded; it never closes one.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdLoaded() {}
}
