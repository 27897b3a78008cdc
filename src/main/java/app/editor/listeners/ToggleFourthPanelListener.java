/*
 * Click listener that hides the sticker controls, shows the bottom layout with only the sticker
 * list visible among the four panels, and flips pendingStickerLoad.
 */
package app.editor.listeners;

import android.view.View;

import alnelia.newyearphotoframe.Activity.EditActivity1;

public class ToggleFourthPanelListener implements View.OnClickListener {

  public final EditActivity1 activity;

  public ToggleFourthPanelListener(EditActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Each of the four panel listeners sets all four panel views, so a new panel must be handled
    // in every one.
    EditActivity1.stickerView.setControlsHidden(true);
    activity.bottomLayout.setVisibility(View.VISIBLE);
    activity.frameList.setVisibility(View.GONE);
    activity.stickerList.setVisibility(View.VISIBLE);
    activity.horizontalScroll.setVisibility(View.GONE);
    activity.opacitySeekBar.setVisibility(View.GONE);
    activity.pendingStickerLoad = !activity.pendingStickerLoad;
  }
}
