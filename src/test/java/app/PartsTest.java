/*
 * Drives the snackbar listeners, the saved state and the view ids against the stubbed bottom bar
 * under Robolectric, moving the main looper's virtual clock so posted and delayed work runs at
 * known points. JUnit builds a new instance for each test, so each test gets its own bar, whose
 * view sits in a FrameLayout that is not in any window. The tests read the stub's dismissEvent and
 * its view's parent to tell which dismissal happened and whether it happened. The swipe test also
 * goes through SnackbarManager's shared instance, whose timeout the listener must hold while
 * dragging.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import alnelia.newyearphotoframe.MainActivity;
import alnelia.newyearphotoframe.R;
import app.res.ids.ViewIds;
import app.ui.snackbar.SnackbarEventHandler;
import app.ui.snackbar.SnackbarExitListener;
import app.ui.snackbar.SnackbarManager;
import app.ui.snackbar.SnackbarSwipeListener;
import app.ui.snackbar.SnackbarTranslationListener;
import app.ui.state.ExtendableSavedState;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The snackbar pieces, the saved state and the view ids, used as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private final BaseTransientBottomBar bar = new BaseTransientBottomBar(new FrameLayout(RuntimeEnvironment.getApplication()));

    @Test
    public void swipeHoldsTheTimeoutAndDismisses() {
        SnackbarSwipeListener listener = new SnackbarSwipeListener(bar);
        // Starts the bar's timeout; the checks below expect it not to fire during five virtual
        // seconds of dragging, and to fire within five seconds once dragging stops.
        SnackbarManager.getInstance().restoreTimeout(bar.managerCallback);
        listener.onDragStateChanged(SwipeDismissBehavior.STATE_DRAGGING);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull("held under a finger", bar.view.getParent());
        listener.onDragStateChanged(SwipeDismissBehavior.STATE_IDLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(bar.view.getParent());
        // The timeout reaches the stub's managerCallback, which records TIMEOUT and removes the
        // view.
        assertEquals(Snackbar.Callback.DISMISS_EVENT_TIMEOUT, bar.dismissEvent);
        // Called after the bar is already gone, onDismiss must still hide the view and replace the
        // recorded event with SWIPE.
        listener.onDismiss(bar.view);
        assertEquals(View.GONE, bar.view.getVisibility());
        assertEquals(Snackbar.Callback.DISMISS_EVENT_SWIPE, bar.dismissEvent);
    }

    @Test
    public void translationMovesByChangeOrSetsTranslationY() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        // A null interpolator makes the animator linear, so fraction 0.4 gives the value 40.
        animator.setInterpolator(null);
        animator.addUpdateListener(new SnackbarTranslationListener(bar));
        BaseTransientBottomBar.USE_OFFSET_API = true;
        // Values 40 then 100 must leave top at 100, so the listener offsets by each change (40,
        // then 60) rather than by the whole value.
        animator.setCurrentFraction(0.4f);
        animator.setCurrentFraction(1f);
        assertEquals(100, bar.view.getTop());
        BaseTransientBottomBar.USE_OFFSET_API = false;
        // Without the offset API, 0.4 sets translationY to the whole value 40, and top keeps the
        // 100 left by the offset run.
        animator.setCurrentFraction(0.4f);
        assertEquals(40f, bar.view.getTranslationY(), 0f);
        assertEquals(100, bar.view.getTop());
    }

    @Test
    public void exitAnimatesContentOutAndDismissesOnlyAtTheEnd() {
        SnackbarExitListener listener = new SnackbarExitListener(bar, Snackbar.Callback.DISMISS_EVENT_MANUAL);
        listener.onAnimationStart(null);
        // One virtual second must be enough for the fade started at animation start to reach alpha
        // 0, so its delay and duration have to fit in it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, bar.contentViewCallback.getAlpha(), 0f);
        assertNotNull(bar.view.getParent());
        // The dismissal, with the event given to the constructor, happens only here, at animation
        // end.
        listener.onAnimationEnd(null);
        assertNull(bar.view.getParent());
        assertEquals(Snackbar.Callback.DISMISS_EVENT_MANUAL, bar.dismissEvent);
    }

    @Test
    public void leavingTheWindowReportsManualDismissal() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The stub adds its view to the content at construction, so removing it below is a detach
        // from the window that the handler sees.
        BaseTransientBottomBar shown = new BaseTransientBottomBar(content);
        shown.view.addOnAttachStateChangeListener(new SnackbarEventHandler(shown));
        content.removeView(shown.view);
        // Runs any work the handler posted before the event is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(Snackbar.Callback.DISMISS_EVENT_MANUAL, shown.dismissEvent);
    }

    private static ExtendableSavedState roundTrip(ExtendableSavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // createFromParcel reads from the current position, so the parcel is rewound after
        // writing.
        parcel.setDataPosition(0);
        return ExtendableSavedState.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void savedStateSurvivesParcel() {
        Bundle superState = new Bundle();
        superState.putString("view", "super");
        ExtendableSavedState state = new ExtendableSavedState(superState);
        Bundle extra = new Bundle();
        extra.putInt("count", 7);
        state.states.put("extra", extra);
        ExtendableSavedState copy = roundTrip(state);
        assertEquals(1, copy.states.size());
        assertEquals("extra", copy.states.keyAt(0));
        assertEquals(7, copy.states.valueAt(0).getInt("count"));
        // The super state comes back as a Bundle with its own contents.
        assertEquals("super", ((Bundle) copy.getSuperState()).getString("view"));
        // An empty states map must also survive the round trip, as size 0.
        assertEquals(0, roundTrip(new ExtendableSavedState(superState)).states.size());
    }

    @Test
    public void viewIdsEqualTheirRIds() throws Exception {
        for (Field field : ViewIds.class.getFields()) {
            // Each public field of ViewIds must hold the int of the R.id field with the same name;
            // getField throws, failing the test, when R.id has no such name.
            assertEquals(field.getName(), R.id.class.getField(field.getName()).getInt(null), field.getInt(null));
        }
    }
}
