/*
 * Describes a request as a priority, an enabled flag and three strings: verb, path and body.
 * Request2.Builder gathers these fluently, and build() hands the builder to the constructor, which
 * copies every field once. Setters on the Request2 can change the fields afterwards. Unset values
 * keep the defaults of priority -1, enabled false and null strings, in both the builder and the
 * request.
 */
package app.net.request;

import app.util.codec.string.impl.StringCipher;
import ad.text.format.TextHelper;
import com.guard.lib.text.StringDecoder;

public class Request2 {
    /**
     * Minus one is the default when no priority is set. The constructor overwrites it with the
     * builder's value, which also starts at -1.
     */
    private int priority = -1;
    private boolean enabled = false;
    private String verb;
    private String path;
    private String body;

    public Request2(Builder builder) {
        this.priority = builder.priority;
        this.path = builder.path;
        this.enabled = builder.enabled;
        this.verb = builder.verb;
        this.body = builder.body;
    }

    public int getPriority() {
        return priority;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getVerb() {
        return verb;
    }

    public String getBody() {
        return body;
    }

    public String getPath() {
        return path;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // All fields but body are appended here with their labels. Body goes to
        // TextHelper.finishQuoted along with the quote and closing brace characters.
        return TextHelper.finishQuoted(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 228)).append(priority)
                .append(StringCipher.decode(new byte[]{}, 167)).append(path).append('\'')
                .append(StringCipher.decode(new byte[]{}, 241))
                .append(enabled).append(StringDecoder.decode(new byte[]{}, 198))
                .append(verb).append('\'')
                .append(StringCipher.decode(new byte[]{}, 144)), body, '\'', '}');
    }

    public static class Builder {
        private int priority = -1;
        private String path;
        private boolean enabled = false;
        private String verb;
        private String body;

        public Builder() {
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setVerb(String verb) {
            this.verb = verb;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public int getPriority() {
            return this.priority;
        }

        public String getPath() {
            return this.path;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public String getVerb() {
            return this.verb;
        }

        public String getBody() {
            return this.body;
        }

        /**
         * Each call creates a separate Request2 from the builder's current values, so the builder
         * can be reused.
         */
        public Request2 build() {
            return new Request2(this);
        }
    }
}
