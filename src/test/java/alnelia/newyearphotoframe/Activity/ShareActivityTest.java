/*
 * Robolectric tests of ShareActivity in the state a save leaves: a small byte file at
 * PrefsHelper.savedImagePath and an 8 x 8 savedBitmap. They check the shown picture and progress,
 * sharing to four apps and a chooser through URIs that must read back the same bytes, the album
 * button and its ad, back navigation, the rate dialog with its stored count, and the interstitial
 * across resume and destroy. Preferences are read directly from the package-named store that
 * PrefsHelper writes.
 */
package alnelia.newyearphotoframe.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import alnelia.newyearphotoframe.MainActivity;
import alnelia.newyearphotoframe.R;
import androidx.core.content.FileProvider;
import app.editor.util.prefs.PrefsHelper;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share screen, as the editor's save opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Three bytes, not a real image; the tests only compare the bytes read back and never decode
     * them.
     */
    private final byte[] picture = {1, 2, 3};
    private ShareActivity activity;

    @Before
    public void save() throws Exception {
        // Every test starts with exactly this one file in the pictures folder, which later makes
        // the album list one view.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "saved.jpg");
        Files.write(file.toPath(), picture);
        PrefsHelper.savedImagePath = file.getPath();
        EditActivity1.savedBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // FileProvider keeps its roots for the process, but each test has its own files folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private ShareActivity start() {
        // Each call builds a fresh ShareActivity and makes it the one that next() reads.
        return activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void showsSavedPictureFillsProgressAndBlinksAlbum() throws Exception {
        start();
        assertSame(EditActivity1.savedBitmap, ((BitmapDrawable) activity.finalImageView.getDrawable()).getBitmap());
        assertEquals(PrefsHelper.savedImagePath, activity.pathText.getText().toString());
        assertTrue(activity.albumButton.getAnimation() instanceof AlphaAnimation);
        assertEquals(View.VISIBLE, activity.saveImageFrame.getVisibility());
        // A real sleep, then idling the main looper; after 3.5 s the progress must be 100 and the
        // saving frame gone.
        Thread.sleep(3500);
        shadowOf(getMainLooper()).idle();
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals(View.GONE, activity.saveImageFrame.getVisibility());
    }

    private void assertOpensPicture(Uri uri) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    @Test
    public void sharesToEachAppOrToastsWhenMissing() throws Exception {
        start();
        View[] icons = {activity.whatsappIcon, activity.facebookIcon, activity.instagramIcon, activity.hikeIcon};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.bsb.hike"};
        String[] names = {"WhatsApp", "Facebook", "Instagram", "Hike"};
        for (int i = 0; i < icons.length; i++) {
            // With activity checks off, the send intent is recorded as started. With them on, no
            // app resolves it and the click ends in the toast.
            shadowOf(app).checkActivities(false);
            icons[i].performClick();
            Intent sent = next();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            // Each share carries text starting with the app's title, plus a stream that the
            // resolver can open.
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("New year Photo Frame"));
            // Reading back the same three bytes proves the URI leads to the saved file.
            assertOpensPicture(sent.getParcelableExtra(Intent.EXTRA_STREAM));
            shadowOf(app).checkActivities(true);
            icons[i].performClick();
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareMoreOpensChooserWithTheImage() throws Exception {
        start().shareMoreIcon.performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the send intent, and its stream must also open the saved file.
        assertOpensPicture(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void albumShowsSavedPicturesAndTheAdOnlyOnceLoaded() {
        start().albumButton.performClick();
        Intent album = next();
        assertEquals(My_Creation_Activity.class.getName(), album.getComponent().getClassName());
        // Not loaded after the click means the loaded ad was shown.
        assertFalse("the loaded ad was shown", activity.interstitialAd.isAdLoaded());
        assertTrue(activity.isFinishing());
        My_Creation_Activity creations = Robolectric.buildActivity(My_Creation_Activity.class, album).setup().get();
        // One child per file in the pictures folder: only the file written in save().
        assertEquals(1, ((ViewGroup) creations.findViewById(R.id.creationList)).getChildCount());
        // A fresh ShareActivity gets an ad that never loads and fails the test if shown, so the
        // album button must check loading first.
        start().interstitialAd = new InterstitialAd(activity, "unloaded") {
            @Override
            public void show() {
                fail("shown before it loaded");
            }
        };
        activity.albumButton.performClick();
        assertEquals(My_Creation_Activity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDropsTheSessionAndOpensMain() {
        start().onBackPressed();
        assertNull(EditActivity1.savedBitmap);
        // Back also opens MainActivity and finishes the share screen.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogComesAfterThreeSecondsAndRateOpensStoreOrToasts() {
        start();
        // The rate dialog appears three seconds after start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=alnelia.newyearphotoframe&hl=en"), next().getData());
        // Rating leaves the count at 2 and isRated true, and it closes the dialog.
        assertEquals(2, prefs().getInt("dialog_count", 0));
        assertTrue(prefs().getBoolean("isRated", false));
        assertFalse(dialog.isShowing());
        // With activity checks on, nothing handles the store intent, so the second rate click ends
        // in a toast.
        shadowOf(app).checkActivities(true);
        activity.showRateDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterAndNoThanksResetTheCount() {
        // Both buttons are tried from the same starting state, a count of 3 and isRated true.
        for (int button : new int[] {R.id.remindlater, R.id.nothanks}) {
            PrefsHelper.putInt(app, "dialog_count", 3);
            PrefsHelper.putBoolean(app, "isRated", true);
            start().showRateDialog();
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            // Either button resets the count to 1 and isRated to false.
            assertEquals(1, prefs().getInt("dialog_count", 0));
            assertFalse(prefs().getBoolean("isRated", true));
        }
    }

    @Test
    public void countCyclesOnlyOnceRated() {
        PrefsHelper.putInt(app, "dialog_count", 5);
        PrefsHelper.putBoolean(app, "isRated", true);
        start();
        assertEquals("a stored 5 wraps to 1", 1, prefs().getInt("dialog_count", 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Whether the dialog shows depends on the count read before the wrap, here 5, so none
        // appears.
        assertNull("no dialog when the stored count was not 1", ShadowDialog.getLatestDialog());
        PrefsHelper.putBoolean(app, "isRated", false);
        start();
        // With isRated false a stored 1 stays 1, and the dialog appears.
        assertEquals("not rated stays 1", 1, prefs().getInt("dialog_count", 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resumeLoadsTheInterstitialAndDestroysTheLastOne() {
        var controller = Robolectric.buildActivity(ShareActivity.class).setup();
        InterstitialAd first = controller.get().interstitialAd;
        assertTrue(first.isAdLoaded());
        // Runs pause, resume, pause, stop and destroy, so both the resume path and the destroy
        // path execute.
        controller.pause().resume().pause().stop().destroy();
        // Neither the first ad nor the one current at destroy may still be loaded.
        assertFalse(first.isAdLoaded() || controller.get().interstitialAd.isAdLoaded());
    }
}
