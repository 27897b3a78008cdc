/*
 * Click listener that hides the sticker controls, shows the bottom layout with only the frame list
 * visible among the four panels, and flips pendingFrameLoad.
 */
package app.editor.listeners;

import android.view.View;

import alnelia.newyearphotoframe.Activity.EditActivity1;

public class ToggleDisplayModeListener implements View.OnClickListener {

  public final EditActivity1 activity;

  public ToggleDisplayModeListener(EditActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    EditActivity1.stickerView.setControlsHidden(true);
    activity.bottomLayout.setVisibility(View.VISIBLE);
    activity.frameList.setVisibility(View.VISIBLE);
    activity.stickerList.setVisibility(View.GONE);
    activity.opacitySeekBar.setVisibility(View.GONE);
    activity.horizontalScroll.setVisibility(View.GONE);
    // Flipped, not set, so two clicks in a row restore its earlier value.
    activity.pendingFrameLoad = !activity.pendingFrameLoad;
  }
}
