// Stand-in for Google Mobile Ads' start status (an ad service, not rebuilt): nothing of it is read here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
