// Stand-in for Material's transient bottom bar (outside code under its shipped names): a view on its
// parent whose content can fade out, and that a dismissal hides.
package com.google.android.material.snackbar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.snackbar.SnackbarManager;

public class BaseTransientBottomBar {

    /** Whether the bar moves by offsetting its view instead of by translationY, as on API 16 to 19. */
    public static boolean k = Build.VERSION.SDK_INT <= 19;

    public final FrameLayout c;
    public final Content d_3;
    /** The bar's timeout callback for the manager: a timeout dismisses the bar. */
    public final SnackbarManager.Callback i_2 = this::a;
    public int dismissEvent = -1;

    public BaseTransientBottomBar(ViewGroup parent) {
        c = new FrameLayout(parent.getContext());
        d_3 = new Content(parent.getContext());
        c.addView(d_3);
        parent.addView(c);
    }

    /** Dispatches a dismissal. */
    public void a(int event) {
        b(event);
    }

    /** Hides the bar: its view leaves its parent. */
    public void b(int event) {
        dismissEvent = event;
        if (c.getParent() instanceof ViewGroup) {
            ((ViewGroup) c.getParent()).removeView(c);
        }
    }

    public static class Content extends FrameLayout {

        public Content(Context context) {
            super(context);
        }

        /** Fades the content out, starting after delay ms and taking duration ms. */
        public void b(int delay, int duration) {
            ObjectAnimator fade = ObjectAnimator.ofFloat(this, ALPHA, 0f);
            fade.setStartDelay(delay);
            fade.setDuration(duration);
            fade.start();
        }
    }
}
