// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.addownload.model.ModelManager: only the members its callers use.
package com.ss.android.downloadlib.addownload.model;

public class ModelManager {
    private static final ModelManager sInstance = new ModelManager();
    public ModelManager() { }
    public static com.ss.android.downloadlib.addownload.model.ModelManager getInstance() { return sInstance; }
    public <T> T getModel(long a0) { return null; }
}
