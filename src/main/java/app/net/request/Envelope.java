/*
 * Holds two mutable strings, name and title, filled from a fluent Builder. build() passes the
 * builder to the constructor, which copies its two fields once, so later builder changes do not
 * reach the Envelope. toString appends a label and name, then passes title with quote and brace
 * characters to TextHelper.finishQuoted.
 */
package app.net.request;

import app.util.codec.string.impl.StringCipher;
import ad.text.format.TextHelper;
import com.guard.lib.text.StringDecoder;

public class Envelope {

    private String name;

    private String title;

    public Envelope(Builder builder) {
        this.name = builder.title;
        this.title = builder.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return name;
    }

    @Override
    public String toString() {
        return TextHelper.finishQuoted(new StringBuilder()
                .append(StringCipher.decode(new byte[]{}, 255)).append(name).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 112)), title, '\'', '}');
    }

    /**
     * Fields stay null until set; each setter returns this, so calls chain before build().
     */
    public static class Builder {

        private String name;
        private String title;

        public Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getName() {
            return this.name;
        }

        public String getTitle() {
            return this.title;
        }

        public Envelope build() {
            return new Envelope(this);
        }
    }
}
