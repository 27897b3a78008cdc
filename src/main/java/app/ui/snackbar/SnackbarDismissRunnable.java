/*
 * Runnable that reports the handler's bar as hidden with DISMISS_EVENT_MANUAL, so bar callbacks
 * see a manual dismissal when it runs.
 */
package app.ui.snackbar;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarDismissRunnable implements Runnable {

    public final SnackbarEventHandler handler;

    public SnackbarDismissRunnable(SnackbarEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.bar.onViewHidden(Snackbar.Callback.DISMISS_EVENT_MANUAL);
    }
}
