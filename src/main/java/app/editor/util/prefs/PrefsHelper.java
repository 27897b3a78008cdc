/*
 * Static holders plus two writers. Each write opens an editor on the package-named private
 * preferences and saves with apply, which updates memory at once and writes to disk in the
 * background.
 */
package app.editor.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved picture's path, the rate dialog's switch, and writes to the app's preferences, the ones
 * its screens read through getSharedPreferences(getPackageName(), MODE_PRIVATE).
 */
public class PrefsHelper {

  /**
   * Set by EditActivity1.save after a successful write, and null until then.
   */
  public static String savedImagePath;
  /** Starts true: nothing else turns the rate dialog on. */
  public static boolean rateDialogEnabled = true;

  public static void putInt(Context context, String key, int value) {
    // After apply, a read from the same preferences sees the value at once.
    edit(context).putInt(key, value).apply();
  }

  public static void putBoolean(Context context, String key, boolean value) {
    edit(context).putBoolean(key, value).apply();
  }

  private static SharedPreferences.Editor edit(Context context) {
    return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
  }
}
