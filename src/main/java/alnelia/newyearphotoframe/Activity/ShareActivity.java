/*
 * Shows the saved framed photo and lets the user share it, either to one fixed app package or
 * through the system chooser. The share intents carry the file at PrefsHelper.savedImagePath,
 * wrapped in a content URI by FileProvider. The activity also keeps a rate prompt cycle in shared
 * preferences: onCreate reads and advances the "dialog_count" key, and the buttons in
 * showRateDialog write that key and "isRated". An interstitial ad is rebuilt on every resume and
 * shown when the user leaves for the album screen.
 */
package alnelia.newyearphotoframe.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.editor.listeners.ShareAdListener;
import app.editor.listeners.ShareFinishRunnable;
import app.editor.listeners.ShareProgressRunnable;

import app.editor.util.prefs.PrefsHelper;

import com.facebook.ads.InterstitialAd;

import alnelia.newyearphotoframe.MainActivity;
import alnelia.newyearphotoframe.R;

import java.io.File;

public class ShareActivity extends Activity implements View.OnClickListener {

    /**
     * Replaced on each onResume and released in onDestroy, so it may still be loading when the
     * album button is tapped.
     */
    public InterstitialAd interstitialAd;
    public ImageView finalImageView;
    public ImageView hikeIcon;
    public ImageView facebookIcon;
    public ImageView instagramIcon;
    public ImageView shareMoreIcon;
    public ImageView whatsappIcon;

    public ProgressBar progressBar;
    public FrameLayout saveImageFrame;
    public TextView pathText;
    public int counter = 0;
    public Handler handler = new Handler();
    public String logTag = "Shareactiity";
    public TextView albumButton;
    /**
     * Static so the rate dialog's listeners and onCreate share one value; it mirrors the
     * "dialog_count" preference, which it is saved back to.
     */
    public static int dialogCount;

    @Override
    public void onBackPressed() {
        ExitHelper.handleBackPress();
        startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        // The intent, text and file URI are built before the switch, so every click, including the
        // album button, runs getUriForFile first.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", "New year Photo Frame" + " Created By : " + "https://play.google.com/store/apps/details?id=alnelia.newyearphotoframe&hl=en");
        File file = new File(PrefsHelper.savedImagePath);
        // FileProvider throws IllegalArgumentException if the saved path is outside the paths
        // configured for this authority.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, "alnelia.newyearphotoframe.provider", file));
        switch (view.getId()) {
            case R.id.iv_Hike:
                // Setting a package makes startActivity throw ActivityNotFoundException when that
                // app is absent; the catch turns this into a toast instead of a crash.
                try {
                    intent.setPackage("com.bsb.hike");
                    startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // A chooser lets the user pick any app that accepts an image send, so no catch is
            // needed here.
            case R.id.iv_Share_More:
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/*");
                intent2.putExtra("android.intent.extra.TEXT", "New year Photo Frame" + " Create By : " + "https://play.google.com/store/apps/details?id=alnelia.newyearphotoframe&hl=en");
                intent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, "alnelia.newyearphotoframe.provider", file));
                startActivity(Intent.createChooser(intent2, "Share Image using"));
                return;
            case R.id.iv_facebook:
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_instagram:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_whatsapp:
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // The album screen is started first, then the interstitial is shown over it only if it
            // finished loading, and this screen is closed.
            case R.id.album_btn:
                startActivity(new Intent(this, My_Creation_Activity.class));
                if (interstitialAd != null && interstitialAd.isAdLoaded())
                    interstitialAd.show();
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        progressBar = findViewById(R.id.progressBar);
        saveImageFrame = findViewById(R.id.saveimageframe);
        new Thread(new ShareProgressRunnable(this)).start();
        pathText = findViewById(R.id.ic_path);
        pathText.setText(PrefsHelper.savedImagePath);
        finalImageView = findViewById(R.id.ivFinalImage);
        finalImageView.setImageBitmap(EditActivity1.savedBitmap);
        finalImageView.setOnClickListener(this);
        whatsappIcon = findViewById(R.id.iv_whatsapp);
        whatsappIcon.setOnClickListener(this);
        facebookIcon = findViewById(R.id.iv_facebook);
        facebookIcon.setOnClickListener(this);
        instagramIcon = findViewById(R.id.iv_instagram);
        instagramIcon.setOnClickListener(this);
        hikeIcon = findViewById(R.id.iv_Hike);
        hikeIcon.setOnClickListener(this);
        shareMoreIcon = findViewById(R.id.iv_Share_More);
        shareMoreIcon.setOnClickListener(this);
        albumButton = findViewById(R.id.album_btn);
        albumButton.setOnClickListener(this);
        // The default of 1 means a first run with no stored count behaves like the start of a
        // cycle.
        dialogCount = getSharedPreferences(getPackageName(), MODE_PRIVATE).getInt("dialog_count", 1);
        Log.d(logTag, "onCreate: pref" + dialogCount);
        // Only at count 1 is ShareFinishRunnable posted, to run on the main thread after 3000 ms,
        // and not when the activity is already finishing.
        if (dialogCount == 1 && !isFinishing()) {
            Log.d(logTag, "onCreate: pref");
            new Handler().postDelayed(new ShareFinishRunnable(this), 3000);
        }
        // The count only advances once the user has rated. It runs 1 to 5 and wraps at 6 back to
        // 1, so with a stored 5 it becomes 6, resets to 1 and is saved, and the next visit posts
        // the runnable again. Unrated users keep whatever count is stored.
        if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("isRated", false)) {
            dialogCount++;
            if (dialogCount == 6) {
                dialogCount = 1;
            }
            PrefsHelper.putInt(this, "dialog_count", dialogCount);
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        albumButton.startAnimation(animation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Destroying the previous ad before making a new one releases the old instance, since
        // onResume runs again after every pause.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAd.setAdListener(new ShareAdListener(this));
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void openPlayStore() {
        // NEW_TASK together with CLEAR_TASK opens the store listing in a fresh task, clearing any
        // existing task for that target.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=alnelia.newyearphotoframe&hl=en"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void showRateDialog() {
        // Not cancelable, so back presses and outside touches do nothing and only the three
        // buttons close it.
        final Dialog dialogview = new Dialog(this, android.R.style.Theme_Translucent);
        dialogview.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        dialogview.setCancelable(false);
        dialogview.getWindow().setBackgroundDrawableResource(R.color.primarytrans);
        // The factor of 1.0 sizes the window to the full display width and height.
        dialogview.getWindow().setLayout((int) (1.0d * width), (int) (1.0d * height));
        dialogview.setContentView(R.layout.rate_dialog);
        TextView ok = dialogview.findViewById(R.id.rate);
        TextView rateLater = dialogview.findViewById(R.id.remindlater);
        TextView noThanks = dialogview.findViewById(R.id.nothanks);
        ImageView star = dialogview.findViewById(R.id.img);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        star.setAnimation(animation);
        // Rating opens the store, marks the user as rated and advances the count, so later
        // onCreate calls cycle the count instead of leaving it fixed.
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openPlayStore();
                dialogCount++;
                PrefsHelper.putInt(ShareActivity.this, "dialog_count", dialogCount);
                PrefsHelper.putBoolean(ShareActivity.this, "isRated", true);
                dialogview.dismiss();
            }
        });

        // Remind later resets the cycle to 1 and clears "isRated", so the runnable is posted on
        // the next visit. It also keeps the in-memory rateDialogEnabled flag on.
        rateLater.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PrefsHelper.rateDialogEnabled = true;
                PrefsHelper.putBoolean(ShareActivity.this, "isRated", false);
                PrefsHelper.putInt(ShareActivity.this, "dialog_count", 1);
                dialogview.cancel();
            }
        });

        // No thanks writes the same preferences as remind later, but leaves rateDialogEnabled as
        // it is.
        noThanks.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PrefsHelper.putBoolean(ShareActivity.this, "isRated", false);
                PrefsHelper.putInt(ShareActivity.this, "dialog_count", 1);
                dialogview.cancel();
            }
        });
        // The dialog is built every time but only shown while the static
        // PrefsHelper.rateDialogEnabled flag is true.
        if (PrefsHelper.rateDialogEnabled)
            dialogview.show();

    }
}
