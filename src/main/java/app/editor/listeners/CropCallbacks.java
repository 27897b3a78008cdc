package app.editor.listeners;

import b.e.b.a.a.b_2;

import alnelia.newyearphotoframe.Activity.CropActivity;

/**
 * Only a() acts, loading an ad request on the crop activity; d() and e() stay empty.
 */
public class CropCallbacks extends b_2 {

  public final CropActivity activity;

  public CropCallbacks(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    CropActivity.loadAdRequest(activity);
  }

  @Override
  public void d() {

  }

  @Override
  public void e() {

  }

}
