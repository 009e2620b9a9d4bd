/*
 * Stack trace helpers for crash data. stackTraceToString uses the standard printStackTrace unless
 * a StackOverflowError is in the cause chain. In that case printThrowable and printNested write a
 * bounded form: each throwable is capped near 256 frames, and frames shared with the enclosing
 * trace are collapsed. An identity set stops cyclic cause or suppressed links. collectThreadStacks
 * snapshots every live thread into a JSONObject holding the thread count and an array of name/id
 * and frame strings. It drops reserved or excluded thread names and threads with empty stacks. All
 * capped output goes through LinePrinter, whose lock is the underlying PrintWriter.
 */
package com.bytedance.process.memory;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.text.decode.runtime.StringDecoder;

import ad.text.codec.bytes.cipher.Decoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 堆栈工具类
 */
public final class StackTraces {

    /**
     * Checks at most 22 throwables (i from 0 to 21) before giving up, so the walk ends even if a
     * cause chain loops back on itself.
     */
    private static boolean isStackOverflow(Throwable th) {
        int i = 0;
        while (th != null) {
            if (th instanceof StackOverflowError) {
                return true;
            }
            if (i > 20) {
                return false;
            }
            th = th.getCause();
            i++;
        }
        return false;
    }

    /*判断是否为需要忽略的线程名前缀*/
    private static boolean isIgnoredThread(String threadName) {
        // An exact match against the reserved keys is tried first, then a prefix match against
        // each key. A null or empty name can only match through the exact lookup.
        Set<String> list = ReservedKeys.getKeys();
        boolean result = list.contains(threadName);
        if (!result) {
            for (String key : list) {
                //只要前缀匹配即满足条件
                if (!TextUtils.isEmpty(threadName) && threadName.startsWith(key)) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Joins every frame using only the separators that appendElement writes; an empty array gives
     * "".
     */
    public static String formatStackTrace(final StackTraceElement[] stackTrace) {
        StringBuilder sbElement = new StringBuilder();
        for (final StackTraceElement element : stackTrace) {
            appendElement(element, sbElement);
        }
        return sbElement.toString();
    }

    /**
     * Walks the cause chain with the same 22-throwable bound as isStackOverflow. It also returns
     * false if an overridden getCause throws.
     */
    public static boolean isOutOfMemory(Throwable th) {
        if (th == null) {
            return false;
        }
        int i = 0;
        while (th != null) {
            if (th instanceof OutOfMemoryError) {
                return true;
            } else if (i > 20) {
                return false;
            } else {
                i++;
                try {
                    th = th.getCause();
                } catch (Throwable unused) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Writes the class name through TextHelper, then the method, file name and line number, with
     * decoded separators between them. It returns the same builder so calls can chain. A null file
     * name is appended as "null".
     */
    public static StringBuilder appendElement(
            final StackTraceElement element,
            final StringBuilder to
    ) {
        TextHelper.appendBytesString(new byte[]{},
                111,
                to,
                element.getClassName());
        to.append(StringDecoder.decode(new byte[]{}, 160))
                .append(element.getMethodName())
                .append(StringDecoder.decode(new byte[]{}, 243))
                .append(element.getFileName())
                .append(StringDecoder.decode(new byte[]{}, 102))
                .append(element.getLineNumber())
                .append(StringDecoder.decode(new byte[]{}, 92));
        return to;
    }

    /**
     * Any Exception while printing returns "" instead of partial text. The writer is closed in
     * finally either way.
     */
    @NonNull
    public static String stackTraceToString(@NonNull Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            // The capped printer keeps the very deep traces of a stack overflow bounded; other
            // throwables use the platform's full printout.
            if (isStackOverflow(th)) {
                printThrowable(th, printWriter);
            } else {
                th.printStackTrace(printWriter);
            }
            String trace = stringWriter.toString();
            return trace;
        } catch (Exception e) {
            return "";
        } finally {
            printWriter.close();
        }
    }

    /**
     * Returns null when the snapshot map is null or when anything throws, including JSON errors,
     * so callers must handle a missing result.
     */
    @Nullable
    public static JSONObject collectThreadStacks(String exclude) {
        try {
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            JSONObject crashHeader = new JSONObject();
            if (allStackTraces == null) {
                return null;
            }
            byte[] bs = new byte[]{100, 66, 120, 115, 66, 71, 48, 51, 101, 114, 68, 56, 47, 74,
                    70, 114, 84, 72, 78, 47, 110, 65, 61, 61, 10};
            // The stored count is the size of the full snapshot, including threads that are
            // filtered out below.
            crashHeader.put(Decoder.decode(bs,
                    96), allStackTraces.size());
            JSONArray threads = new JSONArray();
            for (Map.Entry<Thread, StackTraceElement[]> item : allStackTraces.entrySet()) {
                JSONObject thread = new JSONObject();
                Thread currentThread = item.getKey();
                String threadName = currentThread.getName();
                boolean ignore = isIgnoredThread(threadName);
                //过滤需要忽略的线程
                if (ignore) {
                    continue;
                }
                //过滤指定名称的线程
                if (exclude != null && (exclude.equals(threadName) ||
                        threadName.startsWith(exclude) ||
                        threadName.endsWith(exclude))
                ) {
                    // Reached when exclude equals the name, or is its prefix or suffix; for
                    // example "main" drops "main", "main-io" and "io-main".
                    continue;
                }
                // The thread's name and id are joined with decoded separators into one string
                // value.
                thread.put(StringDecoder.decode(new byte[]{}, 234),
                        currentThread.getName() + Decoder.decode(new byte[]{},
                                124) + currentThread.getId() + StringDecoder.decode(new byte[]{}, 233));
                StackTraceElement[] elements = item.getValue();
                // Stays false when the stack array is null, so such a thread is kept without a
                // stack entry. Only an empty array leads to the thread being skipped.
                boolean isSizeZero = false;
                if (elements != null) {
                    JSONArray stacks = new JSONArray();
                    for (StackTraceElement element : elements) {
                        stacks.put(element.getClassName() + StringDecoder.decode(new byte[]{}, 243) +
                                element.getMethodName() + Decoder.decode(new byte[]{},
                                155) + element.getLineNumber() + Decoder.decode(new byte[]{}, 7));
                    }
                    thread.put(StringDecoder.decode(new byte[]{},
                            75), stacks);
                    isSizeZero = stacks.length() <= 0;
                }
                //跳过堆栈为空的线程
                if (!isSizeZero) {
                    threads.put(thread);
                }
            }
            // The filtered thread array is stored under its own decoded key next to the total
            // count.
            crashHeader.put(Decoder.decode(new byte[]{},
                    130), threads);
            return crashHeader;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Writes the throwable, then frames until len passes 256. For example, 1000 frames print 257
     * lines and then one line reporting 743 remaining. After that come suppressed throwables, each
     * with two decoded caption and prefix strings, and then the cause. All of it is written while
     * holding the writer's lock.
     */
    private static void printThrowable(Throwable th, PrintWriter printWriter) {
        if (th != null && printWriter != null) {
            LinePrinter printer = new LinePrinter(printWriter);
            // Identity comparison keeps distinct but equal throwables apart. Seeding the set with
            // the root makes a cause that points back to it print the repeat marker instead of
            // recursing.
            Set<Throwable> processed = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
            processed.add(th);
            synchronized (printer.getLock()) {
                printer.writeLine(th);
                StackTraceElement[] elements = th.getStackTrace();
                int len = 0;
                for (StackTraceElement stackTraceElement : elements) {
                    if (len > 256) {
                        printer.writeLine(new StringBuilder(Decoder.decode(new byte[]{},
                                153)).append(elements.length - len).append(StringDecoder.decode(new byte[]{}, 51)).toString());
                        break;
                    }
                    printer.writeLine(new StringBuilder(StringDecoder.decode(new byte[]{},
                            198)).append(stackTraceElement).toString());
                    len++;
                }
                for (Throwable sup : th.getSuppressed()) {
                    printNested(sup, printer, elements, StringDecoder.decode(new byte[]{},
                            23), Decoder.decode(new byte[]{},
                            161), processed);
                }
                Throwable cause = th.getCause();
                if (cause != null) {
                    printNested(cause, printer, elements, StringDecoder.decode(new byte[]{},
                            1), "", processed);
                }
            }
        }
    }

    /**
     * A throwable seen before prints one marker line and returns. Otherwise frames are compared
     * from the end of both traces, capped at 256 each, and only the differing head is printed. For
     * example, 10 child frames against 8 parent frames with 5 shared at the tail end with i=4:
     * frames 0 to 4 are printed, then a line reporting 5 collapsed frames.
     */
    private static void printNested(Throwable th, LinePrinter linePrinter, StackTraceElement[] elementsParent, String caption, String prefix, Set<Throwable> set) {
        if (set.contains(th)) {
            linePrinter.writeLine(new StringBuilder(StringDecoder.decode(new byte[]{},
                    253)).append(th).append(StringDecoder.decode(new byte[]{}, 242)).toString());
            return;
        }
        set.add(th);
        StackTraceElement[] elements = th.getStackTrace();
        int len = elements.length;
        int parentLen = elementsParent.length;
        if (len > 256) {
            len = 256;
        }
        if (parentLen > 256) {
            parentLen = 256;
        }
        int i = len - 1;
        int j = parentLen - 1;
        //跳过与外层堆栈相同的尾部帧
        while (i >= 0 && j >= 0 && elements[i].equals(elementsParent[j])) {
            i--;
            j--;
        }
        int k = i;
        // From here on, i holds the number of shared tail frames rather than an index.
        i = (len - 1) - i;
        linePrinter.writeLine(prefix + caption + th);
        for (int v = 0; v <= k; v++) {
            linePrinter.writeLine(TextHelper.newBuilderFrom(prefix)
                    .append(Decoder.decode(new byte[]{},
                            158)).append(elements[v]).toString());
        }
        // Only true when the child had more than 256 frames; the line reports how many were cut by
        // the cap.
        if (len < elements.length) {
            linePrinter.writeLine(new StringBuilder(Decoder.decode(new byte[]{},
                    156)).append(elements.length - len).append(Decoder.decode(new byte[]{},
                    135)).toString());
        }
        if (i != 0) {
            StringBuilder builder = TextHelper.newBuilderFrom(prefix);
            TextHelper.appendBytesIntValue(new byte[]{},
                    191,
                    builder, i);
            linePrinter.writeLine(builder.append(StringDecoder.decode(new byte[]{}, 180)).toString());
        }
        Throwable[] sups = th.getSuppressed();
        // Nested suppressed throwables get the prefix extended through TextHelper and compare
        // against this throwable's frames as their parent.
        for (Throwable t : sups) {
            printNested(t, linePrinter, elements, Decoder.decode(new byte[]{},
                    13), TextHelper.appendBytesToString(new byte[]{-13},
                    5,
                    TextHelper.newBuilderFrom(prefix)), set);
        }
        Throwable cause = th.getCause();
        // The cause keeps the current prefix, so a cause chain stays at the same indentation.
        if (cause != null) {
            printNested(cause, linePrinter, elements, StringDecoder.decode(new byte[]{},
                    86), prefix, set);
        }
    }

    /**
     * Prints one object per line. getLock hands out the writer itself, so printThrowable locks the
     * same object any other user of that writer would lock.
     */
    public static class LinePrinter {
        private final PrintWriter writer;

        public LinePrinter(PrintWriter printWriter) {
            this.writer = printWriter;
        }

        public Object getLock() {
            return this.writer;
        }

        public void writeLine(Object message) {
            this.writer.println(message);
        }
    }
}
