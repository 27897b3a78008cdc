/*
 * Animator listener for a bar's exit: at start it animates the content out over 180 ms with no
 * delay, and at end reports the bar hidden with the dismiss event captured at construction.
 */
package app.ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarExitListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int dismissEvent;

    public SnackbarExitListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bar.contentViewCallback.animateContentOut(0, 180);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.onViewHidden(dismissEvent);
    }
}
