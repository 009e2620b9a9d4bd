/*
 * Installs a plugin for a PluginRequest, either from a local path or from a download URL, and
 * reports progress through the environment's callbacks. download runs in a fixed order: start
 * notice, optional cache clearing, a cancel check, a free-space check, then one of two branches.
 * The local branch installs the file into a cache file; the remote branch creates a cache file for
 * the URL and hands it to the listener unless its checksum already matches. Every return from
 * download fires exactly one of the complete, error or cancel callbacks after the start one.
 */
package com.kwad.library.solder.lib;

import strings.runtime.primary.decoder.impl.PrimaryDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.decoding.strings.runtime.StringDecoder;
import com.kwad.library.solder.lib.core.PluginDownloader;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileChecksum;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

public final class PluginUpdater implements PluginDownloader {

    private final Context mContext;
    private PluginDownloader.UpdateListener listener;

    public PluginUpdater(Context context) {
        // Keeps the application context rather than the caller's, so a short-lived context passed
        // in is not held.
        mContext = context.getApplicationContext();
    }

    @Override
    public final PluginDownloader setListener(UpdateListener updateListener) {
        listener = updateListener;
        return this;
    }

    @Override
    public final boolean download(@NonNull PluginRequest pluginRequest) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 195)).append(pluginRequest.getPluginId());
        pluginRequest.setStatusText(StringDecoder.decode(new byte[]{}, 130));
        notifyStart(pluginRequest);
        if (pluginRequest.shouldClearCache()) {
            // Clearing the cache deletes the stored file for the plugin id before any other check,
            // even if the request is then cancelled.
            pluginRequest.getEnvironment().getRepository().deleteFileByName(pluginRequest.getPluginId());
        }
        if (pluginRequest.isCanceled()) {
            notifyCancel(pluginRequest);
            return false;
        }
        try {
            // Any Throwable from the space check, not only an exception, ends the request with
            // code 2005.
            pluginRequest.getEnvironment().getRepository().checkFreeSpace();
        } catch (Throwable th) {
            PluginLog.e(PrimaryDecoder.decode(new byte[]{}, 183), th);
            notifyError(pluginRequest, new PluginError.UpdateError(th, 2005));
            return false;
        }
        if (pluginRequest.isLocalInstall()) {
            File file;
            try {
                // The cache file is keyed by the local path, and false is passed where the remote
                // branch passes the force-install flag.
                file = pluginRequest.getEnvironment().getRepository().createCacheFile(pluginRequest.getLocalPath(), false);
            } catch (Throwable th2) {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 88))
                        .append(th2.getLocalizedMessage());
                notifyError(pluginRequest, new PluginError.UpdateError(th2, 2003));
                return false;
            }
            if (pluginRequest.isCanceled()) {
                notifyCancel(pluginRequest);
                return false;
            }
            try {
                FileUtils.install(mContext, pluginRequest.getLocalPath(), file);
                pluginRequest.setFilePath(file.getAbsolutePath());
                // A local install ends in state 3, while both remote success paths end in state 4.
                pluginRequest.setState(3);
                notifyComplete(pluginRequest);
            } catch (Throwable th3) {
                PluginLog.e(StringDecoder.decode(new byte[]{}, 129), th3);
                notifyError(pluginRequest, new PluginError.UpdateError(th3, 2004));
                return false;
            }
        } else {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 184)).append(pluginRequest.getPluginId())
                    .append(PrimaryDecoder.decode(new byte[]{}, 51))
                    .append(pluginRequest.getDownloadUrl());
            File file;
            try {
                // The config's force-install flag goes into cache-file creation for remote
                // requests only.
                file = pluginRequest.getEnvironment().getRepository().createCacheFile(pluginRequest.getDownloadUrl(), pluginRequest.getEnvironment().getConfig().isForceInstall());
            } catch (Throwable th3) {
                PluginLog.e(PrimaryDecoder.decode(new byte[]{}, 34), PrimaryDecoder.decode(new byte[]{}, 74) + th3.getLocalizedMessage());
                notifyError(pluginRequest, new PluginError.UpdateError(th3, 2003));
                return false;
            }
            //如果校验值一致，则直接跳过这一步，不需要再解压到目标目录了
            if (null != pluginRequest.getChecksum() && file.exists() && TextUtils.equals(FileChecksum.checksum(file), pluginRequest.getChecksum())) {
                pluginRequest.setFilePath(file.getAbsolutePath());
                pluginRequest.setState(4);
                notifyComplete(pluginRequest);
                return true;
            }
            try {
                // lets the CancelError handler below compile
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                // The file path and state are set only after installPlugin returns, so a failed
                // install leaves them untouched.
                installPlugin(pluginRequest, file);
                pluginRequest.setFilePath(file.getAbsolutePath());
                pluginRequest.setState(4);
                notifyComplete(pluginRequest);
            } catch (PluginError.UpdateError e) {
                PluginLog.e(PrimaryDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 190) + e.getLocalizedMessage());
                pluginRequest.setError(e);
                notifyError(pluginRequest, e);
                return false;
            } catch (PluginError.CancelError e) {
                notifyCancel(pluginRequest);
                return false;
            }
        }
        return true;
    }


    private static void notifyCancel(PluginRequest pluginRequest) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 70)).append(pluginRequest.getState());
        // State drops to 0 before onCanceled runs, so the callback already sees the cancelled
        // state.
        pluginRequest.setState(0);
        pluginRequest.getEnvironment().getCallbacks().onCanceled(pluginRequest);
    }

    private static void notifyError(PluginRequest pluginRequest, PluginError.UpdateError updateError) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 7)).append(pluginRequest.getState());
        // State 1 and the error are stored before onFailed, so the callback can read both from the
        // request.
        pluginRequest.setState(1);
        pluginRequest.setError(updateError);
        pluginRequest.getEnvironment().getCallbacks().onFailed(pluginRequest, updateError);
    }

    private static void notifyStart(PluginRequest pluginRequest) {
        new StringBuilder(PrimaryDecoder.decode(new byte[]{}, 16)).append(pluginRequest.getState());
        // Start leaves the state unchanged; only the cancel and error paths change state inside a
        // notify method.
        pluginRequest.getEnvironment().getCallbacks().onStarted(pluginRequest);
    }

    private static void notifyComplete(PluginRequest pluginRequest) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 22)).append(pluginRequest.getState());
        // Completion does not set state itself; each caller sets 3 or 4 before calling it.
        pluginRequest.getEnvironment().getCallbacks().onCompleted(pluginRequest);
    }

    /**
     * Installation is handed to the listener's onInstall, with the elapsed time logged; a start at
     * 1000 ms and an end at 1250 ms logs 250.
     */
    private void installPlugin(PluginRequest pluginRequest, File file) throws PluginError.UpdateError {
        long currentTimeMillis = System.currentTimeMillis();
        strings.logging.output.core.level.trace.TimingLog.logStart(StringDecoder.decode(new byte[]{}, 241), PrimaryDecoder.decode(new byte[]{}, 99) + pluginRequest.getPluginId());
        if (listener != null) {
            listener.onInstall(pluginRequest, file);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            strings.logging.output.core.level.trace.TimingLog.logFinish(StringDecoder.decode(new byte[]{}, 156), PrimaryDecoder.decode(new byte[]{}, 2) + pluginRequest.getPluginId() + StringDecoder.decode(new byte[]{}, 200) + currentTimeMillis2);
            return;
        }
        // With no listener set, every remote install fails with code 2008, which download reports
        // through notifyError.
        throw new PluginError.UpdateError(StringDecoder.decode(new byte[]{}, 86), 2008);
    }
}
