/*
 * Singleton that stores and reads a long timestamp through PrefsStore and reports whether AdSdk
 * has started.
 */
package app.core;

import ad.text.codec.Decoder;

import app.cache.db.PrefsStore;

import com.common.text.codec.StringDecoder;

public final class TimestampStore {
    public static final TimestampStore INSTANCE = new TimestampStore();

    private TimestampStore() {
    }

    public final void setTimestamp(long j) {
        PrefsStore.INSTANCE.putLong(Decoder.decode(new byte[]{}, 248), j);
    }

    public final long getTimestamp() {
        // Returns 0 when nothing has been stored under the key.
        return PrefsStore.INSTANCE.getLong(StringDecoder.decode(new byte[]{}, 185), 0L);
    }

    public final boolean isActive() {
        return AdSdk.INSTANCE.isStarted();
    }
}
