// Stand-in for the support library's saved-state base (outside code under its shipped name).
package a.j.a;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {

    public final Parcelable b_4;

    protected a_2(Parcelable superState) {
        b_4 = superState;
    }

    protected a_2(Parcel in, ClassLoader loader) {
        b_4 = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
