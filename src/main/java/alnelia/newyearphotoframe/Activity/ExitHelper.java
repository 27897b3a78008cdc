/*
 * Holds one static step that sets EditActivity1.savedBitmap to null, releasing the picture.
 */
package alnelia.newyearphotoframe.Activity;

public class ExitHelper {

    /** Ends the finished editing session: the bitmap the share screen showed is dropped. */
    public static void handleBackPress() {
        EditActivity1.savedBitmap = null;
    }
}
