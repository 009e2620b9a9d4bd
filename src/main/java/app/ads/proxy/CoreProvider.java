/*
 * Declares a provider of long durations keyed by an int id, with a holder whose default is one
 * shared fallback; the static defaultProvider reaches that fallback through HOLDER.
 */
package app.ads.proxy;

import kotlin.jvm.JvmStatic;

public interface CoreProvider {
    CoreProviderHolder HOLDER = CoreProviderHolder.INSTANCE;

    long getDuration(int id);

    final class CoreProviderHolder {
        public static final CoreProviderHolder INSTANCE = new CoreProviderHolder();

        private static final CoreProvider FALLBACK = new FallbackProvider();

        private CoreProviderHolder() {
        }

        public final CoreProvider getDefault() {
            return FALLBACK;
        }

        @JvmStatic
        public static void reset() {
        }


        public static final class FallbackProvider implements CoreProvider {
            @Override
            public long getDuration(int id) {
                // Returns 0 for any id, so callers of the default cannot tell an unknown id from a
                // zero duration.
                return 0;
            }
        }

    }


    /**
     * 取默认实现
     */
    static CoreProvider defaultProvider() {
        return HOLDER.getDefault();
    }
}
