// Stand-in for Google Mobile Ads' initialization status (the real SDK can't be had here); no adapters, so it carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
