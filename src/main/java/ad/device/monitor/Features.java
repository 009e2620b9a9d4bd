package ad.device.monitor;

/** Stand-in for a hidden-name lookup: the key and the name it resolves to are placeholders. */
public final class Features {
    private Features() {
    }

    public static int getKey() {
        return 0;
    }

    public static final class Resolver {
        private Resolver() {
        }

        public static String resolve(int key) {
            return String.valueOf(key);
        }
    }
}
