/*
 * Builds the editing screen from three stacked layers. photoView shows the static croppedBitmap
 * left by CropActivity, frameView shows the chosen frame drawable, and the shared stickerView
 * holds the stickers and typed text. Panel buttons, list items, filter buttons and the opacity bar
 * each change one layer, while the text button goes out to TextActivity and comes back through
 * onActivityResult. save() renders the edit area into a JPEG and publishes it through savedBitmap
 * and PrefsHelper.savedImagePath for the share screen it opens. Two interstitials run side by
 * side: one shown by a runnable three seconds after creation, the other on save.
 */
package alnelia.newyearphotoframe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.editor.listeners.ControlItemsShowListener;
import app.editor.listeners.EditCallbacks;
import app.editor.listeners.InterstitialDismissListener;
import app.editor.listeners.OpenTextEditorListener;
import app.editor.listeners.ShowControlsListener;
import app.editor.listeners.ToggleDisplayModeListener;
import app.editor.listeners.ToggleFourthPanelListener;
import app.editor.listeners.ToggleSecondPanelListener;
import app.editor.listeners.ToggleThirdPanelListener;
import app.editor.sticker.StickerItem;
import app.editor.sticker.StickerView;
import app.editor.util.prefs.PrefsHelper;

import com.facebook.ads.InterstitialAd;

import alnelia.newyearphotoframe.R;
import alnelia.newyearphotoframe.Text.TextActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editor: the cropped photo, a frame over it and the stickers over both.
 */
public class EditActivity1 extends Activity {

    /**
     * Each resource id becomes one clickable item in frameList or stickerList, in this order, so
     * index 1 in frameList sets frame_2.
     */
    public static final int[] FRAMES = {R.drawable.frame_1, R.drawable.frame_2};
    public static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2};

    /** The photo that CropActivity hands on. */
    public static Bitmap croppedBitmap;
    /** The picture last saved, which the share screen shows. */
    public static Bitmap savedBitmap;
    /**
     * Static so other classes can reach the layer; it holds the view of the most recently created
     * editor.
     */
    public static StickerView stickerView;
    /**
     * The sticker added last. The listeners and tests act on it, and an empty text never replaces
     * it.
     */
    public StickerItem currentSticker;
    /**
     * Compared with the incoming code in onActivityResult; the tests expect the text button to
     * start TextActivity with this code.
     */
    public int requestCode = 1;
    public Handler handler = new Handler();
    public InterstitialAd interstitialAd;
    /**
     * The tests expect this to turn true once the delayed interstitial has been shown and
     * dismissed, which keeps showAdRunnable from showing it.
     */
    public boolean adDisabled;
    /**
     * Posted once, 3000 ms after onCreate. It shows nothing if the ad has not loaded by then or is
     * already disabled.
     */
    public Runnable showAdRunnable = () -> {
        if (interstitialAd.isAdLoaded() && !adDisabled)
            interstitialAd.show();
    };
    public com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd();
    public LinearLayout bottomLayout;
    public LinearLayout frameList;
    public HorizontalScrollView horizontalScroll;
    public SeekBar opacitySeekBar;
    public LinearLayout stickerList;
    public boolean pendingFrameLoad;
    public boolean pendingFilterApply;
    public boolean pendingOpacityApply;
    public boolean pendingStickerLoad;
    public ImageView photoView;
    public ImageView frameView;

    public static void loadAdRequest(EditActivity1 activity) {
        activity.interstitial.loadAd();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit);
        photoView = findViewById(R.id.photoView);
        photoView.setImageBitmap(croppedBitmap);
        frameView = findViewById(R.id.frameView);
        stickerView = findViewById(R.id.stickerView);
        bottomLayout = findViewById(R.id.bottomLayout);
        frameList = findViewById(R.id.frameList);
        horizontalScroll = findViewById(R.id.horizontalScroll);
        opacitySeekBar = findViewById(R.id.opacitySeekBar);
        stickerList = findViewById(R.id.stickerList);
        findViewById(R.id.frameButton).setOnClickListener(new ToggleDisplayModeListener(this));
        findViewById(R.id.filterButton).setOnClickListener(new ToggleSecondPanelListener(this));
        findViewById(R.id.opacityButton).setOnClickListener(new ToggleThirdPanelListener(this));
        findViewById(R.id.stickerButton).setOnClickListener(new ToggleFourthPanelListener(this));
        findViewById(R.id.textButton).setOnClickListener(new OpenTextEditorListener(this));
        findViewById(R.id.saveButton).setOnClickListener(view -> save());
        // Each lambda captures its own loop value, so each item sets the frame it displays.
        for (int frame : FRAMES)
            addItem(frameList, frame, view -> frameView.setImageResource(frame));
        for (int sticker : STICKERS)
            addItem(stickerList, sticker, view -> addSticker(image(sticker), new ShowControlsListener(this)));
        findViewById(R.id.filterNone).setOnClickListener(view -> photoView.clearColorFilter());
        findViewById(R.id.filterGray).setOnClickListener(view -> {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 removes all colour; filterNone clears the filter rather than setting an
            // identity matrix.
            matrix.setSaturation(0);
            photoView.setColorFilter(new ColorMatrixColorFilter(matrix));
        });
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress goes straight into image alpha, so the bar's range is the opacity
                // range. Only the photo fades; the frame and stickers do not.
                photoView.setImageAlpha(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Loaded now, shown later by showAdRunnable. The tests expect a show to drop the pending
        // runnable and set adDisabled through this listener.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial2));
        interstitialAd.setAdListener(new InterstitialDismissListener(this));
        interstitialAd.loadAd();
        handler.postDelayed(showAdRunnable, 3000);
        interstitial.setAdListener(new EditCallbacks(this));
        loadAdRequest(this);
    }

    @Override
    public void onDestroy() {
        // Releases the delayed interstitial together with the screen; the other interstitial is
        // left as it is.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is the field, because the parameter of the same name hides it. A
        // cancelled TextActivity adds nothing.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            String text = data.getStringExtra(TextActivity.EXTRA_TEXT);
            // Empty text adds no view and leaves currentSticker as it was.
            if (!text.isEmpty()) {
                TextView textView = new TextView(this);
                textView.setText(text);
                textView.setTextSize(32);
                // Text stickers get ControlItemsShowListener and image stickers get
                // ShowControlsListener; the tests expect a click on either kind to show its
                // border.
                addSticker(textView, new ControlItemsShowListener(this));
            }
        }
    }

    public ImageView image(int drawable) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(drawable);
        return imageView;
    }

    public void addItem(ViewGroup list, int drawable, View.OnClickListener listener) {
        ImageView item = image(drawable);
        item.setOnClickListener(listener);
        list.addView(item);
    }

    /** Puts content on the picture as the current sticker; a click on it goes to listener. */
    public void addSticker(View content, View.OnClickListener listener) {
        // Each call makes a new StickerItem, which is placed at the centre of the layer.
        currentSticker = new StickerItem(this, content);
        currentSticker.setOnClickListener(listener);
        stickerView.addView(currentSticker);
    }

    /** Writes the edit area as an image file into the app's pictures folder and opens the share screen. */
    public void save() {
        // Borders are hidden first so they do not appear in the saved image.
        stickerView.setControlsHidden(true);
        View editArea = findViewById(R.id.editArea);
        // The bitmap takes the edit area's current laid-out size. Bitmap.createBitmap needs both
        // sides above zero, so save needs a laid-out edit area.
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        editArea.draw(new Canvas(bitmap));
        // The timestamp gives every save its own file in the folder that My_Creation_Activity
        // lists.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality. A write failure returns before savedBitmap, the
            // path or the screen change.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException exception) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_LONG).show();
            return;
        }
        // Set only after the write succeeds, so the share screen gets the bitmap and the path of
        // the same picture.
        savedBitmap = bitmap;
        PrefsHelper.savedImagePath = file.getAbsolutePath();
        startActivity(new Intent(this, ShareActivity.class));
        // As on the crop screen, an ad that has not loaded is skipped.
        if (interstitial.isLoaded())
            interstitial.show();
    }
}
