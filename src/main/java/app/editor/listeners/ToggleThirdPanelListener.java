/*
 * Click listener that hides the sticker controls, shows the bottom layout with only the opacity
 * seek bar visible among the four panels, and flips pendingOpacityApply.
 */
package app.editor.listeners;

import android.view.View;

import alnelia.newyearphotoframe.Activity.EditActivity1;

public class ToggleThirdPanelListener implements View.OnClickListener {

  public final EditActivity1 activity;

  public ToggleThirdPanelListener(EditActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    EditActivity1.stickerView.setControlsHidden(true);
    activity.bottomLayout.setVisibility(View.VISIBLE);
    activity.frameList.setVisibility(View.GONE);
    activity.opacitySeekBar.setVisibility(View.VISIBLE);
    activity.stickerList.setVisibility(View.GONE);
    activity.horizontalScroll.setVisibility(View.GONE);
    // Toggled rather than set, so repeated clicks alternate the flag between true and false.
    activity.pendingOpacityApply = !activity.pendingOpacityApply;
  }
}
