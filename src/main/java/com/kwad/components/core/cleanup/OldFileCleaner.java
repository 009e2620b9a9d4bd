/*
 * Removes stale files from a folder under the app's data directory, in the background.
 * scheduleClean records the current time and, ten seconds later on the task executor, runs the
 * deletion through the static cleanInstance bridge; any throwable is logged instead of propagated.
 * The deletion lists files whose names match a fixed prefix and suffix and finds the newest
 * modification time among them. It then deletes files strictly older than the smaller of that time
 * and the recorded start time, so the newest match always survives.
 */
package com.kwad.components.core.cleanup;

import runtime.support.strings.codec.impl.Decoder;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

public final class OldFileCleaner {
    /**
     * Ignores its argument and delegates to the private constructor; the holder class builds the
     * shared instance through it.
     */
    public OldFileCleaner(byte marker) {
        this();
    }

    private static File getCacheDir(Context context) {
        return new File(context.getApplicationInfo().dataDir, Decoder.decode(new byte[]{}, 56));
    }

    public static void cleanInstance(OldFileCleaner cleaner, Context context, long time) {
        cleaner.deleteExpiredFiles(context, time);
    }

    public static OldFileCleaner getInstance() {
        return OldFileCleaner.InstanceHolder.getInstance();
    }

    public final void scheduleClean(final Context context) {
        // The time is taken at scheduling, not when the task runs, so files modified during the
        // ten-second delay are newer than the threshold and are kept.
        final long startTime = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    OldFileCleaner.cleanInstance(OldFileCleaner.this, context, startTime);
                } catch (Throwable e) {
                    Logger2.printStackTraceOnly(e);
                }

            }
        }, 10L, TimeUnit.SECONDS);
    }

    // Deletes matching files that are older than both the newest match and the given time.
    private void deleteExpiredFiles(Context context, long threshold) {
        File dir = getCacheDir(context);
        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public final boolean accept(File file) {
                String name = file.getName();
                return name.startsWith(Decoder.decode(new byte[]{}, 205)) && name.endsWith(Decoder.decode(new byte[]{}, 68));
            }
        });
        // listFiles returns null when the directory is missing or unreadable; that case and an
        // empty match list both end the method without deleting anything.
        if (files != null && files.length > 0) {
            long latestModified = 0L;
            File[] candidates = files;
            int count = files.length;

            for(int index = 0; index < count; ++index) {
                File file = candidates[index];
                latestModified = Math.max(latestModified, file.lastModified());
            }

            // Example: start time 1000 and newest match at 800 give a threshold of 800, so a file
            // at 800 stays and one at 799 goes; with the newest at 1200 the threshold stays 1000.
            threshold = Math.min(threshold, latestModified);
            candidates = files;
            count = files.length;

            for(int index = 0; index < count; ++index) {
                File file = candidates[index];
                // exists() is rechecked because a file can vanish after listing; the result of
                // delete() is ignored, so failures pass silently.
                if (file.exists() && file.lastModified() < threshold) {
                    file.delete();
                }
            }

        }
    }

    private OldFileCleaner() {
    }

    public static final class InstanceHolder {
        private static final OldFileCleaner INSTANCE = new OldFileCleaner((byte) 0);

        public static OldFileCleaner getInstance() {
            return INSTANCE;
        }
    }
}
