// Stand-in for Material's Snackbar (outside code): its dismiss events.
package com.google.android.material.snackbar;

/**
 * Not a BaseTransientBottomBar here, unlike Material's Snackbar.
 */
public class Snackbar {

    public static class Callback {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
    }
}
