// Stand-in for Google's ad SDK (ad service, not rebuilt): an interstitial whose request loads, with no
// network, on the main looper's next turn, and that, when shown, is opened and closed at once.
package b.e.b.a.a;

import android.os.Handler;
import android.os.Looper;

public class Interstitial {

    private b_2 listener;
    private boolean loaded;

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.d();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.e();
        listener.a();
    }
}
