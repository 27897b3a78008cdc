// Stand-in for AndroidX's FileProvider (outside code under the shipped names the app calls): it hands
// out content Uris for files and opens those files again for whoever reads the Uri.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {

    /** The Uri builder of the provider registered under authority. */
    public static b_2 a(Context context, String authority) {
        return new b_2(authority);
    }

    public static class b_2 {

        private final String authority;

        b_2(String authority) {
            this.authority = authority;
        }

        /** The content Uri of file. */
        public Uri a(File file) {
            return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
