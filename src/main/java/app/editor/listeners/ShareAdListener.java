/*
 * Interstitial ad listener for the share screen; all six callbacks are empty, so display,
 * dismissal, loading, clicks, impressions and errors change no state here.
 */
package app.editor.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import alnelia.newyearphotoframe.Activity.ShareActivity;

public class ShareAdListener implements InterstitialAdListener {

  public ShareAdListener(ShareActivity activity) {
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
  }

  @Override
  public void onError(Ad ad, AdError adError) {
  }

  @Override
  public void onAdLoaded(Ad ad) {
  }

  @Override
  public void onAdClicked(Ad ad) {
  }

  @Override
  public void onLoggingImpression(Ad ad) {
  }

}
