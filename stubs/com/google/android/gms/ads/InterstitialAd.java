// Stand-in for Google's ad SDK (ad service, not rebuilt): an interstitial whose request loads, with no
// network, on the main looper's next turn, and that, when shown, is opened and closed at once.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Takes no AdRequest and loads offline on the next main-looper turn, unlike the real network
     * load.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
