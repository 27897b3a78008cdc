/*
 * Click listener that un-hides the control items of the edit activity's currentSticker, read when
 * the click arrives.
 */
package app.editor.listeners;

import android.view.View;

import alnelia.newyearphotoframe.Activity.EditActivity1;

public class ControlItemsShowListener implements View.OnClickListener {

  public final EditActivity1 activity;

  public ControlItemsShowListener(EditActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.currentSticker.setControlItemsHidden(false);
  }
}
