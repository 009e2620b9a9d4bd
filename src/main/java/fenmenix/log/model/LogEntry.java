/*
 * Log record with public fields, built only through the nested LogEntryBuilder because the
 * constructor is private. build() swaps a null or empty title, content or category for one default
 * string, while timestamp and sourceName pass through unchanged. toString renders every field
 * after a label and quotes the string fields.
 */
package fenmenix.log.model;

import android.text.TextUtils;

import com.common.strings.codec.StringDecoder;

import core.support.lang.strings.internal.BuilderUtil;
import core.support.text.codec.internal.TextDecoder;

public class LogEntry {

    public String title;
    public String content;
    public String category;
    public String sourceName;
    public long timestamp;

    /**
     * Private, so entries come only from LogEntryBuilder.build().
     */
    private LogEntry() {
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * StringBuilder appends a null field as the text null, so an entry with a null sourceName
     * still renders.
     */
    @Override
    public String toString() {
        // the helper appends the timestamp and the closing brace, then builds the string
        return BuilderUtil.appendAndBuild(new StringBuilder()
                .append(TextDecoder.decode(new byte[]{}, 34)).append(title).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 119)).append(content).append('\'')
                .append(TextDecoder.decode(new byte[]{}, 29)).append(category).append('\'')
                .append(TextDecoder.decode(new byte[]{}, 6)).append(sourceName).append('\'')
                .append(TextDecoder.decode(new byte[]{}, 117)), timestamp, '}');
    }

    public static class LogEntryBuilder {
        private String title;
        private String content;
        /**
         * Stays 0 when withTimestamp is never called.
         */
        private long timestamp;
        private String category;
        private String sourceName;

        /**
         * TextUtils.isEmpty treats null and an empty string alike, so both map to the default,
         * while a value such as x is kept.
         */
        private String orDefault(String value) {
            return TextUtils.isEmpty(value) ? TextDecoder.decode(new byte[]{}, 156) : value;
        }

        public LogEntryBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public LogEntryBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        public LogEntryBuilder withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public LogEntryBuilder withCategory(String category) {
           this.category = category;
            return this;
        }

        public LogEntryBuilder withSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public LogEntry build() {
            LogEntry entry = new LogEntry();
            entry.setTitle(orDefault(title));
            entry.setContent(orDefault(content));
            entry.setCategory(orDefault(category));
            entry.setTimestamp(timestamp);
            // sourceName is not defaulted and may stay null; AdLogAdapter concatenates it, which
            // then shows the text null.
            entry.setSourceName(sourceName);
            return entry;
        }
    }
}
