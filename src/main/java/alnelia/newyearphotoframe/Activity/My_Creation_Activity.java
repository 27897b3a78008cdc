/*
 * Lists every file in the app's external pictures folder, the folder that EditActivity1.save
 * writes into. Each file is decoded at full size into its own ImageView, which is added to
 * creationList in the order listFiles returns.
 */
package alnelia.newyearphotoframe.Activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import alnelia.newyearphotoframe.R;

import java.io.File;

/**
 * Shows the saved pictures, one view each.
 */
public class My_Creation_Activity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        LinearLayout creationList = findViewById(R.id.creationList);
        // listFiles promises no order, so the order of the pictures is not fixed.
        for (File file : getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            ImageView imageView = new ImageView(this);
            // decodeFile yields null for a file it cannot read as an image, which leaves that view
            // empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            creationList.addView(imageView);
        }
    }
}
