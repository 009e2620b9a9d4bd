package app.service.api;

import android.content.Context;

import app.text.codec.core.TextDecoder;

import com.util.text.crypt.StringDecoder;

public interface ServiceStarter {

    boolean INITIALIZED = initialize();

    // Runs when the interface is initialized: loads the companion and runs the decoder once.
    static boolean initialize() {
        Companion companion = Companion.INSTANCE;
        StringDecoder.decode(new byte[]{}, 164);
        return true;
    }

    void start(Context context);

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        static {
            TextDecoder.decode(new byte[]{}, 185);
        }
    }

}
