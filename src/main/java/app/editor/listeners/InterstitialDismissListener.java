/*
 * Interstitial ad listener for the edit activity that acts only when the ad is dismissed; the
 * other five callbacks are empty.
 */
package app.editor.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import alnelia.newyearphotoframe.Activity.EditActivity1;

public class InterstitialDismissListener implements InterstitialAdListener {

  public final EditActivity1 activity;

  public InterstitialDismissListener(EditActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    // On dismissal it requests a fresh ad, cancels any queued showAdRunnable posts on the activity
    // handler, then sets adDisabled, in that order.
    activity.interstitialAd.loadAd();
    activity.handler.removeCallbacks(activity.showAdRunnable);
    activity.adDisabled = true;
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
