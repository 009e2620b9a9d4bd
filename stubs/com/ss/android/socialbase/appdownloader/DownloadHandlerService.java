// Stand-in for the bundled ad SDK class com.ss.android.socialbase.appdownloader.DownloadHandlerService: only the members its callers use.
package com.ss.android.socialbase.appdownloader;

public class DownloadHandlerService {
    public DownloadHandlerService() { }
}
