package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Tencent Mars xlog's Xlog (its native appender does not load on this host): appends plain
 * text lines to a file "<nameprefix>_<yyyyMMdd>.xlog" in the log folder that appenderOpen names.
 * Only the members the app calls.
 */
public class Xlog {
    public static final int LEVEL_ALL = 0;
    public static final int AppednerModeAsync = 0;
    public static final int ZLIB_MODE = 0;

    private static final String[] LEVELS = {"V", "D", "I", "W", "E", "F"};
    private File file;
    private long maxAliveSeconds;

    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    public void setMaxAliveTime(long instance, long seconds) {
        maxAliveSeconds = seconds;
    }

    void open(String logdir, String nameprefix) {
        File dir = new File(logdir);
        dir.mkdirs();
        File[] old = dir.listFiles();
        long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000L;
        if (old != null && maxAliveSeconds > 0) {
            for (File f : old) if (f.lastModified() < oldest) f.delete();
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        file = new File(dir, nameprefix + "_" + day + ".xlog");
    }

    synchronized void write(int level, String tag, String msg) {
        if (file == null) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter w = new FileWriter(file, true)) {
            w.write("[" + LEVELS[Math.max(0, Math.min(level, 5))] + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException ignored) {
        }
    }

    void close() {
        file = null;
    }
}
