/*
 * Collects one piece of text. Pressing done returns it to the caller as EXTRA_TEXT with RESULT_OK;
 * leaving any other way returns no text.
 */
package alnelia.newyearphotoframe.Text;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import alnelia.newyearphotoframe.R;

public class TextActivity extends Activity {

    /** The typed text, in the result. */
    public static final String EXTRA_TEXT = "text";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text);
        EditText input = findViewById(R.id.textInput);
        findViewById(R.id.textDone).setOnClickListener(view -> {
            // An empty field still returns RESULT_OK with an empty string, which the editor
            // ignores.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TEXT, input.getText().toString()));
            finish();
        });
    }
}
