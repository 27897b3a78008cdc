/*
 * Parcel layout is the super state as a parcelable, the entry count N, N keys as a string array,
 * then N bundles as a typed array; the reading constructor consumes these in the same order.
 */
package app.ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that keeps extra {@link Bundle}s keyed by name next to the super state.
 */
public class ExtendableSavedState extends AbsSavedState {

  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<>();
  }

  public ExtendableSavedState(Parcel in, ClassLoader loader, Object uselessSubclassArgument) {
    super(in, loader);
    // N sizes both arrays because readStringArray and readTypedArray fill arrays whose length must
    // match what writeToParcel wrote.
    final int N = in.readInt();
    final String keys[] = new String[N];
    in.readStringArray(keys);
    final Bundle values[] = new Bundle[N];
    in.readTypedArray(values, Bundle.CREATOR);
    states = new SimpleArrayMap<String, Bundle>(N);
    // Each key is paired with the bundle at the same index; keys written from a map are unique, so
    // no put overwrites another.
    for (int i = 0; i < N; i++) {
      states.put(keys[i], values[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(getSuperState(), flags);
    final int N = states.size();
    out.writeInt(N);
    final String[] keys = new String[N];
    final Bundle[] values = new Bundle[N];
    // Keys and values are copied out by the same index so the reader can pair them back; e.g.
    // {a→b1, c→b2} writes 2, [a, c], [b1, b2].
    for (int i = 0; i < N; i++) {
      keys[i] = states.keyAt(i);
      values[i] = states.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(values, 0);
  }

  /**
   * As a ClassLoaderCreator it lets the framework supply a class loader; the one-argument overload
   * passes null instead.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
    @Override
    public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
      return new ExtendableSavedState(in, loader, null);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel in) {
      return new ExtendableSavedState(in, null, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
      return new ExtendableSavedState[size];
    }
  };

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states=" + states + "}";
  }
}
