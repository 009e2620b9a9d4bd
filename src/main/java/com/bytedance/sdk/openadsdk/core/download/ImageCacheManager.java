/*
 * Keeps one process-wide instance that listens for the app returning to the foreground. Each time
 * that happens, it refreshes a cached download-state string on the SDK manager from a background
 * task. The nested holder class creates the instance on first use of getInstance, so registration
 * with the tracker happens once.
 */
package com.bytedance.sdk.openadsdk.core.download;

import protect.runtime.strings.codec.primary.StringDecoder;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

public class ImageCacheManager implements ActivityLifecycleTracker.ForegroundListener {

    public static class Holder {
        private static ImageCacheManager instance = new ImageCacheManager();

        public static ImageCacheManager getInstance() {
            return instance;
        }
    }

    public static ImageCacheManager getInstance() {
        return Holder.getInstance();
    }

    private ImageCacheManager() {
        // Registration is skipped when the SDK manager returns no lifecycle tracker, so foreground
        // refreshes happen only if a tracker existed at first use.
        ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if(tracker != null) {
            tracker.addForegroundListener(this);
        }
    }


    @Override
    public void onBackground() {

    }

    @Override
    public void onForeground() {
		// The read runs on the task executor, not the caller's thread, and whatever
		// getDownloadState returns is passed on unchanged.
		TaskExecutor.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 131)) {
			@Override
			public void run() {
                String adcacheStr = AdDownloadUtils.getDownloadState();
                AdSdkManager.getInstance().setCacheString(adcacheStr);
		 	} 
		 });
    }  
}
