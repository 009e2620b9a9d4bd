/*
 * Holds an integer of packed signed 4-bit fields and exposes them as feature states, returning 2
 * for any field whose value bits are zero. Fields at shifts 0, 4 and 8 are read directly or by
 * name through getStateByName. applyRemoteConfig walks four entries of the bootstrap config and,
 * for each, may call BridgeInvoker.invoke2 depending on the entry's mode, BridgeInvoker's numbers
 * and comparison operators. The two-argument constructor also schedules checkLiveState 5000 ms
 * later, which reports through LiveCache when the field at shift 4 reads 5.
 */
package com.bytedance.sdk.openadsdk.core.feature;

import protect.runtime.strings.codec.impl.Decoder;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.live.check.LiveCache;
import com.bytedance.sdk.openadsdk.media.BridgeInvoker;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import org.json.JSONObject;

public class SwitchConfig {
    /**
     * Final packed fields, read only through getState.
     */
    private final int bits;

    public SwitchConfig(int bits) {
        this.bits = bits;
    }

    public static void refreshState(SwitchConfig switchConfig) {
        switchConfig.checkLiveState();
    }

    private void checkLiveState() {
        // Runs off the caller's thread through TaskExecutor.
        TaskExecutor.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 25)) {
            @Override
            public void run() {
                if (SwitchConfig.this.getStateAt4() == 5) {
                    LiveCache.reportEvent();
                }
            }
        });
    }

    public void applyRemoteConfig() {
        // A null config leaves everything untouched.
        JSONObject config = AppContextHolder.getSettings().getBootstrapConfig();
        if (config != null) {
            // One try covers all four keys, so an exception in one skips the keys after it. The
            // third and fourth keys both use shift 0, and only the last has force off.
            try {
                applyKey(config, StringDecoder.decode(new byte[]{}, 208), 4, true);
                applyKey(config, StringDecoder.decode(new byte[]{}, 195), 8, true);
                applyKey(config, StringDecoder.decode(new byte[]{}, 251), 0, true);
                applyKey(config, StringDecoder.decode(new byte[]{}, 235), 0, false);
            } catch (Throwable th) {
                LogUtils.logError(StringDecoder.decode(new byte[]{}, 97), th);
            }
        }
    }

    public int getStateAt8() {
        return getState(8);
    }

    public int getStateAt4() {
        return getState(4);
    }

    @Override
    public String toString() {
        return String.valueOf(this.bits);
    }

    // Reads the 4-bit field at the given shift: low 3 bits hold the value, bit 3 its sign.
    public int getState(int shift) {
        // Example: bits 208 with shift 4 gives 13; 13 & 7 is 5 and bit 3 is set, so the result is
        // -5. Higher fields are masked away.
        int shifted = this.bits >> shift;
        int value = shifted & 7;
        // A zero magnitude always returns the default, so a negative zero cannot be expressed.
        if (value == 0) {
            return getDefaultState();
        }
        if (((shifted & 8) >> 3) == 1) {
            return -value;
        }
        return value;
    }

    public SwitchConfig(int bits, boolean scheduleRefresh) {
        this.bits = bits;
        // Posted with a 5000 ms delay on the handler from ThreadPool, so the live check runs after
        // construction rather than inside it.
        ThreadPool.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SwitchConfig.refreshState(SwitchConfig.this);
            }
        }, 5000);
    }

    public int getStateAt0() {
        return getState(0);
    }

    public int getStateByName(String name) {
        // The first name depends on a settings flag: the state at shift 4 when enabled, else the
        // fixed value 4.
        if (Decoder.decode(new byte[]{}, 127).equals(name)) {
            if (AppContextHolder.getSettings().isFeatureEnabled()) {
                return getStateAt4();
            }
            return 4;
        } else if (StringDecoder.decode(new byte[]{}, 251).equals(name)) {
            return getStateAt8();
        } else {
            if (StringDecoder.decode(new byte[]{}, 73).equals(name)) {
                return getStateAt0();
            }
            // Unknown names, including null, get the default 2.
            return getDefaultState();
        }
    }

    private void applyKey(JSONObject config, String key, int shift, boolean force) {
        JSONObject entry = config.optJSONObject(key);
        if (entry != null) {
            // The mode defaults to 2 when absent, which matches neither branch below, so nothing
            // happens.
            int optInt = entry.optInt(StringDecoder.decode(new byte[]{}, 1), 2);
            if (optInt == 5) {
                int sdkVersion = BridgeInvoker.getSdkVersion(key);
                int statusCode = BridgeInvoker.getStatusCode(key);
                int adType = BridgeInvoker.getAdType(key);
                // With force off, the entry acts only when the status code exceeds the ad type;
                // either way both comparisons must hold before invoke2 runs.
                if (force || statusCode > adType) {
                    String versionOperator = entry.optString(Decoder.decode(new byte[]{}, 203), Decoder.decode(new byte[]{}, 107));
                    String statusOperator = entry.optString(StringDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 215));
                    // Targets default to 0 and operators to fixed strings when the entry omits
                    // them.
                    int versionTarget = entry.optInt(Decoder.decode(new byte[]{}, 95), 0);
                    int statusTarget = entry.optInt(StringDecoder.decode(new byte[]{}, 173), 0);
                    if (compareWith(sdkVersion, versionTarget, versionOperator) && compareWith(statusCode, statusTarget, statusOperator)) {
                        BridgeInvoker.invoke2(key);
                    }
                    return;
                }
                return;
            }
            if (optInt == -1) {
                // Mode -1 ignores the entry's operators and uses the locally packed state at the
                // given shift instead.
                if (getState(shift) == 5 && BridgeInvoker.getStatusCode(key) > BridgeInvoker.getAdType(key)) {
                    BridgeInvoker.invoke2(key);
                }
            }
        }
    }

    // Compares value with target using the comparison named by the operator string.
    private boolean compareWith(int value, int target, String operator) {
        // The hash narrows the candidate operator and equals confirms it, as a string switch does;
        // any mismatch sets c to -1.
        int hashCode = operator.hashCode();
        int c;
        if (hashCode != 1921) {
            if (hashCode != 1952) {
                if (hashCode != 1983) {
                    switch (hashCode) {
                        case 60:
                            if (operator.equals(StringDecoder.decode(new byte[]{}, 105))) {
                                c = 1;
                                break;
                            }
                            c = -1;
                            break;
                        case 61:
                            if (operator.equals(StringDecoder.decode(new byte[]{}, 239))) {
                                c = 2;
                                break;
                            }
                            c = -1;
                            break;
                        case 62:
                            if (operator.equals(Decoder.decode(new byte[]{}, 61))) {
                                c = 0;
                                break;
                            }
                            c = -1;
                            break;
                        default:
                            c = -1;
                            break;
                    }
                } else if (operator.equals(Decoder.decode(new byte[]{}, 62))) {
                    c = 4;
                } else {
                    c = -1;
                }
            } else if (operator.equals(Decoder.decode(new byte[]{}, 167))) {
                c = 3;
            } else {
                c = -1;
            }
        } else if (operator.equals(Decoder.decode(new byte[]{}, 110))) {
            c = 5;
        } else {
            c = -1;
        }
        // c maps to: 0 greater than, 1 less than, 2 and 3 equal, 4 at least, 5 at most, and -1
        // gives false. Example: value 3, target 2, c 4 gives true.
        if (c != 0) {
            if (c != 1) {
                if (c != 2 && c != 3) {
                    if (c != 4) {
                        if (c != 5) {
                            return false;
                        }
                        return value <= target;
                    }
                    return value >= target;
                }
                return value == target;
            }
            return value < target;
        }
        return value > target;
    }

    public int getDefaultState() {
        // Also the result for any field with zero value bits and for unknown names.
        return 2;
    }
}
