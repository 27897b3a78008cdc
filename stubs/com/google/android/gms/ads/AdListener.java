// Stand-in for Google's ad SDK (ad service, not rebuilt): the ad listener.
package com.google.android.gms.ads;

/**
 * Abstract here, so subclasses must override all three, unlike Google's AdListener, whose methods
 * are empty defaults.
 */
public abstract class AdListener {

    /** The ad was closed. */
    public abstract void onAdClosed();

    /** The ad has loaded. */
    public abstract void onAdLoaded();

    /** The ad was opened. */
    public abstract void onAdOpened();
}
