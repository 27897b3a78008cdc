// Stand-in for Material's transient bottom bar (outside code): a view on its parent whose content
// can fade out, and that a dismissal hides.
package com.google.android.material.snackbar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.snackbar.SnackbarManager;

public class BaseTransientBottomBar {

    /** Whether the bar moves by offsetting its view instead of by translationY, as on API 16 to 19. */
    public static boolean USE_OFFSET_API = Build.VERSION.SDK_INT <= 19;

    public final FrameLayout view;
    public final Content contentViewCallback;
    /** The bar's timeout callback for the manager: a timeout dismisses the bar. */
    public final SnackbarManager.Callback managerCallback = this::dispatchDismiss;
    /**
     * Records the last dismissal, -1 until one happens; Material's bar has no such field.
     */
    public int dismissEvent = -1;

    public BaseTransientBottomBar(ViewGroup parent) {
        view = new FrameLayout(parent.getContext());
        contentViewCallback = new Content(parent.getContext());
        view.addView(contentViewCallback);
        // Attaches the view at construction, whereas Material's bar adds its view to the parent
        // only when shown.
        parent.addView(view);
    }

    /** Dispatches a dismissal. */
    public void dispatchDismiss(int event) {
        onViewHidden(event);
    }

    /** Hides the bar: its view leaves its parent. */
    public void onViewHidden(int event) {
        dismissEvent = event;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static class Content extends FrameLayout {

        public Content(Context context) {
            super(context);
        }

        /** Fades the content out, starting after delay ms and taking duration ms. */
        public void animateContentOut(int delay, int duration) {
            ObjectAnimator fade = ObjectAnimator.ofFloat(this, ALPHA, 0f);
            fade.setStartDelay(delay);
            fade.setDuration(duration);
            fade.start();
        }
    }
}
