// Stand-in for Material's swipe-to-dismiss behaviour (outside code): its drag states and listener.
package com.google.android.material.behavior;

import android.view.View;

/**
 * Unlike Material's, not a CoordinatorLayout behaviour: only the drag states and the listener.
 */
public class SwipeDismissBehavior {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public interface OnDismissListener {

        void onDismiss(View view);

        void onDragStateChanged(int state);
    }
}
