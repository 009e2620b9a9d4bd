/*
 * Holds settings read from one JSONObject. parse fills fourteen fields through JsonUtils, passing
 * "" as the fallback for the four string fields and 0 for the ten int fields, and the getters
 * return whatever the last parse stored. parse reports success only when the appId it read is
 * non-empty. The field names are taken from the Java identifiers only; the JSON keys come from
 * decoder constants.
 */
package analytics.sdk;

import ad.text.codec.BytesDecoder;
import ad.util.log.JsonUtils;

import android.text.TextUtils;

import com.core.strings.codec.StringDecoder;

import org.json.JSONObject;

public class RemoteConfig {
    /**
     * Until parse runs, the int fields hold Java's default 0 and the String fields hold null.
     */
    private int flushIntervalSec;
    private String token;
    private String appId;
    private int maxRetries;
    private int version;
    private String url;
    private int batchSize;
    private int quota;
    private int timeoutMs;
    private int type;
    private int level;
    private int maxEvents;
    private String endpoint;
    private int port;
    public static final int CONST_1A = 1;
    public static final int CONST_1B = 1;
    public static final int CONST_3A = 3;
    public static final int CONST_6A = 6;
    public static final int CONST_5A = 5;
    public static final int CONST_4A = 4;
    public static final int CONST_2A = 2;
    public static final int CONST_1C = 1;
    public static final int CONST_4B = 4;
    public static final int CONST_3B = 3;
    public static final int CONST_2B = 2;
    public static final int CONST_6B = 6;
    public static final int CONST_1D = 1;
    public static final int CONST_2C = 2;
    public static final int CONST_5B = 5;
    public static final int CONST_4C = 4;
    public static final int CONST_3C = 3;

    public int getType() {
        return this.type;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Overwrites all fourteen fields on every call, in the order written, without checking the
     * other values.
     */
    public boolean parse(JSONObject jSONObject) {
        this.appId = JsonUtils.getJsonString(jSONObject, StringDecoder.decode(new byte[]{}, 99), "");
        this.version = JsonUtils.getJsonInt(jSONObject, StringDecoder.decode(new byte[]{}, 132), 0);
        this.maxRetries = JsonUtils.getJsonInt(jSONObject, BytesDecoder.decode(new byte[]{}, 138), 0);
        this.timeoutMs = JsonUtils.getJsonInt(jSONObject, BytesDecoder.decode(new byte[]{}, 156), 0);
        this.batchSize = JsonUtils.getJsonInt(jSONObject, BytesDecoder.decode(new byte[]{}, 217), 0);
        this.flushIntervalSec = JsonUtils.getJsonInt(jSONObject, BytesDecoder.decode(new byte[]{}, 224), 0);
        this.level = JsonUtils.getJsonInt(jSONObject, StringDecoder.decode(new byte[]{}, 171), 0);
        this.type = JsonUtils.getJsonInt(jSONObject, StringDecoder.decode(new byte[]{}, 4), 0);
        this.endpoint = JsonUtils.getJsonString(jSONObject, BytesDecoder.decode(new byte[]{}, 6), "");
        this.port = JsonUtils.getJsonInt(jSONObject, StringDecoder.decode(new byte[]{}, 19), 0);
        this.maxEvents = JsonUtils.getJsonInt(jSONObject, BytesDecoder.decode(new byte[]{}, 211), 0);
        this.quota = JsonUtils.getJsonInt(jSONObject, StringDecoder.decode(new byte[]{}, 35), 0);
        this.url = JsonUtils.getJsonString(jSONObject, StringDecoder.decode(new byte[]{}, 165), "");
        this.token = JsonUtils.getJsonString(jSONObject, BytesDecoder.decode(new byte[]{}, 63), "");
        // TextUtils.isEmpty is true for null and for "", so an appId that is missing or blank
        // returns false. The fields parsed in the same call are still kept, and callers should
        // check the result before using them.
        return !TextUtils.isEmpty(this.appId);
    }

    public int getLevel() {
        return this.level;
    }

    public int getPort() {
        return this.port;
    }

    public String getUrl() {
        return this.url;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public String getToken() {
        return this.token;
    }

    public int getQuota() {
        return this.quota;
    }

    public int getMaxEvents() {
        return this.maxEvents;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    public int getFlushIntervalSec() {
        return this.flushIntervalSec;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public String getAppId() {
        return this.appId;
    }
}
