/*
 * Moves a bar's view to each animated integer value, either by offsetting it relative to the last
 * value or by setting translation Y directly, chosen by USE_OFFSET_API.
 */
package app.ui.snackbar;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarTranslationListener implements ValueAnimator.AnimatorUpdateListener {

    public final BaseTransientBottomBar bar;
    public int lastTranslation;

    public SnackbarTranslationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
        this.lastTranslation = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (Integer) valueAnimator.getAnimatedValue();

        if (BaseTransientBottomBar.USE_OFFSET_API) {
            // Move the view by the change since the last update
            ViewCompat.offsetTopAndBottom(bar.view, value - lastTranslation);
        } else {
            bar.view.setTranslationY(value);
        }

        // Updated in both branches; starting at 0, values 40 then 100 offset the view by 40, then
        // 60.
        lastTranslation = value;
    }
}
