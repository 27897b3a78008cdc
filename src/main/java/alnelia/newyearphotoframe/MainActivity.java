/*
 * Launcher screen. Its button asks the system for any image through ACTION_GET_CONTENT. When the
 * pick comes back, the chosen URI is handed to CropActivity as the intent's data.
 */
package alnelia.newyearphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import alnelia.newyearphotoframe.Activity.CropActivity;

public class MainActivity extends Activity {

    /**
     * The request code that onActivityResult compares results against.
     */
    public static final int PICK_PHOTO = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.pickPhoto).setOnClickListener(view ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick stays on this screen.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            // CropActivity opens the photo through this data URI.
            startActivity(new Intent(this, CropActivity.class).setData(data.getData()));
        }
    }
}
