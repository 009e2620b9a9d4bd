// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.ext;

public class PluginError {
    public static class LoadError {
        public LoadError() {}
        public LoadError(Exception p0, int p1) {}
        public LoadError(java.io.IOException p0, int p1) {}
        public LoadError(String p0, int p1) {}
        public LoadError(Throwable p0, int p1) {}
    }
    public static class InstallError {
        public InstallError() {}
        public InstallError(String p0, int p1) {}
        public InstallError(Throwable p0, int p1) {}
    }
    public static class UpdateError {
        public Object getLocalizedMessage() { return null; }
        public UpdateError() {}
        public UpdateError(Throwable p0, int p1) {}
        public UpdateError(String p0, int p1) {}
    }
    public static class CancelError {
    }
    public static class NotWifiDownloadError {
        public NotWifiDownloadError() {}
        public NotWifiDownloadError(String p0, int p1) {}
    }
    public Object getCode() { return null; }
    public Object getMessage() { return null; }
}
