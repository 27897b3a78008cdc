/*
 * Checks under Robolectric that the package's launch intent names MainActivity, and that building
 * that activity from the same intent through setup inflates a layout holding the pickPhoto view.
 */
package alnelia.newyearphotoframe;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherStartsMainActivityWithItsLayout() {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which would fail the next line
        // with an exception rather than an assertion.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.pickPhoto));
    }
}
