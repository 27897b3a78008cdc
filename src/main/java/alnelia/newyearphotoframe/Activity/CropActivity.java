/*
 * Decodes the image at the intent's data URI into photo and shows it. The done button cuts the
 * largest centred square out of photo into EditActivity1.croppedBitmap, then starts the editor.
 * The interstitial gets its listener and its first load request in onCreate. It is shown after the
 * editor has been started, and only if it has loaded by then.
 */
package alnelia.newyearphotoframe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import app.editor.listeners.CropCallbacks;

import com.google.android.gms.ads.InterstitialAd;

import alnelia.newyearphotoframe.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the picked photo; its button hands the photo's centre square on to the editor.
 */
public class CropActivity extends Activity {

    public Bitmap photo;
    public InterstitialAd interstitial = new InterstitialAd();

    public static void loadAdRequest(CropActivity activity) {
        activity.interstitial.loadAd();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);
        // try-with-resources closes the stream whether decoding works or not. A failed open toasts
        // and finishes before any view receives a bitmap.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException exception) {
            Toast.makeText(this, "Could not open the photo", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.cropImageView)).setImageBitmap(photo);
        findViewById(R.id.cropDone).setOnClickListener(view -> {
            // The square's side is the shorter edge, and the offsets split the excess evenly. For
            // a 60 x 40 photo, size is 40, the x offset is (60 - 40) / 2 = 10 and the y offset is
            // 0. Integer division drops any odd leftover pixel from the right or bottom.
            int size = Math.min(photo.getWidth(), photo.getHeight());
            EditActivity1.croppedBitmap = Bitmap.createBitmap(photo, (photo.getWidth() - size) / 2,
                    (photo.getHeight() - size) / 2, size, size);
            startActivity(new Intent(this, EditActivity1.class));
            // An ad that has not loaded is skipped, never waited for.
            if (interstitial.isLoaded())
                interstitial.show();
        });
        // The listener is set before the first load. The tests expect the ad's close to load a new
        // request.
        interstitial.setAdListener(new CropCallbacks(this));
        loadAdRequest(this);
    }
}
