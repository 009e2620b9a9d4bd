// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.AdLoader: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public interface AdLoader {
    boolean load(com.bytedance.sdk.component.adexpress.render.AdLoader.LoadCallback a0);
    void release();
    public static class LoadCallback {
        public LoadCallback() { }
        public boolean isFinished() { return false; }
        public com.bytedance.sdk.component.adexpress.render.RenderCallback getRenderCallback() { return null; }
        public void setFinished(boolean a0) { }
        /** The SDK's chain of render loaders is not here: no loader follows another. */
        public boolean hasNextLoader(com.bytedance.sdk.component.adexpress.render.AdLoader loader) { return false; }
        public void loadNext(com.bytedance.sdk.component.adexpress.render.AdLoader loader) { }
    }
}
