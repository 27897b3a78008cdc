/*
 * Click listener that hides the sticker controls, shows the bottom layout with only
 * horizontalScroll visible among the four panels, and flips pendingFilterApply.
 */
package app.editor.listeners;

import android.view.View;

import alnelia.newyearphotoframe.Activity.EditActivity1;

public class ToggleSecondPanelListener implements View.OnClickListener {

  public final EditActivity1 activity;

  public ToggleSecondPanelListener(EditActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    EditActivity1.stickerView.setControlsHidden(true);
    activity.bottomLayout.setVisibility(View.VISIBLE);
    activity.frameList.setVisibility(View.GONE);
    activity.opacitySeekBar.setVisibility(View.GONE);
    activity.stickerList.setVisibility(View.GONE);
    activity.horizontalScroll.setVisibility(View.VISIBLE);
    // Toggled rather than set, so repeated clicks alternate the flag between true and false.
    activity.pendingFilterApply = !activity.pendingFilterApply;
  }
}
