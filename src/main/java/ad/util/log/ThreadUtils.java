/*
 * Routes posted and delayed runnables to the single Handler kept by HandlerHolder, which comes
 * from MessageBus.getInstance(). postDelayed and getMainHandler simply delegate to the same
 * handler.
 */
package ad.util.log;

import android.os.Handler;

import net.jalvovia.client.request.MessageBus;

public class ThreadUtils {


    public static void postDelayed2(Runnable runnable, long delayMillis) {
        HandlerHolder.getHandler().postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        postDelayed2(runnable, delayMillis);
    }

    public static void post2(Runnable runnable) {
        HandlerHolder.getHandler().post(runnable);
    }

    public static Handler getMainHandler() {
        return HandlerHolder.getHandler();
    }

    public static class HandlerHolder {
        /**
         * Runs once, when HandlerHolder is first used; JVM class initialization runs it only once,
         * even if the first calls arrive together.
         */
        private static final Handler handler = MessageBus.getInstance();

        private HandlerHolder() {
        }

        public static Handler getHandler() {
            return handler;
        }
    }
}
