package app.editor.listeners;

import com.google.android.gms.ads.AdListener;

import alnelia.newyearphotoframe.Activity.CropActivity;

/**
 * Only onAdClosed() acts, loading an ad request on the crop activity; onAdLoaded() and onAdOpened()
 * stay empty.
 */
public class CropCallbacks extends AdListener {

  public final CropActivity activity;

  public CropCallbacks(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    CropActivity.loadAdRequest(activity);
  }

  @Override
  public void onAdLoaded() {

  }

  @Override
  public void onAdOpened() {

  }

}
