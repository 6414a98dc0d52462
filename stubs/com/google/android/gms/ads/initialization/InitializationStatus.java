// Stand-in for Google Mobile Ads (not served by the registry): what initialisation reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
