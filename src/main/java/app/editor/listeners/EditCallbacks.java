package app.editor.listeners;

import b.e.b.a.a.b_2;

import alnelia.newyearphotoframe.Activity.EditActivity1;

/**
 * Only a() acts, loading an ad request on the edit activity; d() and e() stay empty.
 */
public class EditCallbacks extends b_2 {

  public final EditActivity1 activity;

  public EditCallbacks(EditActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    EditActivity1.loadAdRequest(activity);
  }

  @Override
  public void d() {

  }

  @Override
  public void e() {

  }

}
