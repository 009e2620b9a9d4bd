// Stand-in for the SDK's bundled file downloader (the first commit lacks it): ba(url) makes a download task.
package com.kwad.framework.filedownloader;

public class r {
    public static void ac(android.app.Application application) {}
    public static void wV() {}

    public static a_2 ba(String url) {
        return new a_2(url);
    }
}
