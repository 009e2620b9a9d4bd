/*
 * Keeps per-rule trigger statistics in shared preferences and reports them through the commercial
 * reporter. The rule list is installed by setRules. start() then records the process start time,
 * marks each rule whose class checks pass, and stores any value resolved for the rule's reflect
 * parameter. onKeywordHit and onStackTrace match incoming text or stack frames against each rule
 * on a pool thread and bump that rule's hit or trigger counter. reportTriggered later reads the
 * stored values back into one AdStatInfo per rule, and clearAll resets them.
 */
package com.kwad.sdk.report2;

import runtime.text.codec.strings.decoder.TextDecoder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.strings.core.decoder.StringDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.m.param.AdMatrixDetailInfo;
import com.kwad.sdk.m.report.event.AdStatInfo;
import com.kwad.sdk.utils.SharedPrefsUtils;
import com.kwad.sdk.utils.SystemUtils;

import java.util.List;

import runtime.support.diagnostics.trace.format.exceptions.ExceptionFormatter;

public class TriggerManager {
    /**
     * The log tag is a decoded prefix followed by the class's simple name.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, 248) + TriggerManager.class.getSimpleName();

    /**
     * Rule list shared by start, reportTriggered, clearAll and the pool-thread tasks; it stays
     * null until setRules gets a non-empty list.
     */
    private List<AdMatrixDetailInfo> rules;

    /**
     * Reads the process start time and skips saving when it is zero or negative, so
     * buildReportItem keeps its -1 default for the start time.
     */
    private void reportStartTime() {
        long processCreateTime = SystemUtils.getProcessStartTime();
        if (processCreateTime <= 0) return;
        saveTimestamp(processCreateTime);
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on
     * the first getInstance call.
     */
    public static final class SingletonHolder {
        private static final TriggerManager INSTANCE = new TriggerManager();

        public static TriggerManager getInstance() {
            return INSTANCE;
        }
    }

    public static TriggerManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Writes 0 to one fixed key that does not depend on any rule id.
     */
    private static void clearCounter() {
        SharedPrefsUtils.putLong(StringDecoder.decode(new byte[]{}, 105),
                TextDecoder.decode(new byte[]{}, 122),
                0L);
    }

    /**
     * Static accessor that the anonymous Runnables use to read the rules field of their enclosing
     * instance.
     */
    public static List getRules(TriggerManager manager) {
        return manager.rules;
    }

    /**
     * Each entry names one or more alternative classes. An entry passes if any of its alternatives
     * loads, and the list passes only if every entry passes. For two entries where the first
     * splits into X and Y and the second is Z, the result is (X or Y) and Z. A null or empty list
     * returns false.
     */
    private boolean areClassesPresent(List<String> list) {
        if (list == null || list.isEmpty()) return false;

        boolean allFound = true;

        for (String entry : list) {
            String[] classNames = splitClassNames(entry);

            boolean classFound = false;
            for (String className : classNames) {
                if (classExists(className)) {
                    classFound = true;
                    break;
                }
            }
            // No early exit: every entry is still checked, and its classes loaded, after one has
            // failed.
            allFound = allFound && classFound;
        }
        return allFound;
    }

    /**
     * Saves the timestamp under the fixed key that buildReportItem reads back as the start time.
     */
    private static void saveTimestamp(long timestamp) {
        SharedPrefsUtils.putLong(StringDecoder.decode(new byte[]{}, 184),
                StringDecoder.decode(new byte[]{}, 102),
                timestamp);
    }

    public static boolean matchesStackTrace(StackTraceElement[] frames, List conditions) {
        return anyStackContains(frames, conditions);
    }

    public static boolean matchesText(String input, List terms) {
        return containsAnyKeyword(input, terms);
    }

    /**
     * Stores the value 1 as a per-rule flag, which isRecorded later compares against.
     */
    private static void recordShown(int ruleId) {
        String key = TextDecoder.decode(new byte[]{}, 246) + ruleId;
        SharedPrefsUtils.putInt(TextDecoder.decode(new byte[]{}, 184),
                TextDecoder.decode(new byte[]{}, 33) + key,
                1);
    }

    /**
     * Sends one report for each rule whose flag was set by start. If no rule is flagged, a single
     * report with id -1 is sent, so a report always goes out. Throws if rules is still null.
     */
    public final void reportTriggered() {
        boolean reported = false;
        for (int i = 0; i < rules.size(); i++) {
            AdMatrixDetailInfo rule = rules.get(i);
            if (isRecorded(rule.id)) {
                CommercialReporter.report(buildReportItem(rule.id));
                reported = true;
            }
        }
        if (!reported) {
            CommercialReporter.report(buildReportItem(-1));
        }
    }

    /**
     * An unset flag reads -1, so only an explicit 1 counts as recorded.
     */
    private static boolean isRecorded(int targetId) {
        String storageKey = StringDecoder.decode(new byte[]{}, 180) + targetId;
        return SharedPrefsUtils.getInt(StringDecoder.decode(new byte[]{}, 18),
                TextDecoder.decode(new byte[]{}, 241) + storageKey,
                -1) == 1;
    }

    /**
     * Builds one report from per-rule keys suffixed with configId, plus the shared start time.
     * Missing values fall back to an empty string, 0 or -1, so an id with nothing stored, such as
     * -1, still yields a complete item.
     */
    private static AdStatInfo buildReportItem(int configId) {
        AdStatInfo info = new AdStatInfo();
        String baseKey = StringDecoder.decode(new byte[]{}, 184) + configId;
        info.setId(configId);
        info.setResult(SharedPrefsUtils.getString(StringDecoder.decode(new byte[]{}, 63),
                StringDecoder.decode(new byte[]{}, 90) + baseKey,
                ""));
        info.setHitCount(SharedPrefsUtils.getInt(StringDecoder.decode(new byte[]{}, 108),
                TextDecoder.decode(new byte[]{}, 12) + baseKey,
                0));
        info.setTriggerCount(SharedPrefsUtils.getInt(StringDecoder.decode(new byte[]{}, 109),
                StringDecoder.decode(new byte[]{}, 76) + baseKey,
                0));
        info.setStartTime(SharedPrefsUtils.getLong(TextDecoder.decode(new byte[]{}, 217),
                StringDecoder.decode(new byte[]{}, 254),
                -1L));
        info.setTimestamp(SharedPrefsUtils.getLong(StringDecoder.decode(new byte[]{}, 107),
                TextDecoder.decode(new byte[]{}, 221) + baseKey,
                -1L));
        return info;
    }

    private static void clearStoredValue(int targetId) {
        String key = TextDecoder.decode(new byte[]{}, 131) + targetId;
        SharedPrefsUtils.putString(TextDecoder.decode(new byte[]{}, 133),
                StringDecoder.decode(new byte[]{}, 57) + key,
                "");
    }

    /**
     * Resets the stored result, both counters and the timestamp for each index from 0 to size-1,
     * and resets the shared counter once per iteration.
     */
    public final void clearAll() {
        for (int i = 0; i < rules.size(); i++) {
            clearStoredValue(i);
            resetHitCount(i);
            resetTriggerCount(i);
            clearCounter();
            resetTimestamp(i);
        }
    }

    /**
     * Read-modify-write with no locking, so two pool tasks updating the same rule at the same time
     * can both read the same count.
     */
    public static void incrementHitCount(int targetId) {
        String key = StringDecoder.decode(new byte[]{}, 174) + targetId;
        int count = SharedPrefsUtils.getInt(TextDecoder.decode(new byte[]{}, 235),
                TextDecoder.decode(new byte[]{}, 123) + key,
                -1);
        SharedPrefsUtils.putInt(StringDecoder.decode(new byte[]{}, 239),
                StringDecoder.decode(new byte[]{}, 138) + key,
                count + 1);
    }

    /**
     * Sets the rule's hit counter back to 0.
     */
    private static void resetHitCount(int targetId) {
        String key = TextDecoder.decode(new byte[]{}, 79) + targetId;
        SharedPrefsUtils.putInt(TextDecoder.decode(new byte[]{}, 9),
                TextDecoder.decode(new byte[]{}, 145) + key,
                0);
    }

    /**
     * Same read-then-write pattern as incrementHitCount, applied to the trigger counter.
     */
    public static void incrementTriggerCount(int targetId) {
        String key = TextDecoder.decode(new byte[]{}, 9) + targetId;
        int count = SharedPrefsUtils.getInt(TextDecoder.decode(new byte[]{}, 65),
                StringDecoder.decode(new byte[]{}, 42) + key,
                -1);
        SharedPrefsUtils.putInt(StringDecoder.decode(new byte[]{}, 48),
                TextDecoder.decode(new byte[]{}, 52) + key,
                count + 1);
    }

    /**
     * Sets the rule's trigger counter back to 0.
     */
    private static void resetTriggerCount(int targetId) {
        String key = TextDecoder.decode(new byte[]{}, 56) + targetId;
        SharedPrefsUtils.putInt(TextDecoder.decode(new byte[]{}, 69),
                TextDecoder.decode(new byte[]{}, 49) + key,
                0);
    }

    /**
     * Sets the rule's timestamp back to 0.
     */
    private static void resetTimestamp(int targetId) {
        String key = TextDecoder.decode(new byte[]{}, 149) + targetId;
        SharedPrefsUtils.putLong(TextDecoder.decode(new byte[]{}, 28),
                StringDecoder.decode(new byte[]{}, 187) + key,
                0L);
    }

    /**
     * Empty or null keywords are ignored before any task is queued. Otherwise matching runs on the
     * global executor, so the caller returns at once and counts update later.
     */
    public final void onKeywordHit(final String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The rule list is read on the pool thread, so a task queued before setRules
                    // sees whatever list is current when it runs.
                    if (getRules(TriggerManager.this) == null || getRules(TriggerManager.this).isEmpty())
                        return;

                    for (AdMatrixDetailInfo rule : (List<AdMatrixDetailInfo>) getRules(TriggerManager.this)) {
                        List<String> patterns = rule.keywords;
                        if (matchesText(keyword, patterns)) {
                            incrementHitCount(rule.id);
                        }
                    }
                } catch (Exception exception) {
                    Logger2.w(TAG, ExceptionFormatter.getStackTraceString(exception));
                }
            }
        });
    }

    /**
     * Must run after setRules. If no rules are set, it logs and returns once the start time is
     * saved.
     */
    public final void start() {
        reportStartTime();
        if (rules == null) {
            Logger2.w(TAG, TextDecoder.decode(new byte[]{}, 1));
            return;
        }
        for (AdMatrixDetailInfo item : rules) {
            // The class check and the reflect lookup have separate try blocks, so a failure in one
            // is logged without skipping the other or the remaining rules.
            try {
                if (areClassesPresent(item.classNames)) recordShown(item.id);
            } catch (Exception e) {
                Logger2.w(TAG, ExceptionFormatter.getStackTraceString(e));
            }
            try {
                if (item.reflectParam != null) {
                    fetchAndSave(item);
                }
            } catch (Exception e) {
                Logger2.w(TAG, ExceptionFormatter.getStackTraceString(e));
            }
        }
    }

    /**
     * Only a non-empty resolved value is stored; null or empty leaves any earlier stored value in
     * place.
     */
    private void fetchAndSave(AdMatrixDetailInfo rule) {
        String result = ReflectReporter.getInstance().resolveValue(rule.reflectParam);
        if (!TextUtils.isEmpty(result)) {
            saveResult(rule.id, result);
        }
    }

    /**
     * Class.forName also initializes the class when it is found; any Exception counts as absent.
     */
    private static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Splits only when the separator is present; otherwise the whole entry is one class name.
     */
    private static String[] splitClassNames(String entry) {
        if (entry.contains(StringDecoder.decode(new byte[]{}, 197))) {
            return entry.split(TextDecoder.decode(new byte[]{}, 144));
        }
        return new String[]{entry};
    }

    /**
     * Stores the resolved value under the rule's key, which buildReportItem reads back as the
     * result.
     */
    private static void saveResult(int targetId, String value) {
        String key = StringDecoder.decode(new byte[]{}, 136) + targetId;
        SharedPrefsUtils.putString(StringDecoder.decode(new byte[]{}, 98),
                TextDecoder.decode(new byte[]{}, 210) + key,
                value);
    }

    /**
     * A null or empty list leaves the current rules unchanged, so rules can be replaced but never
     * cleared here.
     */
    public final void setRules(FuncConfig config) {
        List<AdMatrixDetailInfo> newRules = config.rules;
        if (newRules != null && !newRules.isEmpty()) {
            rules = newRules;
        }
    }

    /**
     * Null or empty frame arrays are ignored. Matching uses each rule's stack keywords and bumps
     * the trigger counter rather than the hit counter.
     */
    public final void onStackTrace(final StackTraceElement[] frames) {
        if (frames == null || frames.length == 0) return;

        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (getRules(TriggerManager.this) == null || getRules(TriggerManager.this).isEmpty())
                        return;

                    for (AdMatrixDetailInfo rule : (List<AdMatrixDetailInfo>) getRules(TriggerManager.this)) {
                        List<String> patterns = rule.stackKeywords;
                        if (matchesStackTrace(frames, patterns)) {
                            incrementTriggerCount(rule.id);
                        }
                    }
                } catch (Exception exception) {
                    Logger2.w(TAG, ExceptionFormatter.getStackTraceString(exception));
                }
            }
        });
    }

    // True only if every keyword occurs in at least one frame.
    @Nullable
    private static boolean anyStackContains(StackTraceElement[] frames, List<String> keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return false;
        }

        // The labelled continue moves on to the next keyword as soon as one frame matches.
        // Reaching the return false means no frame contained the current keyword.
        outer:
        for (String keyword : keywords) {
            for (StackTraceElement frame : frames) {
                if (SystemUtils.formatStackElement(frame).contains(keyword)) {
                    continue outer;
                }
            }
            return false;
        }
        return true;
    }

    // True only if the text contains every keyword.
    private static boolean containsAnyKeyword(String text, List<String> keywords) {
        // A null or empty keyword list never matches, so a rule without keywords is never counted.
        if (keywords == null || keywords.isEmpty()) return false;

        for (String keyword : keywords) {
            if (!text.contains(keyword)) {
                return false;
            }
        }
        return true;
    }
}
