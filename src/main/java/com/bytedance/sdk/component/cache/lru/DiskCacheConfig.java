/*
 * Holds size limits, enable flags and a directory for a cache, plus a process-wide default
 * configuration. setDefault stores the given config or builds one through create under a
 * subdirectory of the plugin root. create derives memory and disk sizes from the current default,
 * or from heap and free storage when there is none, then clamps them. The getters return the
 * stored fields, except isEnabled, which always returns true.
 */
package com.bytedance.sdk.component.cache.lru;

import protect.strings.cipher.codec.runtime.Decoder;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.component.cache.CacheConfig;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.io.File;

public class DiskCacheConfig implements CacheConfig, Cloneable {
    /**
     * Volatile so a default set on one thread is seen by others; it stays null until setDefault
     * runs.
     */
    private static volatile CacheConfig defaultConfig;
    private File directory;
    private boolean diskEnabled;
    private long maxDiskBytes;
    private int maxEntries;
    private int maxMemoryBytes;
    private boolean memoryEnabled;

    /**
     * Memory and disk are each enabled only when their byte limit is nonzero; the entry limit is
     * 0, so hasEntryLimit returns false.
     */
    public DiskCacheConfig(int i, long j, File file) {
        this(i, 0, j, i != 0, j != 0, file);
    }

    private static long availableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // The block size is held as a long, so the multiplication below is done in long
        // arithmetic.
        long blockSize = statFs.getBlockSize();
        return statFs.getAvailableBlocks() * blockSize;
    }

    public static CacheConfig getDefault() {
        return defaultConfig;
    }

    @Override
    @ATSMethod(5)
    public File getDirectory() {
        return this.directory;
    }

    @Override
    @ATSMethod(7)
    public int getMaxEntries() {
        return this.maxEntries;
    }

    @Override
    @ATSMethod(3)
    public boolean isMemoryEnabled() {
        return this.memoryEnabled;
    }

    @Override
    @ATSMethod(4)
    public boolean isDiskEnabled() {
        return this.diskEnabled;
    }

    @Override
    @ATSMethod(2)
    public int getMaxMemoryBytes() {
        return this.maxMemoryBytes;
    }

    @Override
    @ATSMethod(8)
    public boolean hasEntryLimit() {
        return this.maxEntries > 0;
    }

    @Override
    @ATSMethod(1)
    public long getMaxDiskBytes() {
        return this.maxDiskBytes;
    }

    @Override
    @ATSMethod(6)
    public boolean isEnabled() {
        return true;
    }

    public DiskCacheConfig(int i, int i2, long j, boolean z, boolean z2, File file) {
        this.maxDiskBytes = j;
        this.maxMemoryBytes = i;
        this.maxEntries = i2;
        this.memoryEnabled = z;
        this.diskEnabled = z2;
        this.directory = file;
    }

    public static void setDefault(Context context, CacheConfig config) {
        if (config != null) {
            defaultConfig = config;
        } else {
            defaultConfig = create(new File(PluginFileLocator.getRootDir(context), Decoder.decode(new byte[]{}, 14)));
        }
    }

    public static CacheConfig create(File file) {
        int i;
        long j;
        // Creates the directory and any parents before the config is built.
        file.mkdirs();
        // without a default, sizes derive from heap and free storage; otherwise halve the default's sizes
        if (defaultConfig == null) {
            // Memory gets a sixteenth of the maximum heap capped at 10 MiB; disk gets a sixteenth
            // of free data storage capped at 30 MiB.
            i = Math.min(Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16, 10485760);
            j = Math.min(availableStorage() / 16L, 31457280L);
        } else {
            i = Math.min(defaultConfig.getMaxMemoryBytes() / 2, 10485760);
            j = Math.min(defaultConfig.getMaxDiskBytes() / 2, 31457280L);
        }
        // Floors of 5 MiB for memory and 10 MiB for disk apply, so a 64 MiB heap gives 4 MiB,
        // which is raised to 5 MiB.
        return new DiskCacheConfig(Math.max(i, 5242880), Math.max(j, 10485760L), file);
    }
}
