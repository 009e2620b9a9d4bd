/*
 * Singleton that keeps the template model and its resource files up to date. Creating the instance
 * schedules a background task that loads the stored model through CreativeStore, lifts the paused
 * flag, then runs refreshModel() and refresh(). doRefresh() takes the latest model from the
 * DatabaseHolder adapter; when it differs from the stored one it clears the WebView pool on the
 * adapter's handler, diffs sub-templates, config and resources against the old model, saves the
 * model and passes the changed resources to startLoading(). The paused and loading flags gate
 * overlapping refreshes, while pendingRequests and lastUpdateTime let refreshIfStale() run one
 * more refresh for forced requests made during a load.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.stringguard.runtime.decoder.StringDecoder;
import com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder;
import com.bytedance.sdk.component.adexpress.creative.model.CreativeModel;
import com.bytedance.sdk.component.adexpress.util.ScheduleHelper;
import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class TemplateCacheManager extends TemplateResourceManager {
    private static volatile TemplateCacheManager _instance;

    /**
     * can stop caching or updating
     */
    private AtomicBoolean paused = new AtomicBoolean(true);

    /**
     * Set while doRefresh() compares and diffs models; a call that arrives meanwhile returns early
     * and, if forced, is counted in pendingRequests.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Resolved lazily by getCacheDir() and then reused; it stays null if resolving throws, so the
     * next call tries again.
     */
    private static File cacheDir;


    private TemplateCacheManager() {
        initialize();
    }

    /**
     * Load resources locally on initialization.
     */
    private void initialize() {
        // The work runs on a scheduled task, so the constructor returns before the stored model
        // has been read.
        ScheduleHelper.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 102)) {
            @Override
            public void run() {
                /**
                 * first time load data
                 */
                CreativeStore.load();
                // Unpausing only after load() means no refresh can run before the stored model is
                // in memory, since doRefresh() returns at once while paused.
                TemplateCacheManager.getPausedFlag(TemplateCacheManager.this).set(false);
                refreshModel();
                refresh();
                if (DatabaseHolder.getInstance().getAdapter() != null &&
                        NetworkUtils.isConnected(DatabaseHolder.getInstance().getAdapter().getContext())) {
                    DatabaseHolder.getInstance().getAdapter().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (DatabaseHolder.getInstance().getAdapter() != null) {
                                DatabaseHolder.getInstance();
                            }
                        }
                    });
                }
            }
        }, 10);
    }


    /**
     * Double-checked locking on the class; the volatile field makes the constructed instance
     * visible to other threads.
     */
    public static TemplateCacheManager getInstance() {
        if (_instance == null) {
            synchronized (TemplateCacheManager.class) {
                if (_instance == null) {
                    _instance = new TemplateCacheManager();
                }
            }
        }
        return _instance;
    }

    public static File getCacheDir() {
        if (cacheDir == null) {
            try {
                File root = CacheStorage.getRootDir();
                File oldDir = new File(root, textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 149));
                File appDir = new File(oldDir, textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 133));
                // Creates any missing parent directories; an existing directory is left as it is.
                appDir.mkdirs();
                cacheDir = appDir;
            } catch (Throwable e) {
                LogUtils.logException(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 222), textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 221), e);
            }

        }
        return cacheDir;
    }


    private AtomicLong lastUpdateTime = new AtomicLong();
    private AtomicBoolean refreshing = new AtomicBoolean(false);


    /**
     * Refresh requests received while a refresh was running
     */
    private AtomicInteger pendingRequests = new AtomicInteger(0);



    /**
     * getAndSet(0) clears the count so each batch of pending requests triggers at most one
     * refresh. Example: three forced requests during a load and a last update 11 minutes ago
     * (660000 ms > 600000) give one refresh; with a last update 5 minutes ago the count is still
     * cleared and nothing runs.
     */
    private void refreshIfStale() {
        // Refresh again if requests came in meanwhile and the last update is older than ten minutes
        int oldRequests = pendingRequests.getAndSet(0);
        if (oldRequests > 0 && System.currentTimeMillis() - lastUpdateTime.get() > 600000L) {
            refresh();
        }
    }


    /**
     * Static accessor for an instance's paused flag; the initialization task uses it to unpause
     * the manager.
     */
    public static AtomicBoolean getPausedFlag(TemplateCacheManager manager) {
        return manager.paused;
    }


    /**
     * MEMORY
     */
    public CreativeModel getCurrentModel() {
        return CreativeStore.getCurrentModel();
    }


    // Result of the last resource check of the stored model
    private boolean cached = false;

    /**
     * Returns the value last stored by refreshModel(); false until a valid current model has been
     * checked.
     */
    public boolean isCached() {
        return cached;
    }

    /**
     * Re-runs needsUpdate() on the current model and records the result in cached; a null or
     * invalid model leaves cached untouched. When needsUpdate() returns false,
     * CreativeStore.clear() deletes the stored model and empties the store.
     */
    public void refreshModel() {
        CreativeModel model = CreativeStore.getCurrentModel();
        if (model != null && model.isValid()) {
            boolean needUpdate = needsUpdate(model);
            if (!needUpdate) {
                CreativeStore.clear();
            }
            cached = needUpdate;
        }
    }

    public void refresh() {
        doRefresh(false);
    }


    /**
     * Returns true as soon as checkSubTemplates, checkConfig or checkResources reports true, tried
     * in that order, so the later checks are skipped once one of them succeeds.
     */
    public boolean needsUpdate(CreativeModel localModel) {
        if (localModel == null) {
            return false;
        }
        return checkSubTemplates(localModel.getSubTemplates()) || checkConfig(localModel.getConfig()) || checkResources(localModel.getResources());
    }

    @Override
    public File getDirectory() {
        return getCacheDir();
    }


    /**
     * anyway marks a forced request: if it arrives during a load it is counted for
     * refreshIfStale() instead of being dropped. A paused manager ignores the call and counts
     * nothing.
     */
    public void doRefresh(boolean anyway) {
        if (getPausedFlag(this).get()) {
            return;
        }
        try {
            if (loading.get()) {
                // While loading, a requested update is counted for later.
                if (anyway) {
                    pendingRequests.getAndIncrement();
                }
                return;
            }
            loading.set(true);

            CreativeModel newModel = DatabaseHolder.getInstance().getAdapter().getTemplateModel();
            // oldModel is read before setCurrentModel() replaces it, so the diffs below compare
            // the new model with the previous one.
            CreativeModel oldModel = CreativeStore.getCurrentModel();
            if (newModel != null && newModel.isValid()) {
                // An unchanged model only updates lastUpdateTime, which pushes back the ten-minute
                // window that refreshIfStale() checks.
                if (!CreativeStore.isChanged(newModel)) {
                    loading.set(false);
                    lastUpdateTime.set(System.currentTimeMillis());
                    return;
                }

                if (DatabaseHolder.getInstance().getAdapter() != null) {
                    // Posted to the adapter's handler so the pooled WebViews are cleared on that
                    // handler's thread rather than on this worker.
                    DatabaseHolder.getInstance().getAdapter().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            WebViewPool.getInstance().clearAll();
                        }
                    });
                }
                CreativeStore.setCurrentModel(newModel);
                boolean configUpdated = false;

                if (newModel.getConfig() != null && !TextUtils.isEmpty(newModel.getConfig().getName())) {
                    configUpdated = checkName(newModel.getConfig().getName());
                }
                // isNeedUpdate starts from the config check, is overwritten by the sub-template
                // diff, then by the resource diff when the config was not updated; the last
                // assignment decides. Example: a changed config name with no sub-templates gives
                // true without a resource diff; an unchanged config with a null resource diff
                // gives false even if sub-templates changed.
                boolean isNeedUpdate = configUpdated;
                List<CreativeModel.CreativeResource> resources = null, resourceDiff = null;
                if (newModel.getSubTemplates().size() != 0) {
                    resources = diffSubTemplates(newModel, oldModel);
                    isNeedUpdate = resources != null;
                }

                if (!configUpdated) {
                    resourceDiff = diffResources(newModel, oldModel);
                    if (resources != null && resourceDiff != null) {
                        // Both lists are merged for startLoading() when both are non-null;
                        // otherwise resources takes the resource diff, which may be null.
                        resources.addAll(resourceDiff);
                    } else {
                        resources = resourceDiff;
                    }
                    isNeedUpdate = resourceDiff != null;
                    if (resourceDiff == null) {
                        loading.set(false);
                    }
                }
                // The model is written to disk only when a diff found changes and needsUpdate()
                // agrees; setCurrentModel() runs again just before save() reads the current model.
                if (isNeedUpdate && needsUpdate(newModel)) {
                    CreativeStore.setCurrentModel(newModel);
                    CreativeStore.save();
                    /**
                     * Start loading
                     */
                    startLoading(resources);
                }
                // After a changed model, cached is recomputed, the load is marked finished with a
                // fresh timestamp, and refreshIfStale() may serve requests queued during this run.
                refreshModel();
                loading.set(false);
                lastUpdateTime.set(System.currentTimeMillis());
                refreshIfStale();
            } else {
                loading.set(false);
                // Reached when the adapter returns a null or invalid model; code 109 goes to
                // notifyError and lastUpdateTime is left unchanged.
                notifyError(109);
                return;
            }
        } catch (Throwable e) {

        }
    }

}
