package app.editor.listeners;

import com.google.android.gms.ads.AdListener;

import alnelia.newyearphotoframe.Activity.EditActivity1;

/**
 * Only onAdClosed() acts, loading an ad request on the edit activity; onAdLoaded() and onAdOpened()
 * stay empty.
 */
public class EditCallbacks extends AdListener {

  public final EditActivity1 activity;

  public EditCallbacks(EditActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    EditActivity1.loadAdRequest(activity);
  }

  @Override
  public void onAdLoaded() {

  }

  @Override
  public void onAdOpened() {

  }

}
