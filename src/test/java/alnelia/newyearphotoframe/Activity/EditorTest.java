/*
 * Robolectric tests that drive the real activities. They cover picking and cropping into the
 * editor, the panel buttons and their items, typed text as a sticker, saving into the share
 * screen, and both interstitials. Started intents are read from shadows and built again by hand,
 * and results return through receiveResult. Static fields such as croppedBitmap and stickerView
 * carry state between the built activities.
 */
package alnelia.newyearphotoframe.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import alnelia.newyearphotoframe.MainActivity;
import alnelia.newyearphotoframe.R;
import alnelia.newyearphotoframe.Text.TextActivity;
import app.editor.util.prefs.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The editor, from the launcher to the share screen. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * croppedBitmap is set first because onCreate displays it.
     */
    private EditActivity1 editor() {
        EditActivity1.croppedBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(EditActivity1.class).setup().get();
    }

    /**
     * Replays the text round trip by hand. The editor's started request is built as a real
     * TextActivity, typed into and finished, and its result code and intent are fed back to the
     * editor.
     */
    private void addText(EditActivity1 editor, String text) {
        editor.findViewById(R.id.textButton).performClick();
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        // Checks that the editor will accept the result, since onActivityResult compares this
        // code.
        assertEquals(editor.requestCode, open.requestCode);
        TextActivity textActivity = Robolectric.buildActivity(TextActivity.class, open.intent).setup().get();
        ((EditText) textActivity.findViewById(R.id.textInput)).setText(text);
        textActivity.findViewById(R.id.textDone).performClick();
        shadowOf(editor).receiveResult(open.intent, shadowOf(textActivity).getResultCode(), shadowOf(textActivity).getResultIntent());
    }

    /** A 60 x 40 photo, as the picker returns it. */
    private Intent picked(Activity activity) throws Exception {
        // Writes a real PNG into the cache folder so CropActivity's content resolver can open the
        // file URI.
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(photo));
    }

    @Test
    public void launcherPicksCropsAndEditorShowsThePhoto() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pickPhoto).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // RESULT_CANCELED with null data must start nothing, which shows the result check runs
        // before data is read.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull("a cancelled pick stays", shadowOf(main).getNextStartedActivity());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked(main));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        crop.findViewById(R.id.cropDone).performClick();
        // The 60 x 40 photo crops to its centred 40 x 40 square.
        assertEquals(40, EditActivity1.croppedBitmap.getWidth());
        assertEquals(40, EditActivity1.croppedBitmap.getHeight());
        EditActivity1 editor = Robolectric.buildActivity(EditActivity1.class, shadowOf(crop).getNextStartedActivity()).setup().get();
        // assertSame shows that the editor displays the very bitmap object the crop left in the
        // static field.
        assertSame(EditActivity1.croppedBitmap, ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap());
    }

    @Test
    public void eachPanelShowsAloneHidesStickerControlsAndItsItemsActOnThePicture() {
        EditActivity1 editor = editor();
        // Adds a sticker so there is a currentSticker whose border each panel button should hide.
        editor.stickerList.getChildAt(0).performClick();
        assertSame(editor.currentSticker, EditActivity1.stickerView.getChildAt(0));
        int[] buttons = {R.id.frameButton, R.id.filterButton, R.id.opacityButton, R.id.stickerButton};
        View[] panels = {editor.frameList, editor.horizontalScroll, editor.opacitySeekBar, editor.stickerList};
        for (int i = 0; i < buttons.length; i++) {
            // The border is shown again before every click, so each button is tested to hide it on
            // its own.
            editor.currentSticker.setControlItemsHidden(false);
            editor.findViewById(buttons[i]).performClick();
            assertEquals(View.VISIBLE, editor.bottomLayout.getVisibility());
            for (int j = 0; j < panels.length; j++) {
                // Only the panel at the button's index is VISIBLE; the other three are GONE.
                assertEquals(i == j ? View.VISIBLE : View.GONE, panels[j].getVisibility());
            }
            assertNull(editor.currentSticker.getBackground());
        }
        editor.frameList.getChildAt(1).performClick();
        // Item 1 in frameList sets FRAMES[1].
        assertEquals(R.drawable.frame_2, shadowOf(editor.frameView.getDrawable()).getCreatedFromResId());
        editor.findViewById(R.id.filterGray).performClick();
        assertNotNull(editor.photoView.getColorFilter());
        editor.findViewById(R.id.filterNone).performClick();
        assertNull(editor.photoView.getColorFilter());
        // setProgress fires the listener, which copies 100 into the image alpha.
        editor.opacitySeekBar.setProgress(100);
        assertEquals(100, editor.photoView.getImageAlpha());
    }

    @Test
    public void typedTextStandsOnThePictureAsStickerUnlessEmpty() {
        EditActivity1 editor = editor();
        // Empty text leaves stickerView with no children.
        addText(editor, "");
        assertEquals(0, EditActivity1.stickerView.getChildCount());
        addText(editor, "Happy New Year");
        // The text sticker becomes currentSticker and the layer's first child.
        assertSame(editor.currentSticker, EditActivity1.stickerView.getChildAt(0));
        assertEquals("Happy New Year", ((TextView) editor.currentSticker.getChildAt(0)).getText().toString());
    }

    @Test
    public void stickerClickShowsItsControlsAndTextHidesThem() {
        EditActivity1 editor = editor();
        addText(editor, "2027");
        editor.currentSticker.performClick();
        assertNotNull(editor.currentSticker.getBackground());
        // An image sticker becomes current next, and its click must also show its border.
        editor.stickerList.getChildAt(1).performClick();
        editor.currentSticker.performClick();
        assertNotNull(editor.currentSticker.getBackground());
        // Starting the text editor hides the current sticker's border again.
        editor.findViewById(R.id.textButton).performClick();
        assertNull(editor.currentSticker.getBackground());
    }

    @Test
    public void saveWritesThePictureAndOpensShare() {
        EditActivity1 editor = editor();
        editor.stickerList.getChildAt(0).performClick();
        // The border is showing before save, so the null check afterwards shows that save hid it.
        editor.currentSticker.performClick();
        editor.findViewById(R.id.saveButton).performClick();
        assertNull(editor.currentSticker.getBackground());
        File saved = new File(PrefsHelper.savedImagePath);
        assertEquals(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        // Equal widths tie the written file to the same capture as savedBitmap.
        assertEquals(EditActivity1.savedBitmap.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorAdsShowAndReload() {
        EditActivity1 editor = editor();
        // Advances the main looper three seconds, which runs showAdRunnable's delayed post.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // adDisabled being true shows the ad was shown and its dismissal reached the listener.
        assertTrue("shown and dismissed", editor.adDisabled);
        assertTrue(editor.interstitialAd.isAdLoaded());
        editor.findViewById(R.id.saveButton).performClick();
        // Showing the ad on save uses up the loaded one.
        assertFalse("shown on save", editor.interstitial.isLoaded());
        shadowOf(getMainLooper()).idle();
        // Idling lets the close run, and its listener loads a new request.
        assertTrue("its close loads a new request", editor.interstitial.isLoaded());
    }

    @Test
    public void dismissedInterstitialDropsPendingShow() {
        EditActivity1 editor = editor();
        // onCreate leaves showAdRunnable pending on the editor's handler.
        assertTrue(editor.handler.hasCallbacks(editor.showAdRunnable));
        editor.interstitialAd.show();
        // A show before the delay runs removes the pending runnable and sets adDisabled.
        assertFalse(editor.handler.hasCallbacks(editor.showAdRunnable));
        assertTrue(editor.adDisabled);
    }

    @Test
    public void cropAdShowsOnMovingOnAndReloads() throws Exception {
        // MainActivity is only built, not set up, to give picked a context for its cache folder.
        Intent intent = picked(Robolectric.buildActivity(MainActivity.class).get());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // The load started in onCreate has completed by the time setup returns.
        assertTrue(crop.interstitial.isLoaded());
        crop.findViewById(R.id.cropDone).performClick();
        assertFalse("shown as the user moves on", crop.interstitial.isLoaded());
        shadowOf(getMainLooper()).idle();
        assertTrue("its close loads a new request", crop.interstitial.isLoaded());
    }
}
