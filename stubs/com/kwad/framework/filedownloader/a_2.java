// Stand-in for the SDK's file download task (the first commit lacks it): start() fetches the URL into the path on a
// thread of its own and tells the listener: c(task) with status -3 when the file is complete, a(task, error) on a failure.
package com.kwad.framework.filedownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class a_2 {
    private final String url;
    private Object tag;
    private String path;
    private m listener;
    private int status;

    a_2(String url) {
        this.url = url;
    }

    public a_2 f(Object tag) { this.tag = tag; return this; }
    public a_2 aY(String path) { this.path = path; return this; }
    public a_2 bd(boolean forceReDownload) { return this; }
    public a_2 a(m listener) { this.listener = listener; return this; }
    public int vW() { return status; }
    public Object getTag() { return tag; }

    public void start() {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(new File(path))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                status = -3;
            } catch (Throwable t) {
                status = -1;
                listener.a(this, t);
                return;
            }
            listener.c(this);
        }).start();
    }
}
