/*
 * Attach-state listener that holds one bar. Only detach matters: it queues a
 * SnackbarDismissRunnable built with this handler on the main looper.
 */
package app.ui.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Watches the bar's view: once it leaves its window, the bar is told of a manual dismissal.
 */
public class SnackbarEventHandler implements View.OnAttachStateChangeListener {

    public final BaseTransientBottomBar bar;

    public SnackbarEventHandler(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Posting rather than acting at once defers the work until the detach callback has
        // returned.
        new Handler(Looper.getMainLooper()).post(new SnackbarDismissRunnable(this));
    }
}
