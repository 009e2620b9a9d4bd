/*
 * Turns a detected stall into a crash report, and keeps lastTraceTime so that repeat traces are
 * dropped. start creates an AnrCheckTask that calls report on a schedule; TraceFileObserver also
 * calls report after a file write. report gathers a main-thread stack, a reason and a filter
 * decision. For code 200 it reads a trace file through parseTrace, which scans it with
 * readMatching and readBlock. The chosen JSON is wrapped in a CrashReportBuilder, enriched by
 * PageCache and handed to ReportManager.
 */
package com.bytedance.vf.anr;

import protect.strings.codec.core.impl.Decoder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.shield.text.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.vf.core.AppState;
import com.bytedance.vf.core.CrashFilter;
import com.bytedance.vf.core.RuntimeState;
import com.bytedance.vf.device.CrashReportBuilder;
import com.bytedance.activitytrace.PageCache;
import com.bytedance.vf.report.ReportManager;
import com.bytedance.process.memory.JsonFileUtils;
import com.bytedance.process.memory.IoUtils;
import com.bytedance.process.memory.LogHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AnrReporter {
    /**
     * Passed to AnrHelper.getMainThreadStack on every report call, so a change takes effect at the
     * next report.
     */
    public static volatile boolean enabled = true;
    private AnrCheckTask checkTask;
    private TraceFileObserver observer;
    private volatile boolean started = false;
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Milliseconds of the last trace parseTrace accepted; 0 means none yet, which turns the
     * 20-second check off. The constructor seeds it from SharedPreferences.
     */
    private volatile long lastTraceTime;

    public AnrReporter(Context context) {
        // Anything but an Application instance, including null, throws.
        if (context == null || !(context instanceof Application)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 22));
        }
        this.context = context;
        this.prefs = PluginFileLocator.getSharedPreferences(context,
                Decoder.decode(new byte[]{}, 145),
                Context.MODE_PRIVATE);
        this.lastTraceTime = this.prefs.getLong(StringDecoder.decode(new byte[]{}, 206), 0);
    }

    public void start() {
        // Repeated calls return early once started is set, so a single caller creates one
        // AnrCheckTask.
        if (started) {
            return;
        }
        checkTask = new AnrCheckTask(this);
        started = true;
    }

    /**
     * Returns false when no reason is available, or when the filter is missing, rejects or throws.
     * Otherwise it returns true even if no JSON was built or submission failed, and that true
     * result is what latches AnrCheckTask.
     */
    public boolean report(int msgCode, String data, int sourceSep) {
        JSONObject msgObj = null;
        String reason;

        try {
            // A failure here is only logged; msgObj stays null and can still be replaced by the
            // parsed trace below.
            msgObj = AnrHelper.getMainThreadStack(enabled);
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
        }

        reason = AnrHelper.getAnrMessage(context, sourceSep);
        if (TextUtils.isEmpty(reason)) {
            return false;
        }

        try {
            CrashFilter filter = RuntimeState.getEventRegistry().getAppContext();
            if (filter == null) {
                return false;
            }
            boolean filtered = filter.shouldReport();
            if (!filtered) {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }

        // For code 200, data is a file path; a non-empty parsed trace takes precedence over the
        // main-thread stack.
        if (msgCode == 200) {
            JSONObject traceObj = parseTrace(data, android.os.Process.myPid(), context.getPackageName());
            if (traceObj != null && traceObj.length() > 0) {
                msgObj = traceObj;
            }
        }

        if (msgObj != null && msgObj.length() > 0) {
            try {
                msgObj.put(StringDecoder.decode(new byte[]{}, 57), android.os.Process.myPid());
                msgObj.put(StringDecoder.decode(new byte[]{}, 251), context.getPackageName());
                msgObj.put(Decoder.decode(new byte[]{}, 140), 0);

                final String stackMessage = msgObj.toString();
                // The stack JSON is stored as one string inside a fresh report, next to the reason
                // and three current-time values, each read separately.
                CrashReportBuilder eb = new CrashReportBuilder(new JSONObject());
                eb.put(Decoder.decode(new byte[]{}, 78), stackMessage);
                eb.put(StringDecoder.decode(new byte[]{}, 43), 1);
                eb.put(StringDecoder.decode(new byte[]{}, 15), System.currentTimeMillis());
                eb.put(StringDecoder.decode(new byte[]{}, 166), Decoder.decode(new byte[]{}, 29));
                eb.put(Decoder.decode(new byte[]{}, 109), System.currentTimeMillis());
                eb.put(StringDecoder.decode(new byte[]{}, 167), System.currentTimeMillis());
                eb.put(StringDecoder.decode(new byte[]{}, 94), reason);

                PageCache pageCache = PageCache.getInstance();
                // collect returns the builder to use, so its result replaces eb before
                // serialization.
                eb = pageCache.collect(AppState.ANR, eb);
                JsonFileUtils.writeCrashLog(context, AppState.ANR.value(), null);

                ReportManager.getInstance().report(eb.toJson());

                flushPending(reason);
            } catch (Throwable e) {
                LogHelper.logError(e);
            }
        }
        return true;
    }

    private static void flushPending(String reason) {
        for (Object reporter : RuntimeState.getEventRegistry().getReporter()) {
            AppState type = AppState.ANR;
        }
    }

    /**
     * Returns null for an empty or unreadable path, a trace from another pid or process, a repeat
     * within 20 seconds, no matching thread, or any parse error. Otherwise it returns JSON with
     * the timestamp, the thread's backtrace and a flag.
     */
    public JSONObject parseTrace(String filePath, int pid, String processName) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        final File file = new File(filePath);

        if (!file.exists() || !file.canRead()) {
            return null;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            final Pattern sPattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 82));
            final Pattern sPattern2 = Pattern.compile(Decoder.decode(new byte[]{}, 59));
            final Pattern sPattern3 = Pattern.compile(Decoder.decode(new byte[]{}, 249));
            final Pattern sPattern41 = Pattern.compile(Decoder.decode(new byte[]{}, 112));

            final SimpleDateFormat sdf = new SimpleDateFormat(Decoder.decode(new byte[]{}, 147),
                    Locale.US);

            // readMatching consumes lines, so each later search starts after the line found here.
            Object[] trace = readMatching(reader, sPattern);
            if (trace == null) {
                return null;
            }
            // Tokens are taken by fixed position; a line with too few tokens throws
            // ArrayIndexOutOfBoundsException, which the catch below turns into a null result.
            long pid2 = Long.parseLong(trace[1].toString().split(StringDecoder.decode(new byte[]{}, 191))[2]);
            // The date is rebuilt from tokens 4 and 5 joined by a decoded separator, then parsed
            // with sdf into epoch milliseconds.
            long timestamp = sdf.parse(trace[1].toString().split(StringDecoder.decode(new byte[]{}, 37))[4] + StringDecoder.decode(new byte[]{}, 66) + trace[1].toString().split(Decoder.decode(new byte[]{}, 47))[5]).getTime();
            Object[] procLine = readMatching(reader, sPattern3);
            if (procLine == null) {
                return null;
            }

            String proc = procLine[1].toString().split(StringDecoder.decode(new byte[]{}, 96))[2];

            if (pid2 != pid || !proc.equalsIgnoreCase(processName)) {
                return null;
            }

            // skip a trace that lies within 20 seconds of the last one handled
            if (lastTraceTime != 0 && Math.abs(lastTraceTime - timestamp) < 20 * 1000) {
                // Example: with a last time of 100000, a trace at 115000 returns here (gap 15000).
                // Traces at 125000 or 80000 pass on with gaps of 25000 and 20000.
                return null;
            }

            // The mark is set before any thread is found, so a trace with no matching thread still
            // suppresses the next 20 seconds.
            lastTraceTime = timestamp;
            if (prefs != null) {
                prefs.edit().putLong(StringDecoder.decode(new byte[]{}, 115), lastTraceTime).apply();
            }
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, 15), timestamp);

            Object[] line;
            boolean handled = false;
            // stop at the first line matching sPattern2; only sPattern41 lines are thread headers
            while ((line = readMatching(reader, sPattern2, sPattern41)) != null && line[0] == sPattern41) {
                String name = "";
                int tid = -1;

                // The header line is searched for a name and a tid; each keeps its default if its
                // pattern finds nothing.
                String contentPart = line[1].toString();
                final Pattern p25 = Pattern.compile(Decoder.decode(new byte[]{}, 72));
                Matcher matcher = p25.matcher(contentPart);
                if (matcher.find()) {
                    name = matcher.group();
                    // The match loses its first and last character, so a 6-character match leaves
                    // 4.
                    name = name.substring(1, name.length() - 1);
                }

                final Pattern p26 = Pattern.compile(StringDecoder.decode(new byte[]{}, 236));
                matcher = p26.matcher(contentPart);
                if (matcher.find()) {
                    String tidText = matcher.group();
                    // tid is the text after the first occurrence of a decoded separator; a
                    // non-numeric remainder throws NumberFormatException and ends the parse with
                    // null.
                    int index = tidText.indexOf(Decoder.decode(new byte[]{}, 111));
                    tid = Integer.parseInt(tidText.substring(index + 1));
                }

                // The block is read before the checks below so that, after continue, the next
                // header search starts past this thread's stack.
                String backtrace = readBlock(reader);

                // Only the first thread with a tid, a non-empty stack and a name equal to the
                // decoded target, ignoring case, is kept.
                if (tid == -1 || TextUtils.isEmpty(name) || TextUtils.isEmpty(backtrace) || !name.equalsIgnoreCase(Decoder.decode(new byte[]{}, 6))) {
                    continue;
                }

                data.put(StringDecoder.decode(new byte[]{}, 164), backtrace);

                handled = true;

                break;
            }

            if (!handled) {
                return null;
            }

            data.put(Decoder.decode(new byte[]{}, 81), 1);

            return data;
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        } finally {
            // Runs on every exit, including the early null returns after the reader opened.
            IoUtils.closeQuietly(reader);
        }
        return null;
    }

    /**
     * Returns {pattern, line} for the first line that fully matches any pattern. Patterns are
     * tried in argument order, so the earlier one wins on a line both match. End of input and any
     * read error both yield null.
     */
    private Object[] readMatching(BufferedReader reader, Pattern... ps) throws IOException {
        if (reader == null || ps == null || ps.length <= 0) {
            return null;
        }
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                for (Pattern p : ps) {
                    if (p.matcher(line).matches()) {
                        return new Object[]{p, line};
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Joins lines, each followed by a decoded separator, up to the first blank or whitespace-only
     * line or the end of input. The blank line is consumed, and a blank first line gives an empty
     * string.
     */
    private String readBlock(BufferedReader reader) throws IOException {
        if (reader == null) {
            return null;
        }
        String line;
        final StringBuilder builder = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            if (line.trim().length() <= 0) break;

            builder.append(line);
            builder.append(StringDecoder.decode(new byte[]{}, 197));
        }
        return builder.toString();
    }
}
