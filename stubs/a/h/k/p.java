// Stand-in for the support library's view helper (outside code under its shipped name).
package a.h.k;

import android.view.View;

public class p {

    /** Moves the view up or down by offset pixels. */
    public static void e(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }
}
