/*
 * Holds one set of settings values with their defaults. The parser in SettingsLoader starts from a
 * fresh instance and overwrites only the fields whose keys it finds, and readers use the public
 * fields directly. toString builds a one-line summary for logging.
 */
package com.bytedance.sdk.component.cache;

import protect.strings.runtime.codec.impl.OpenOptions;

import com.guard.text.decoder.StringDecoder;

import java.util.Map;

public class SettingsConfig {
    
    public boolean reportEnabled = false;
    public boolean preloadEnabled = true;
    
    /**
     * Null means the key was absent from the parsed JSON, while an empty map means it was present
     * but gave no usable entries; parseConfig stores every value as 0.
     */
    public Map<String, Integer> priorityMap = null;
    public Map<String, String> labelMap = null;
    public int maxRetry = 10;
    public int retryInterval = 1;
    public int threadCount = 1;
    public int queueSize = 10;
    public int sampleRate = 1;
    public int batchSize = 1;
    /**
     * 15 * 60 = 900, kept as the default whenever the parsed JSON lacks this key or its value
     * cannot be read as an int.
     */
    public int timeoutSeconds = 15 * 60;
    /**
     * 2 * 60 = 120, the default when the key is missing.
     */
    public int cacheDuration = 2 * 60;
    public String endpoint = null;
    
    /**
     * parseConfig never sets these two, and toString leaves them out, so they keep whatever value
     * callers assign.
     */
    public int status = 0;
    public long lastUpdateTime = 0L;

    @Override
    public String toString() {
        // Maps are summarised by size, giving 0 when null, so their contents never reach the log;
        // endpoint is appended as is, which prints "null" when unset.
        return StringDecoder.decode(new byte[]{}, 166) + reportEnabled + StringDecoder.decode(new byte[]{}, 140) + preloadEnabled +
                StringDecoder.decode(new byte[]{}, 44) + (priorityMap != null ? priorityMap.size() : 0) +
                OpenOptions.decode(new byte[]{}, 82) + (labelMap != null ? labelMap.size() : 0) + StringDecoder.decode(new byte[]{}, 109) + maxRetry +
                StringDecoder.decode(new byte[]{}, 23) + retryInterval + StringDecoder.decode(new byte[]{}, 234) + threadCount + OpenOptions.decode(new byte[]{}, 21) + queueSize + OpenOptions.decode(new byte[]{}, 69) + sampleRate +
                OpenOptions.decode(new byte[]{}, 163) + batchSize + OpenOptions.decode(new byte[]{}, 7) + timeoutSeconds + StringDecoder.decode(new byte[]{}, 201) +
                cacheDuration + OpenOptions.decode(new byte[]{}, 5) + endpoint;
    }
}
