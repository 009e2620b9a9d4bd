/*
 * Builds a device identifier by hashing the first usable value from a chain of device sources into
 * a name-based UUID, and records a label for the source that produced it. getUuid and register
 * read the stored id first; only when it is missing or rejected by isValidValue does register hash
 * a caller-supplied string or fall back to generateId. The uuid and idSource fields are shared by
 * every method and are written to the MMKV store together. getUuid gates retries, so a read that
 * finds no id only triggers register once more than 1500 ms have passed since the first such read.
 */
package app.device.identity;

import app.ads.manager.AdManager;
import ad.util.log.ByteCodec;
import ad.util.log.PrefsStore;
import ad.util.log.AppLog;
import ad.text.format.TextHelper;
import app.lib.strings.codec.decode.Decoder;

import android.os.Build;
import android.text.TextUtils;

import com.runtime.text.codec.StringDecoder;
import com.welvoro.device.DeviceUtils;
import com.tencent.mmkv.MMKV;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceIdManager {
    /**
     * Created lazily on the first getInstance call and reused by every later call.
     */
    private static DeviceIdManager instance;
    private String uuid;
    private String idSource;
    /**
     * register skips its first call when this is zero or below and the supplied string is empty;
     * getUuid increments it before calling register so that its calls get past that gate.
     */
    private int requestCount;
    /**
     * Zero means no empty read has been seen yet; once set, getUuid never resets it.
     */
    private long firstRequestTime;

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            instance = new DeviceIdManager();
        }
        return instance;
    }

    // Tries several device sources in turn until one yields a valid id, then persists it.
    private void generateId() {
        // Each later block runs only while uuid still fails isValidValue, so the earliest source
        // that yields a valid id wins. Below API level 26 the cached serial plus the hardware name
        // is tried first.
        if (Build.VERSION.SDK_INT < 26) {
            String deviceSerial = DeviceUtils.getCachedSerial() + DeviceUtils.getHardwareName();
            if (!TextUtils.isEmpty(deviceSerial)) {
                StringBuilder builder = new StringBuilder().append(DeviceUtils.getHardwareName());
                this.idSource = TextHelper.decodeWith(new byte[]{}, 130, builder);
                // nameUUIDFromBytes produces an MD5-based version 3 UUID, so the same input string
                // always maps to the same id.
                this.uuid = UUID.nameUUIDFromBytes(deviceSerial.getBytes()).toString();
            }
            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 222), TextHelper.buildMessage(new byte[]{}, 251, new StringBuilder(), deviceSerial));
        }
        if (!isValidValue(this.uuid)) {
            String deviceIMEI2 = DeviceUtils.getCachedPhoneId();
            if (!TextUtils.isEmpty(deviceIMEI2)) {
                StringBuilder builder = TextHelper.builderOf(deviceIMEI2);
                this.idSource = TextHelper.decodeInto(new byte[]{}, 76, builder);
                this.uuid = UUID.nameUUIDFromBytes(deviceIMEI2.getBytes()).toString();
            }
            AppLog.debugMessage(Decoder.decode(new byte[]{}, 241), TextHelper.composeMessage(new byte[]{}, 66, new StringBuilder(), deviceIMEI2));
        }
        if (!isValidValue(this.uuid)) {
            String deviceIMEI3 = DeviceUtils.getOrCreateDeviceId();
            if (!TextUtils.isEmpty(deviceIMEI3)) {
                StringBuilder builder = TextHelper.builderOf(deviceIMEI3);
                this.idSource = TextHelper.decodeWith(new byte[]{}, 147, builder);
                this.uuid = UUID.nameUUIDFromBytes(deviceIMEI3.getBytes()).toString();
            }
            AppLog.debugMessage(Decoder.decode(new byte[]{}, 188), TextHelper.composeMessage(new byte[]{}, 114, new StringBuilder(), deviceIMEI3));
        }
        if (!isValidValue(this.uuid)) {
            String deviceBrand = DeviceUtils.getBrand();
            // Only the two fixed brand values, compared in lower case, use the prefixed-value
            // source.
            if (!TextUtils.isEmpty(deviceBrand) && (deviceBrand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 190)) || deviceBrand.toLowerCase().equals(Decoder.decode(new byte[]{}, 203)))) {
                String imeiPrefix = DeviceUtils.getPrefixedValue("") + DeviceUtils.getHardwareName();
                if (!TextUtils.isEmpty(imeiPrefix)) {
                    StringBuilder builder = new StringBuilder().append(DeviceUtils.getHardwareName());
                    this.idSource = TextHelper.decodeWith(new byte[]{}, 243, builder);
                    this.uuid = UUID.nameUUIDFromBytes(imeiPrefix.getBytes()).toString();
                }
                AppLog.debugMessage(Decoder.decode(new byte[]{}, 213), TextHelper.buildMessage(new byte[]{}, 29, new StringBuilder(), imeiPrefix));
            }
        }
        // The serial-plus-build source is tried only on API 26 and above. It also skips a serial
        // that equals one fixed value.
        if (!isValidValue(this.uuid) && Build.VERSION.SDK_INT >= 26) {
            String deviceSerial2 = DeviceUtils.getSerialNumber();
            if (!TextUtils.isEmpty(deviceSerial2) && !deviceSerial2.equals(Decoder.decode(new byte[]{}, 118))) {
                String combinedSerialBuild = DeviceUtils.getSerialNumber() + DeviceUtils.getBuildId();
                if (!TextUtils.isEmpty(combinedSerialBuild)) {
                    StringBuilder builder = new StringBuilder().append(DeviceUtils.getBuildId());
                    this.idSource = TextHelper.decodeWith(new byte[]{}, 176, builder);
                    this.uuid = UUID.nameUUIDFromBytes(combinedSerialBuild.getBytes()).toString();
                }
                AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 177), TextHelper.buildMessage(new byte[]{}, 245, new StringBuilder(), combinedSerialBuild));
            }
        }
        if (!isValidValue(this.uuid)) {
            String bootTimeId = DeviceUtils.getBootTimeMillis() + DeviceUtils.getHardwareName();
            if (!TextUtils.isEmpty(bootTimeId)) {
                StringBuilder builder = new StringBuilder().append(DeviceUtils.getHardwareName());
                this.idSource = TextHelper.decodeInto(new byte[]{}, 236, builder);
                this.uuid = UUID.nameUUIDFromBytes(bootTimeId.getBytes()).toString();
            }
            AppLog.debugMessage(Decoder.decode(new byte[]{}, 107), TextHelper.composeMessage(new byte[]{}, 190, new StringBuilder(), bootTimeId));
        }
        // When every source fails, uuid becomes a fixed constant.
        if (!isValidValue(this.uuid)) {
            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 92));
            this.uuid = Decoder.decode(new byte[]{}, 173);
        }
        // Persists uuid and idSource together, and only when uuid differs from a fixed value.
        if (!this.uuid.equals(Decoder.decode(new byte[]{}, 10))) {
            MMKV store = PrefsStore.getStore();
            String str = this.uuid;
            store.putString(Decoder.decode(new byte[]{}, 251), str);
            MMKV store2 = PrefsStore.getStore();
            String str2 = this.idSource;
            store2.putString(StringDecoder.decode(new byte[]{}, 97), str2);
        }
    }

    public String getUuid() {
        // Always reloads from storage, which overwrites any in-memory uuid. An empty string is the
        // default when nothing is stored.
        this.uuid = PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 230), "");
        if (TextUtils.isEmpty(this.uuid) && AdManager.getInstance().isReady()) {
            // Example: the first empty read at time t only stamps t and returns empty. A read at
            // t+1000 does nothing. A read at t+2000 increments requestCount and calls register
            // with z set to true, which allows generateId to run.
            if (this.firstRequestTime == 0) {
                this.firstRequestTime = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - this.firstRequestTime > 1500) {
                this.requestCount++;
                register(DeviceUtils.loadDeviceIdWithPermission(), true);
            }
        }
        return this.uuid;
    }

    public String getSourceDigest() {
        // Fills idSource lazily, first from storage and then from a fixed default, so it is never
        // empty before encoding.
        if (TextUtils.isEmpty(this.idSource)) {
            this.idSource = PrefsStore.getStore().getString(Decoder.decode(new byte[]{}, 146), "");
            if (TextUtils.isEmpty(this.idSource)) {
                this.idSource = Decoder.decode(new byte[]{}, 217);
            }
        }
        // The returned value is the ByteCodec encoding of idSource's bytes, not the raw label.
        String modeString = ByteCodec.encode(this.idSource.getBytes());
        AppLog.debugMessage(Decoder.decode(new byte[]{}, 224), TextHelper.buildMessage(new byte[]{}, 35, new StringBuilder(), modeString));
        return modeString;
    }

    public void register(String str, boolean z) {
        // A valid stored id ends the call with no further work.
        this.uuid = PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 28), "");
        if (!isValidValue(this.uuid)) {
            // Example: on a fresh instance with requestCount 0 and an empty str, the count becomes
            // 1 and the call returns. A second such call then proceeds.
            if (this.requestCount <= 0 && TextUtils.isEmpty(str)) {
                this.requestCount++;
                return;
            }
            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 215), TextHelper.buildMessage(new byte[]{}, 182, new StringBuilder(), str));
            // A valid supplied string takes precedence over the device sources. It is hashed,
            // given a fixed source label, persisted, and generateId is skipped.
            if (isValidValue(str)) {
                this.idSource = StringDecoder.decode(new byte[]{}, 65);
                this.uuid = UUID.nameUUIDFromBytes(str.getBytes()).toString();
                MMKV store = PrefsStore.getStore();
                String str2 = this.uuid;
                store.putString(StringDecoder.decode(new byte[]{}, 193), str2);
                MMKV store2 = PrefsStore.getStore();
                String str3 = this.idSource;
                store2.putString(StringDecoder.decode(new byte[]{}, 0), str3);
                return;
            }
            // Falls back to generateId only when AdManager reports a top activity or the caller
            // passes z as true.
            if (AdManager.getInstance().getTopActivity() != null || z) {
                generateId();
            }
        }
    }

    /**
     * A value is valid only if it is non-empty and does not match the pattern. matches() needs the
     * whole string to match, so a value that only contains a match still counts as valid.
     */
    public boolean isValidValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern compile = Pattern.compile(StringDecoder.decode(new byte[]{}, 209));
        Matcher matcher = compile.matcher(str);
        if (matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Same as register(str, false), so generateId runs only if AdManager reports a top activity.
     */
    public void registerDefault(String str) {
        register(str, false);
    }
}
