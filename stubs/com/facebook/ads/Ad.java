// Stand-in for Facebook's ad SDK (ad service, not rebuilt): an ad.
package com.facebook.ads;

public interface Ad {
}
