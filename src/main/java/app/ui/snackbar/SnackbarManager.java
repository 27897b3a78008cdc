/*
 * A single, lazily created instance with one main-looper Handler. Each bar's Callback doubles as
 * the token for its pending timeout, so pause removes exactly that bar's message and restore
 * replaces it. A bar that is never restored never times out.
 */
package app.ui.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.material.snackbar.Snackbar;

/**
 * Owns the bars' timeouts: a timeout that runs out dismisses its bar.
 */
public class SnackbarManager {

    /** How long a bar stays before its timeout dismisses it, in ms. */
    public static final long TIMEOUT_MS = 2750;

    /** A bar as the manager sees it. */
    public interface Callback {
        void dismiss(int event);
    }

    private static SnackbarManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /** Stops the bar's pending timeout. */
    public void pauseTimeout(Callback callback) {
        // Removes every callback and message posted with this token, which here means only the
        // timeout lambda.
        handler.removeCallbacksAndMessages(callback);
    }

    /** Starts the bar's timeout again, from its full length. */
    public void restoreTimeout(Callback callback) {
        pauseTimeout(callback);
        // Using the callback as the token lets a later pause or restore find this message. A
        // restore at uptime 10000 ms dismisses at 12750 ms, unless it is paused or restored first.
        handler.postAtTime(() -> callback.dismiss(Snackbar.Callback.DISMISS_EVENT_TIMEOUT), callback,
                SystemClock.uptimeMillis() + TIMEOUT_MS);
    }
}
