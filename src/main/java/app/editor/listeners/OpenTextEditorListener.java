/*
 * On click, hides the shared sticker view's controls, then opens TextActivity for a result under
 * the activity's requestCode, so the reply comes back to that activity's onActivityResult.
 */
package app.editor.listeners;

import android.content.Intent;
import android.view.View;

import alnelia.newyearphotoframe.Activity.EditActivity1;
import alnelia.newyearphotoframe.Text.TextActivity;

public class OpenTextEditorListener implements View.OnClickListener {

  public final EditActivity1 activity;

  public OpenTextEditorListener(EditActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    EditActivity1.stickerView.setControlsHidden(true);
    activity.startActivityForResult(new Intent(activity, TextActivity.class), activity.requestCode);
  }
}
