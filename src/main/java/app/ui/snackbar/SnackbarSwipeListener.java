package app.ui.snackbar;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Ties swipe gestures to the bar's timeout, so a bar held or settling under a finger is not timed
 * out mid-gesture.
 */
public class SnackbarSwipeListener implements SwipeDismissBehavior.OnDismissListener {

    public final BaseTransientBottomBar bar;

    public SnackbarSwipeListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onDragStateChanged(int state) {
        switch (state) {
            case SwipeDismissBehavior.STATE_DRAGGING:
            case SwipeDismissBehavior.STATE_SETTLING:
                // If the view is being dragged or settling, pause the timeout
                SnackbarManager.getInstance().pauseTimeout(bar.managerCallback);
                break;
            case SwipeDismissBehavior.STATE_IDLE:
                // If the view has been released and is idling, restore the timeout
                SnackbarManager.getInstance().restoreTimeout(bar.managerCallback);
                break;
        }
    }

    @Override
    public void onDismiss(View view) {
        // The swiped view is hidden before the swipe dismiss event reaches the bar.
        view.setVisibility(View.GONE);
        bar.dispatchDismiss(Snackbar.Callback.DISMISS_EVENT_SWIPE);
    }
}
