// Stand-in for Facebook's ad SDK (ad service, not rebuilt): an ad's error.
package com.facebook.ads;

public class AdError {
}
