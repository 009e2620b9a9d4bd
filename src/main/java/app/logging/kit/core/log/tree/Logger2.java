package app.logging.kit.core.log.tree;

import android.util.Log;

/** A tagged log channel: {@code Logger2.forTag(tag).log(message)} writes a debug line under the tag. */
public final class Logger2 {
    private Logger2() {
    }

    public static Channel forTag(String tag) {
        return new Channel(tag);
    }

    public static final class Channel {
        private final String tag;

        Channel(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.d(tag, message);
        }
    }
}
