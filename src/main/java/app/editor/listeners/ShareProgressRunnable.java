/*
 * Steps the share activity's counter up to 100, sleeping 30 ms per step (about 3 s from 0), and
 * posts a progress update to the activity handler after each step.
 */
package app.editor.listeners;

import android.view.View;

import alnelia.newyearphotoframe.Activity.ShareActivity;

public class ShareProgressRunnable implements Runnable {

  public final ShareActivity activity;

  public ShareProgressRunnable(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    while (activity.counter < 100) {
      activity.counter += 1;
      try {
        Thread.sleep(30L);
      } catch (InterruptedException exception) {
        exception.printStackTrace();
      }
      activity.handler.post(new Runnable() {

        @Override
        public void run() {
          // Update the progress bar
          activity.progressBar.setProgress(activity.counter);
          // A posted update reads counter when it runs, not when posted, so the bar may skip
          // values; the frame hides once 100 is read.
          if (activity.counter == 100) {
            activity.saveImageFrame.setVisibility(View.GONE);
          }
        }
      });
    }
  }
}
