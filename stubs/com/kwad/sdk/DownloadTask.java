// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk;

public class DownloadTask {
    public static class DownloadRequest implements java.io.Serializable {
    }
    public Object getTag() { return null; }
    public long getSmallFileTotalBytes() { return 0; }
    public int getId() { return 0; }
    public String getTargetFilePath() { return null; }
    public boolean isNotificationRemoved() { return false; }
    public long getSmallFileSoFarBytes() { return 0; }
    public Object downloadEnablePause;
    public boolean isCompleted() { return false; }
    public boolean isPaused() { return false; }
    public void setNotificationRemoved(boolean p0) {}
}
