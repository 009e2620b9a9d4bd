/*
 * Runs an external command with a line count and a level name and gathers its output lines. Two
 * reader threads drain standard output and standard error into one CopyOnWriteArrayList, which
 * tolerates their concurrent adds. A third thread destroys the process after 3000 ms, so a hung
 * command cannot hold the caller for long. The list is returned after the wait with whatever has
 * been collected by then.
 */
package com.bytedance.looper.monitor;

import android.os.Build;

import com.bytedance.process.memory.IoUtils;
import com.bytedance.sdk.component.pool.fallback.m;
import com.bytedance.sdk.component.utils.n;
import com.obfuscation.strings.codec.StringCodec;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LogcatReader {
    public static List<String> readLogcat(int count, int levelIndex) {
        CopyOnWriteArrayList<String> lines = new CopyOnWriteArrayList<>();
        String[] command = {StringCodec.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 69), String.valueOf(count), getLevelName(levelIndex)};
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            // Both streams are drained so the child cannot stall on a full pipe buffer.
            new StreamReaderThread(process.getInputStream(), lines).start();
            new StreamReaderThread(process.getErrorStream(), lines).start();
            new ProcessKiller(process, 3000L).start();
            // waitFor with a timeout exists only from API 26. Older devices wait without a bound
            // and rely on ProcessKiller to end the process.
            if (Build.VERSION.SDK_INT >= 26) {
                process.waitFor(3000L, TimeUnit.MILLISECONDS);
            } else {
                process.waitFor();
            }
        } catch (Throwable th) {
            n.vf(th);
        } finally {
            // Calling destroy in finally ends the child even when exec succeeded but the wait
            // threw.
            if (process != null) {
                process.destroy();
            }
        }
        return lines;
    }

    private static String getLevelName(int i) {
        String[] levels = {};
        if (i >= 0 && i < 6) {
            return levels[i];
        }
        // Indexes outside 0 to 5 fall back to a fixed level string.
        return StringCodec.decode(new byte[]{}, 187);
    }

    public static class ProcessKiller extends m {
        private Process process;
        private long timeoutMillis;

        public ProcessKiller(Process process, long timeoutMillis) {
            super(StringCodec.decode(new byte[]{}, 145));
            this.process = process;
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public void run() {
            try {
                // An interrupt only shortens the sleep; the process is still destroyed afterwards.
                Thread.sleep(this.timeoutMillis);
            } catch (InterruptedException e) {
                n.vf(e);
            }
            Process process = this.process;
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static class StreamReaderThread extends m {
        private InputStream input;
        private List<String> lines;

        public StreamReaderThread(InputStream inputStream, List<String> list) {
            super(StringDecoder.decode(new byte[]{}, 105));
            this.input = inputStream;
            this.lines = list;
        }

        @Override
        public void run() {
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            // stop collecting once 32 KB of output has been read
            int remaining = 32768;
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines with this prefix are skipped without using any of the byte budget.
                    if (!line.startsWith(StringDecoder.decode(new byte[]{}, 61))) {
                        remaining -= line.getBytes(StringDecoder.decode(new byte[]{}, 111)).length;
                        // Example: with 1000-byte lines, 32 are kept with 768 bytes left, and the
                        // 33rd drives remaining to -232, ending the loop without adding that line.
                        if (remaining >= 0) {
                            lines.add(line);
                            continue;
                        }
                        break;
                    }
                }
            } catch (IOException e) {
                // a broken stream just ends the reading
            } finally {
                IoUtils.closeQuietly(reader);
            }
        }
    }
}
