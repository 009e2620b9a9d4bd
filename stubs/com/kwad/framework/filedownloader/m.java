// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.framework.filedownloader;

public class m {
    public void c(com.kwad.framework.filedownloader.a_2 baseDownloadTask) {}
    public void a(com.kwad.framework.filedownloader.a_2 baseDownloadTask, Throwable th) {}
}
