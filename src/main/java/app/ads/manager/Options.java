package app.ads.manager;

/** Debug options chosen on the parameters screen. */
public final class Options {
    private final boolean network;
    private final boolean logging;
    private final boolean verbose;

    private Options(Builder builder) {
        network = builder.network;
        logging = builder.logging;
        verbose = builder.verbose;
    }

    public boolean isNetwork() {
        return network;
    }

    public boolean isLogging() {
        return logging;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public static final class Builder {
        private boolean network = true;
        private boolean logging;
        private boolean verbose = true;

        public Builder withoutNetwork() {
            network = false;
            return this;
        }

        public Builder setLogging(boolean enabled) {
            logging = enabled;
            return this;
        }

        public Builder withoutVerbose() {
            verbose = false;
            return this;
        }

        public Options build() {
            return new Options(this);
        }
    }
}
