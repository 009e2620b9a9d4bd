/*
 * Holds logging defaults: a file name and a tag from StringCodec, a buffer size of 512, level 1,
 * enabled on, and recording and debug off. No member here changes them, so every instance reports
 * these values.
 */
package com.bytedance.looper.monitor;

import com.bytedance.monitor.config.remote.model.RemoteConfig;
import com.obfuscation.strings.codec.StringCodec;

public class MonitorConfig {
    private static RemoteConfig sharedConfig;
    private String fileName = StringCodec.decode(new byte[]{}, 34);
    private String tag = StringCodec.decode(new byte[]{}, 182);
    private int bufferSize = 512;
    private int level = 1;
    private boolean enabled = true;
    private boolean recordEnabled = false;
    private boolean debugEnabled = false;

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public int getLevel() {
        return this.level;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getTag() {
        return this.tag;
    }
}
