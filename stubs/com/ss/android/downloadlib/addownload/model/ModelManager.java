// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.addownload.model.ModelManager: only the members its callers use.
// Holds the download models by id; the download library that registers them is not in the tree.
package com.ss.android.downloadlib.addownload.model;

public class ModelManager {
    private static final ModelManager sInstance = new ModelManager();
    private final java.util.Map<java.lang.Long, Model> models = new java.util.concurrent.ConcurrentHashMap<>();
    public ModelManager() { }
    public static com.ss.android.downloadlib.addownload.model.ModelManager getInstance() { return sInstance; }
    public Model getModel(long a0) { return models.get(a0); }

    /** A registered download model: the extra JSON the ad put on it. */
    public static class Model {
        private org.json.JSONObject extraJson;
        public org.json.JSONObject getExtraJson() { return extraJson; }
    }
}
