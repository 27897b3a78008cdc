/*
 * Shows the share activity's rate dialog when run, unless the activity is already finishing, in
 * which case the run does nothing.
 */
package app.editor.listeners;

import alnelia.newyearphotoframe.Activity.ShareActivity;

public class ShareFinishRunnable implements Runnable {

  public final ShareActivity activity;

  public ShareFinishRunnable(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (!activity.isFinishing()) {
      activity.showRateDialog();
    }
  }
}
